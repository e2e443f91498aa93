/*
 * Binds the delivery return form layout, which has an included head layout, a toolbar and a list,
 * to typed view fields, and keeps the included head binding in step with this one. The constructor
 * maps the view tree into six slots, registers the head as a contained binding and calls
 * invalidateAll, which marks both bindings dirty and schedules a rebind. Dirty bits live in
 * mDirtyFlags and are changed under a lock on this object: 0x2 marks a full invalidation and 0x1
 * marks a change reported by the head. executeBindings clears those bits and runs the head's
 * pending bindings, because the screen has no variables of its own.
 */
package ua.com.evnotia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class ActivityDeliveryReturnFormBindingImpl extends ActivityDeliveryReturnFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the head layout, and the head's binding is placed in slot 1
        // of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_delivery_return_form_head"},
            new int[] {1},
            new int[] {ua.com.evnotia.demo.R.layout.item_delivery_return_form_head});
        // Views found by id take slots 2 to 5, and the constructor passes slots 4 and 3 on as
        // recyclerView and toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 2);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 3);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.bottomInfoFragment, 5);
    }

    public long mDirtyFlags = -1;

    public ActivityDeliveryReturnFormBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryReturnFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (ua.com.evnotia.databinding.ItemDeliveryReturnFormHeadBinding) bindings[1]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Links the head to this binding as its container, so the head's work is tied to this
        // binding.
        setContainedBinding(this.head);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the head as well makes the next pass rebind the included views, not only
        // this layout.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the head counts as pending here, even when this binding's own flags are
        // zero.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((ua.com.evnotia.databinding.ItemDeliveryReturnFormHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties notice sets bit 0x1 and returns true. Other field ids are ignored
     * and return false.
     */
    private boolean onChangeHead(ua.com.evnotia.databinding.ItemDeliveryReturnFormHeadBinding HeadBinding, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the head's pending bindings now, within this pass, instead of leaving them for a
        // separate rebind.
        executeBindingsOn(head);
    }
}
