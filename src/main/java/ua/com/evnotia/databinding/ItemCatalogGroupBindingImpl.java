/*
 * Binds a catalog item and section onto a group row. Each setter stores its value, ORs in a dirty
 * bit and requests a rebind, and executeBindings later consumes those bits to update only the
 * affected views. The title depends on the item alone, while the card color depends on item and
 * section together through isAvailableForSection. Setters and the rebind pass read and change
 * mDirtyFlags only while holding the same lock on this.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class ItemCatalogGroupBindingImpl extends ItemCatalogGroupBinding {

    /**
     * Views that have ids but no binding expression; mapBindings places imageExpand, planText and
     * recyclerViewChild at indexes 3, 4 and 5 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageExpand, 3);
        sViewsWithIds.put(R.id.planText, 4);
        sViewsWithIds.put(R.id.recyclerViewChild, 5);
    }

    public ItemCatalogGroupBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // The 6 is the length of the bindings array: slots 0 to 2 hold the views found by their
        // binding tags, and slots 3 to 5 hold the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemCatalogGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the three views that carry expressions, so
        // those views' tags no longer hold binding markers.
        this.constraintLayout.setTag(null);
        this.labelTitle.setTag(null);
        this.viewBackground.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x8, which falls inside both the 0xc and
        // 0xe masks, so the first pass evaluates every expression once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever a setter or invalidateAll has left a bit that executeBindings
     * has not yet cleared.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 78 and 59 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, which tells the caller that this binding has no such variable.
        if (55 == variableId) {
            Boolean isShowAll = (Boolean) variable;
        }
        else if (78 == variableId) {
            setSection((com.syvivex.b2b.data.model.Section) variable);
        }
        else if (59 == variableId) {
            setItem((com.syvivex.b2b.data.model.CatalogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowAll() {
    }
    @Override
    public void setSection(@Nullable com.syvivex.b2b.data.model.Section Section) {
        this.mSection = Section;
        synchronized(this) {
            // 0x2 is the section bit; only the 0xe mask includes it, so a new section recolors the
            // card without touching the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.syvivex.b2b.data.model.CatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and a fresh rebind request, so its change is not cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorCatalogBackground = 0;
        java.lang.String itemName = null;
        com.syvivex.b2b.data.model.Section section = mSection;
        com.syvivex.b2b.data.model.CatalogItem item = mItem;
        boolean catalogItemIsAvailableForSectionMSectionFalse = false;

        // 0xc covers the item bit (0x4) and full invalidation (0x8). For example, after setSection
        // alone the flags are 0x2, 0x2 & 0xc is 0, and the title is left unchanged. With a null
        // item, itemName stays null and the title text is set to null.
        if ((dirtyFlags & 0xcL) != 0) {
            // read item.name()
            if (item != null) {
                // read item.name()
                itemName = item.name();
            }
        }
        // 0xe adds the section bit (0x2) because availability depends on both variables. With a
        // null item the flag stays false and the card gets text_disabled; a null section is passed
        // unchanged to isAvailableForSection.
        if ((dirtyFlags & 0xeL) != 0) {
            // read item.isAvailableForSection(mSection, false)
            if (item != null) {
                // read item.isAvailableForSection(mSection, false)
                catalogItemIsAvailableForSectionMSectionFalse = item.isAvailableForSection(section, false);
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(catalogItemIsAvailableForSectionMSectionFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read item.isAvailableForSection(mSection, false) ? @color/primary_dark : @color/text_disabled
            colorCatalogBackground = catalogItemIsAvailableForSectionMSectionFalse ? getColorFromResource(viewBackground, R.color.primary_dark) : getColorFromResource(viewBackground, R.color.text_disabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, itemName);
        }
        // Uses the same 0xe mask as the block that computes colorCatalogBackground, so the card is
        // never given the default 0.
        if ((dirtyFlags & 0xeL) != 0) {
            this.viewBackground.setCardBackgroundColor(colorCatalogBackground);
        }
    }
    /**
     * Setters only OR bits into this value; only invalidateAll and executeBindings overwrite it
     * completely.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowAll
        flag 1 (0x2L): section
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): item.isAvailableForSection(mSection, false) ? @color/primary_dark : @color/text_disabled
        flag 5 (0x20L): item.isAvailableForSection(mSection, false) ? @color/primary_dark : @color/text_disabled
    flag mapping end*/
}
