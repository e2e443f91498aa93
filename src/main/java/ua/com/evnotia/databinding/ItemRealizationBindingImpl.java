/*
 * Binds a Realization and an ObservableBoolean single-price switch to the views of a realization
 * list item. Setters and field-change callbacks OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, reads both
 * variables and pushes only the texts and visibilities whose inputs changed. Bit 1 marks the
 * switch, bit 4 the realization and bit 8 a full invalidation, so masks 9, 12 and 13 test "switch
 * or all", "realization or all" and "anything". Null realization fields hide their views with GONE
 * rather than showing empty text, and currency totals stay hidden while the single price is shown.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.model.Realization;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import ua.com.evnotia.demo.R;

public final class ItemRealizationBindingImpl extends ItemRealizationBinding {

    /**
     * Maps layout view ids to slots 17 to 22 of the 23-slot view array, for views with no binding
     * expressions, so mapBindings can place them by id; the constructor reads slots 20, 21 and 22
     * from this range.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds pending-change bits: 1, 4 and 8 come from the setters, onFieldChange and
     * invalidateAll, while executeBindings ORs further bits into its local copy to record branch
     * outcomes. The object lock guards every read and write of this field.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.labelStatus, 17);
        sparseIntArray.put(R.id.labelComment, 18);
        sparseIntArray.put(R.id.barrier, 19);
        sparseIntArray.put(R.id.labelProducts, 20);
        sparseIntArray.put(R.id.imageExpand, 21);
        sparseIntArray.put(R.id.recyclerView, 22);
    }

    public ItemRealizationBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings fills a 23-element array from the inflated view, with the root at index 0.
        // The private constructor then casts each slot to the view type the superclass field
        // expects.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 23, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ItemRealizationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[8], (ImageView) objArr[21], (TextView) objArr[7], (TextView) objArr[20], (TextView) objArr[1], (TextView) objArr[12], (TextView) objArr[5], (RecyclerView) objArr[22], (TextView) objArr[2], (TextView) objArr[11], (TextView) objArr[3], (TextView) objArr[15], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[13], (TextView) objArr[4], (TextView) objArr[6], (TextView) objArr[16], (TextView) objArr[14]);
        // Marks everything dirty until invalidateAll below narrows it to the full-invalidation bit
        // 8.
        this.mDirtyFlags = -1;
        // Clears the tags data binding used to find bound views in the layout, for each view with
        // a binding expression, including the root layout.
        this.imageEmptyCart.setTag((Object) null);
        this.labelNPStatus.setTag((Object) null);
        this.labelRealization.setTag((Object) null);
        this.labelTotal.setTag((Object) null);
        this.labelTtn.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag((Object) null);
        this.textCode.setTag((Object) null);
        this.textComment.setTag((Object) null);
        this.textDate.setTag((Object) null);
        this.textEur.setTag((Object) null);
        this.textInfo.setTag((Object) null);
        this.textNPStatus.setTag((Object) null);
        this.textSinglePrice.setTag((Object) null);
        this.textStatus.setTag((Object) null);
        this.textTtn.setTag((Object) null);
        this.textUah.setTag((Object) null);
        this.textUsd.setTag((Object) null);
        // Stores this binding as the root view's tag; invalidateAll then schedules the first full
        // bind.
        setRootTag(view);
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and resets under the lock, so a change made while binding runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean isSinglePrice = this.mIsSinglePrice;
        Realization realization = this.mRealization;
        long singlePriceDirty = dirtyFlags & 9;
        int ttnVisibility = 0;
        int singlePriceVisibility;
        boolean isSinglePriceValue;
        // Runs only when the switch or everything is dirty. A null ObservableBoolean counts as
        // false, and textSinglePrice becomes VISIBLE (0) for true and GONE (8) for false.
        if (singlePriceDirty != 0) {
            if (isSinglePrice != null) {
                isSinglePriceValue = isSinglePrice.get();
            } else {
                isSinglePriceValue = false;
            }
            if (singlePriceDirty != 0) {
                if (isSinglePriceValue) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if (isSinglePriceValue) {
                singlePriceVisibility = 0;
            } else {
                singlePriceVisibility = 8;
            }
        } else {
            singlePriceVisibility = 0;
            isSinglePriceValue = false;
        }
        String totalUsd = null;
        int infoVisibility;
        int codeVisibility;
        boolean hasUah;
        boolean eurIsNull;
        int dateVisibility;
        String textUsdValue;
        String realizationDate;
        boolean hasUsd;
        String npStatus;
        boolean hasEur;
        String ttn;
        String status;
        String infoText;
        int commentVisibility;
        String totalUah;
        String realizationCode;
        String textUahValue;
        String textEurValue;
        String commentText;
        // Realization getters run only when the realization or everything is dirty. The totals are
        // read for any dirty bit, because the currency visibilities below also depend on the
        // switch.
        if ((dirtyFlags & 13) != 0) {
            long realizationDirty = dirtyFlags & 12;
            if (realizationDirty != 0) {
                String info;
                String comment;
                if (realization != null) {
                    ttn = realization.getTtn();
                    info = realization.getInfo();
                    status = realization.getStatus();
                    realizationCode = realization.getRealizationCode();
                    npStatus = realization.getNpStatus();
                    comment = realization.getComment();
                    realizationDate = realization.getRealizationDate();
                } else {
                    ttn = null;
                    info = null;
                    status = null;
                    realizationCode = null;
                    npStatus = null;
                    comment = null;
                    realizationDate = null;
                }
                // Each null field later maps its views to GONE (8), and a non-null one to VISIBLE
                // (0). For example, a null ttn hides imageEmptyCart, labelNPStatus, labelTtn,
                // textNPStatus and textTtn together.
                boolean ttnIsNull = ttn == null;
                // The formatted info and comment texts are built even when the value is null; in
                // that case their views are GONE.
                infoText = String.format(this.textInfo.getResources().getString(R.string.label_information), info);
                boolean infoIsNull = info == null;
                boolean codeIsNull = realizationCode == null;
                boolean commentIsNull = comment == null;
                commentText = String.format(this.textComment.getResources().getString(R.string.label_comment), comment);
                boolean dateIsNull = realizationDate == null;
                if (realizationDirty != 0) {
                    dirtyFlags |= ttnIsNull ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 12) != 0) {
                    dirtyFlags |= infoIsNull ? 32L : 16L;
                }
                if ((dirtyFlags & 12) != 0) {
                    dirtyFlags |= codeIsNull ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 12) != 0) {
                    dirtyFlags |= commentIsNull ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 12) != 0) {
                    dirtyFlags |= dateIsNull ? 8589934592L : 4294967296L;
                }
                ttnVisibility = ttnIsNull ? 8 : 0;
                infoVisibility = infoIsNull ? 8 : 0;
                codeVisibility = codeIsNull ? 8 : 0;
                commentVisibility = commentIsNull ? 8 : 0;
                dateVisibility = dateIsNull ? 8 : 0;
            } else {
                dateVisibility = 0;
                infoVisibility = 0;
                codeVisibility = 0;
                commentVisibility = 0;
                commentText = null;
                infoText = null;
                ttn = null;
                status = null;
                realizationCode = null;
                npStatus = null;
                realizationDate = null;
            }
            String totalEur;
            if (realization != null) {
                totalUah = realization.getRealizationTotalUah();
                totalEur = realization.getRealizationTotalEur();
                totalUsd = realization.getRealizationTotalUsd();
            } else {
                totalEur = null;
                totalUsd = null;
                totalUah = null;
            }
            // The bits 2048, 524288 and 131072 recorded below for non-null UAH, EUR and USD totals
            // together make up mask 657408, which is tested before showTotals.
            hasUah = totalUah != null;
            hasEur = totalEur != null;
            hasUsd = totalUsd != null;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= hasUah ? 2048L : 1024L;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= hasEur ? 524288L : 262144L;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= hasUsd ? 131072L : 65536L;
            }
            long totalsDirty = dirtyFlags & 12;
            if (totalsDirty != 0) {
                eurIsNull = totalEur == null;
                if (totalsDirty != 0) {
                    if (eurIsNull) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // Each total is joined to its currency label resource with a space. These texts
                // are rebuilt only when the realization or everything is dirty, so a switch change
                // alone keeps the current texts.
                textUahValue = totalUah + " " + this.textUah.getResources().getString(R.string.label_uah);
                textEurValue = totalEur + " " + this.textEur.getResources().getString(R.string.label_eur);
                textUsdValue = totalUsd + " " + this.textUsd.getResources().getString(R.string.label_usd);
            } else {
                eurIsNull = false;
                textUsdValue = null;
                textEurValue = null;
                textUahValue = null;
            }
        } else {
            eurIsNull = false;
            dateVisibility = 0;
            infoVisibility = 0;
            codeVisibility = 0;
            hasUah = false;
            textEurValue = null;
            realizationDate = null;
            realizationCode = null;
            infoText = null;
            commentText = null;
            textUahValue = null;
            ttn = null;
            npStatus = null;
            textUsdValue = null;
            commentVisibility = 0;
            hasUsd = false;
            totalUah = null;
            hasEur = false;
            status = null;
        }
        // Starts a chain that detects all three totals being null: bit 8192 means the EUR total is
        // null, and this step adds a null USD total.
        boolean eurAndUsdNull = (dirtyFlags & 8192) != 0 && totalUsd == null;
        // Currency totals are shown only when a single price is not requested
        boolean showTotals;
        // showTotals is evaluated only when at least one total is non-null, since 657408 is the
        // union of the three non-null bits. Otherwise it stays false, which changes nothing
        // because every show flag also needs a non-null total.
        if ((dirtyFlags & 657408) != 0) {
            if (isSinglePrice != null) {
                // Reads the switch again, because isSinglePriceValue was left false at the top
                // when only the realization changed.
                isSinglePriceValue = isSinglePrice.get();
            }
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= isSinglePriceValue ? 2097152L : 1048576L;
            }
            showTotals = !isSinglePriceValue;
        } else {
            showTotals = false;
        }
        long totalsVisibilityDirty = dirtyFlags & 13;
        int eurVisibility;
        int usdVisibility;
        int uahVisibility;
        if (totalsVisibilityDirty != 0) {
            // A currency view is VISIBLE only when its total is non-null and the single price is
            // off. For example, UAH "100" with EUR and USD null and the switch false shows textUah
            // and hides textEur and textUsd; with the switch true, all three are hidden.
            boolean showUah = hasUah && showTotals;
            boolean showUsd = hasUsd && showTotals;
            boolean showEur = hasEur && showTotals;
            if (totalsVisibilityDirty != 0) {
                dirtyFlags |= showUah ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= showUsd ? 128L : 64L;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= showEur ? 33554432L : 16777216L;
            }
            uahVisibility = showUah ? 0 : 8;
            usdVisibility = showUsd ? 0 : 8;
            eurVisibility = showEur ? 0 : 8;
        } else {
            eurVisibility = 0;
            uahVisibility = 0;
            usdVisibility = 0;
        }
        long eurAndUsdDirty = dirtyFlags & 12;
        // eurAndUsdNull holds only if EUR is also null; bit 512 then records that both EUR and USD
        // are null.
        if (eurAndUsdDirty != 0) {
            if (!eurIsNull) {
                eurAndUsdNull = false;
            }
            if (eurAndUsdDirty != 0) {
                if (eurAndUsdNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        } else {
            eurAndUsdNull = false;
        }
        // The totals label is hidden when no currency total is present
        boolean allTotalsNull = (dirtyFlags & 512) != 0 && totalUah == null;
        long totalLabelDirty = dirtyFlags & 12;
        int totalLabelVisibility;
        if (totalLabelDirty != 0) {
            // Adds a null UAH to the chain. For example, totals UAH null, EUR "5", USD null give
            // eurIsNull false, so eurAndUsdNull and allTotalsNull are false and labelTotal stays
            // VISIBLE.
            if (!eurAndUsdNull) {
                allTotalsNull = false;
            }
            if (totalLabelDirty != 0) {
                dirtyFlags |= allTotalsNull ? 32768L : 16384L;
            }
            if (allTotalsNull) {
                totalLabelVisibility = 8;
            } else {
                totalLabelVisibility = 0;
            }
        } else {
            totalLabelVisibility = 0;
        }
        // Applies the realization-dependent texts and visibilities together. textComment and
        // textInfo go through BindingAdaptersKt.htmlText, while the other views use plain setText.
        if ((dirtyFlags & 12) != 0) {
            this.imageEmptyCart.setVisibility(ttnVisibility);
            this.labelNPStatus.setVisibility(ttnVisibility);
            this.labelRealization.setVisibility(codeVisibility);
            this.labelTotal.setVisibility(totalLabelVisibility);
            this.labelTtn.setVisibility(ttnVisibility);
            TextViewBindingAdapter.setText(this.textCode, realizationCode);
            this.textCode.setVisibility(codeVisibility);
            this.textComment.setVisibility(commentVisibility);
            BindingAdaptersKt.htmlText(this.textComment, commentText);
            TextViewBindingAdapter.setText(this.textDate, realizationDate);
            this.textDate.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.textEur, textEurValue);
            this.textInfo.setVisibility(infoVisibility);
            BindingAdaptersKt.htmlText(this.textInfo, infoText);
            TextViewBindingAdapter.setText(this.textNPStatus, npStatus);
            this.textNPStatus.setVisibility(ttnVisibility);
            TextViewBindingAdapter.setText(this.textStatus, status);
            TextViewBindingAdapter.setText(this.textTtn, ttn);
            this.textTtn.setVisibility(ttnVisibility);
            TextViewBindingAdapter.setText(this.textUah, textUahValue);
            TextViewBindingAdapter.setText(this.textUsd, textUsdValue);
        }
        // Bit 8 is set only by invalidateAll, so these two ClipboardCopier calls run once per full
        // invalidation and not on later realization changes. Each call gets textCode or textTtn,
        // its own toast string resource and an empty StringBuilder.
        if ((8 & dirtyFlags) != 0) {
            TextView codeView = this.textCode;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            ClipboardCopier.INSTANCE.copyToClipboard(this.textCode, R.string.toast_order_realization_copied, sb, codeView);
            TextView ttnView = this.textTtn;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            ClipboardCopier.INSTANCE.copyToClipboard(this.textTtn, R.string.toast_ttn_copied, sb2, ttnView);
        }
        // Applies the currency visibilities on any dirty bit, since they depend on both the switch
        // and the totals.
        if ((dirtyFlags & 13) != 0) {
            this.textEur.setVisibility(eurVisibility);
            this.textUah.setVisibility(uahVisibility);
            this.textUsd.setVisibility(usdVisibility);
        }
        if ((dirtyFlags & 9) != 0) {
            this.textSinglePrice.setVisibility(singlePriceVisibility);
        }
    }

    /**
     * Reports a pending bind for any nonzero bit, including the initial -1 set before
     * invalidateAll.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the bits rather than ORing them, leaving only bit 8, which the section masks 9, 12
     * and 13 in executeBindings all include.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the ObservableBoolean registered in setIsSinglePrice. Only a whole-object
     * change of it (fieldId 0) marks bit 1, and returning true lets the framework schedule a
     * rebind.
     */
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final void setIsSinglePrice(@Nullable ObservableBoolean observableBoolean) {
        // Moves the change-listener registration for slot 0 to the new observable before storing
        // it, so onFieldChange reacts to toggles of the current switch.
        updateRegistration(0, observableBoolean);
        this.mIsSinglePrice = observableBoolean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property id 58, the same id that setVariable routes to this setter.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Marks bit 4 so that executeBindings re-reads every Realization getter. No listener is
     * registered for the realization, unlike the switch, so updates show only when this setter or
     * invalidateAll runs again.
     */
    public final void setRealization(@Nullable Realization realization) {
        this.mRealization = realization;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Dispatches generic variable ids: 58 and 74 go to the typed setters through a cast, and any
     * id other than these and 65 returns false to report it is unknown to this layout.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (58 == variableId) {
            setIsSinglePrice((ObservableBoolean) variable);
        } else if (65 == variableId) {
            // Accepted but not used by this layout
        } else {
            if (74 != variableId) {
                return false;
            }
            setRealization((Realization) variable);
        }
        return true;
    }
}
