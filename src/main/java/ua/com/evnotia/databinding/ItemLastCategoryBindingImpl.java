/*
 * Binds a category row: a Category item and a Section decide the title text and whether the title
 * and divider use normal or disabled colors. Each setter stores its value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies the bits, clears them and
 * updates only the views whose inputs changed. The section bit 0x2, the item bit 0x4 and the
 * full-refresh bit 0x8 are shared by the setters, invalidateAll and executeBindings under the
 * instance lock.
 */
package ua.com.evnotia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ItemLastCategoryBindingImpl extends ItemLastCategoryBinding  {

    /**
     * Maps the expand image's id to slot 3 of the bindings array, so mapBindings can find it by
     * id; slots 0 to 2 hold the root layout, the title and the divider.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageExpand, 3);
    }

    public ItemLastCategoryBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots are scanned: root, title, divider and the expand image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemLastCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , bindingComponent
            );
        // Clears the layout tags that mapBindings used to find these views, before the root is
        // tagged with this binding.
        this.divider.setTag(null);
        this.labelTitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending section or item bits are dropped; 0x8 lies
                // inside both masks tested in executeBindings, so everything is rebound anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched in order. An unknown id returns false, and a value of the wrong type for
        // a known id fails the cast with ClassCastException.
        if (55 == variableId) {
            // isShowAll is accepted but not bound to any view
            java.lang.Boolean isShowAll = (java.lang.Boolean) variable;
        }
        else if (78 == variableId) {
            setSection((com.syvivex.b2b.data.model.Section) variable);
        }
        else if (59 == variableId) {
            setItem((com.syvivex.b2b.data.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsShowAll() {
    }
    @Override
    public final void setSection(@Nullable com.syvivex.b2b.data.model.Section Section) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public final void setItem(@Nullable com.syvivex.b2b.data.model.Category Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter called during binding sets its
            // bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // section
        com.syvivex.b2b.data.model.Section section = mSection;
        // item
        com.syvivex.b2b.data.model.Category item = mItem;
        // item.isAvailableForSection(section, false)
        boolean itemIsAvailableForSectionSectionFalse = false;
        // item.name()
        java.lang.String itemName = null;
        // text color of labelTitle
        int labelTitleTextColor = 0;
        // background color of divider
        int dividerBackgroundColor = 0;

        // 0xe covers section, item and full refresh. For example, setSection alone leaves 0x2: it
        // enters here to recompute colors but fails the 0xc test below, so the title text is left
        // as it was.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if (item != null) {
                        // read item.name()
                        itemName = item.name();
                    }
                }
                // With no item the availability stays false, so the row takes the disabled colors;
                // the section may be null and is passed as it is.
                if (item != null) {
                    // read item.isAvailableForSection(section, false)
                    itemIsAvailableForSectionSectionFalse = item.isAvailableForSection(section, false);
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemIsAvailableForSectionSectionFalse) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // unavailable items are shown with the disabled colors
                labelTitleTextColor = getColorFromResource(this.labelTitle, itemIsAvailableForSectionSectionFalse ? R.color.text_primary : R.color.text_disabled);
                dividerBackgroundColor = getColorFromResource(this.divider, itemIsAvailableForSectionSectionFalse ? R.color.background_light_dark : R.color.background_light_dark_disabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBackgroundColor));
                this.labelTitle.setTextColor(labelTitleTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when the item changed or on a full refresh; a null item clears the title
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
