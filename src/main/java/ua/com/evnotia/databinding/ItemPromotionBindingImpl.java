/*
 * Fills a promotion card from a Promotion and a full-description switch. Bit 0x1 marks the switch,
 * 0x2 the promotion and 0x4 a full invalidation. executeBindings clears these bits under the lock
 * and uses masks to choose which views to update. The promotion drives the title, the thumbnail
 * URL and whether the open button shows. The switch drives whether the "more" text shows, and both
 * together pick which description appears. Bits 0x80 and 0x100 are set during the pass so that
 * only the description variant being shown is read.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class ItemPromotionBindingImpl extends ItemPromotionBinding  {

    /**
     * photoSearchIcon and foregroundContainer are found by id at slots 6 and 7 but are not kept as
     * fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoSearchIcon, 6);
        sViewsWithIds.put(R.id.foregroundContainer, 7);
    }

    public ItemPromotionBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: the card itself at 0, the five bound views at 1 to 5 and the two id-only views
        // at 6 and 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }
    private ItemPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonOpen.setTag(null);
        this.cardView.setTag(null);
        this.imageThumbnailContainer.setTag(null);
        this.textDescription.setTag(null);
        this.textMore.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the masks 0x5, 0x6 and 0x7, so the first pass updates every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setIsFullDescription((androidx.databinding.ObservableBoolean) variable);
        }
        else if (72 == variableId) {
            setPromotion((com.syvivex.b2b.data.model.Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setIsFullDescription(@Nullable androidx.databinding.ObservableBoolean IsFullDescription) {
        // Registers the switch in slot 0 so that its later set calls reach onFieldChange.
        updateRegistration(0, IsFullDescription);
        this.mIsFullDescription = IsFullDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public final void setPromotion(@Nullable com.syvivex.b2b.data.model.Promotion Promotion) {

        // There is no updateRegistration here: changes inside the Promotion object are not
        // observed, only its replacement through setPromotion.
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so the Promotion never reaches this method.
        switch (localFieldId) {
            case 0 :
                return onChangeIsFullDescription((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsFullDescription(androidx.databinding.ObservableBoolean IsFullDescription, int fieldId) {
        // fieldId 0 is the change ObservableBoolean reports from set; marking 0x1 makes the next
        // pass refresh the description and the "more" visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.data.model.Promotion promotion = mPromotion;
        androidx.databinding.ObservableBoolean isFullDescription = mIsFullDescription;
        java.lang.String textDescriptionJavaLangStringPromotionDescriptionIsFullDescriptionPromotionGetDescriptionPromotionGetShortDescription = null;
        java.lang.String promotionTitle = null;
        int promotionActionNONEViewGONEViewVISIBLE = 0;
        java.lang.String promotionImageUrl = null;
        boolean promotionActionNONE = false;
        int isFullDescriptionGetViewGONEViewVISIBLE = 0;
        java.lang.String promotionDescription = null;
        java.lang.String promotionShortDescription = null;
        boolean isFullDescriptionGet = false;

        // Runs for a new promotion (0x2) or after an invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                com.syvivex.b2b.data.model.Action promotionAction = null;
                // A null promotion leaves promotionAction null, which is not Action.NONE, so the
                // open button is VISIBLE.
                if (promotion != null) {
                    // read promotion.action
                    promotionAction = promotion.getAction();
                    // read promotion.title
                    promotionTitle = promotion.getTitle();
                    // read promotion.imageUrl
                    promotionImageUrl = promotion.getImageUrl();
                }

                    // read (promotion.action) == (Action.NONE)
                    promotionActionNONE = (promotionAction) == (com.syvivex.b2b.data.model.Action.NONE);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(promotionActionNONE) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read (promotion.action) == (Action.NONE) ? (View.GONE) : (View.VISIBLE)
                        promotionActionNONEViewGONEViewVISIBLE = ((promotionActionNONE) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when any bit is dirty; a null switch reads as false, so the short description is
        // chosen and "more" is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                if (isFullDescription != null) {
                    // read isFullDescription.get()
                    isFullDescriptionGet = isFullDescription.get();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if((dirtyFlags & 0x5L) != 0) {
                        if(isFullDescriptionGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // 0x100 requests the full description and 0x80 the short one; these bits
                    // decide which getter runs below.
                    if((dirtyFlags & 0x7L) != 0) {
                        if(isFullDescriptionGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }

                // The "more" text depends only on the switch, so it is recomputed for 0x1 or 0x4
                // but not for a promotion change alone.
                if((dirtyFlags & 0x5L) != 0) {
                    // read isFullDescription.get() ? android.view.View.GONE : android.view.View.VISIBLE
                    isFullDescriptionGetViewGONEViewVISIBLE = ((isFullDescriptionGet) ? (View.GONE) : (View.VISIBLE));
                }
        }

        // Example: with the switch true and only 0x1 dirty, the flags become 0x1 | 0x40 | 0x100 =
        // 0x141, so only getDescription is called. The null check on promotion is repeated because
        // this block runs outside the earlier one.
        if ((dirtyFlags & 0x180L) != 0) {
                if ((dirtyFlags & 0x100L) != 0) {
                    // read promotion != null ? promotion.description : null
                    promotionDescription = ((promotion != null) ? (promotion.getDescription()) : (null));
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // read promotion != null ? promotion.shortDescription : null
                    promotionShortDescription = ((promotion != null) ? (promotion.getShortDescription()) : (null));
                }
        }
        // The chosen variant is assigned whenever any input changed, since both the promotion and
        // the switch affect it.
        if ((dirtyFlags & 0x7L) != 0) {
            // read isFullDescription.get() ? promotion.description : promotion.shortDescription
            textDescriptionJavaLangStringPromotionDescriptionIsFullDescriptionPromotionGetDescriptionPromotionGetShortDescription = ((isFullDescriptionGet) ? (promotionDescription) : (promotionShortDescription));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonOpen.setVisibility(promotionActionNONEViewGONEViewVISIBLE);
            // The thumbnail URL goes to a project binding adapter; it is null when the promotion
            // is null.
            com.syvivex.b2b.ui.BindingAdaptersKt.setAvatarImageUrl(this.imageThumbnailContainer, promotionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, promotionTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, textDescriptionJavaLangStringPromotionDescriptionIsFullDescriptionPromotionGetDescriptionPromotionGetShortDescription);
        }
        // This is skipped for a promotion-only change (0x2), so the "more" visibility stays as
        // last set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.textMore.setVisibility(isFullDescriptionGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
