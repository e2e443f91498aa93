/*
 * Binds a catalog item and section onto a single list row. Setters record dirty bits and request a
 * rebind; executeBindings then sets the title text from the item and, from the item's availability
 * for the section, both the title color and the divider background. The divider and text color are
 * always updated together, because they share one condition and one mask.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class ItemCatalogItemBindingImpl extends ItemCatalogItemBinding {

    /**
     * Only planText has an id without an expression, and mapBindings places it at slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.planText, 3);
    }

    public ItemCatalogItemBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // A bindings array of 4: slots 0 to 2 hold the parent, title and divider, which have
        // binding tags, and slot 3 holds planText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemCatalogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on the three bound views served only to locate them during mapBindings, and are
        // cleared here.
        this.divider.setTag(null);
        this.labelTitle.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Setting 0x8 instead of keeping the all-ones initializer still matches every mask used in
        // executeBindings, so the first pass fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unrecognised ids return false. Ids 78 and 59 route to the section and item setters, the same
     * ids those setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // A section change alone sets 0x2, which only the 0xe mask matches, so the title text is
        // not reset.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.syvivex.b2b.data.model.CatalogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit 0x4 is in both masks, because the item feeds both the name and the
            // availability check.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a concurrent setter's bit
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.data.model.Section section = mSection;
        android.graphics.drawable.Drawable secondDividerBackground = null;
        int colorAccent = 0;
        com.syvivex.b2b.data.model.CatalogItem item = mItem;
        java.lang.String itemName = null;
        boolean catalogItemIsAvailableForSectionMSectionFalse = false;

        // For example, flags 0x4 & 0xc is 0x4, so the name is read; flags 0x2 & 0xc is 0, so it is
        // skipped. A null item gives a null name.
        if ((dirtyFlags & 0xcL) != 0) {
            // read item.name()
            if (item != null) {
                // read item.name()
                itemName = item.name();
            }
        }
        // Both outputs follow one availability flag. When the flag is true the title gets
        // text_primary and the divider gets bg_brand_divider; when it is false, including when the
        // item is null, they get text_disabled and bg_brand_divider_disabled. The drawable is
        // loaded through AppCompatResources with the divider's own context.
        if ((dirtyFlags & 0xeL) != 0) {
            // read item.isAvailableForSection(mSection, false)
            if (item != null) {
                // read item.isAvailableForSection(mSection, false)
                catalogItemIsAvailableForSectionMSectionFalse = item.isAvailableForSection(section, false);
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(catalogItemIsAvailableForSectionMSectionFalse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read item.isAvailableForSection(mSection, false) ? @color/text_primary : @color/text_disabled
            colorAccent = catalogItemIsAvailableForSectionMSectionFalse ? getColorFromResource(labelTitle, R.color.text_primary) : getColorFromResource(labelTitle, R.color.text_disabled);
            // read item.isAvailableForSection(mSection, false) ? @drawable/bg_brand_divider : @drawable/bg_brand_divider_disabled
            secondDividerBackground = catalogItemIsAvailableForSectionMSectionFalse ? AppCompatResources.getDrawable(divider.getContext(), R.drawable.bg_brand_divider) : AppCompatResources.getDrawable(divider.getContext(), R.drawable.bg_brand_divider_disabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, itemName);
        }
        // This mask matches the one that computed colorAccent and secondDividerBackground, so
        // neither default value (0 or null) is applied here.
        if ((dirtyFlags & 0xeL) != 0) {
            // ViewBindingAdapter.setBackground applies the drawable as the divider's background,
            // so availability shows as a change of divider style.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, secondDividerBackground);
            this.labelTitle.setTextColor(colorAccent);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowAll
        flag 1 (0x2L): section
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): item.isAvailableForSection(mSection, false) ? @color/text_primary : @color/text_disabled
        flag 5 (0x20L): item.isAvailableForSection(mSection, false) ? @color/text_primary : @color/text_disabled
        flag 6 (0x40L): item.isAvailableForSection(mSection, false) ? @drawable/bg_brand_divider : @drawable/bg_brand_divider_disabled
        flag 7 (0x80L): item.isAvailableForSection(mSection, false) ? @drawable/bg_brand_divider : @drawable/bg_brand_divider_disabled
    flag mapping end*/
}
