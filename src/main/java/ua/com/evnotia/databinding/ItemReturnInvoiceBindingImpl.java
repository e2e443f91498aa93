/*
 * Binds a return-invoice list item. It holds an observable single-price flag and an invoice, and
 * writes the invoice number, date, four status labels and three currency totals into the views,
 * hiding or showing them according to which values are null. Each setter stores its variable, sets
 * a dirty bit (0x1 for the flag, 0x2 for the invoice, 0x4 for everything) and requests a rebind.
 * executeBindings later takes those bits and recomputes only the groups they cover. Only the flag
 * is observed, through local field 0, so changes inside an invoice appear only after setInvoice or
 * invalidateAll.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ItemReturnInvoiceBindingImpl extends ItemReturnInvoiceBinding  {

    /**
     * Ids of views with no binding expressions, mapped to slots 11 to 19 of the 20-slot array that
     * mapBindings fills; the bound views occupy lower slots, and slot 0 holds the root
     * ConstraintLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.background, 11);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelOrder, 12);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelStatus, 13);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.barrier, 14);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelProducts, 15);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.imageExpand, 16);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 17);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.bottomLine, 18);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelTotal, 19);
    }

    /**
     * The slot count of 20 must exceed the highest slot used, 19; the filled array goes to the
     * private constructor, which pulls the views out of it.
     */
    public ItemReturnInvoiceBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ItemReturnInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed to the base class by array slot, so the base constructor's parameter
        // order decides which field each slot lands in, and a mismatched index would fail the cast
        // or wire the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.labelClosed.setTag(null);
        this.labelRejected.setTag(null);
        this.labelTakeAway.setTag(null);
        this.labelToWork.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textCode.setTag(null);
        this.textDate.setTag(null);
        this.textEur.setTag(null);
        this.textSinglePrice.setTag(null);
        this.textUah.setTag(null);
        this.textUsd.setTag(null);
        // Stores this binding on the root; invalidateAll then sets bit 0x4 so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone already selects every group in
        // executeBindings: each of the 0x5, 0x6, 0x7 and 0x4 masks tested there includes it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one a setter added since the last pass, means executeBindings
        // still has work to do.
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
        // 58 and 25 are the variable ids this layout accepts, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled, and a value of the wrong type fails the cast.
        if (58 == variableId) {
            setIsSinglePrice((androidx.databinding.ObservableBoolean) variable);
        }
        else if (25 == variableId) {
            setInvoice((com.syvivex.b2b.data.model.ReturnInvoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSinglePrice(@Nullable androidx.databinding.ObservableBoolean IsSinglePrice) {
        // Registers the observable under local field 0, the id onFieldChange switches on, so later
        // flips of the flag mark bit 0x1 without this setter being called again.
        updateRegistration(0, IsSinglePrice);
        this.mIsSinglePrice = IsSinglePrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setInvoice(@Nullable com.syvivex.b2b.data.model.ReturnInvoice Invoice) {
        // The invoice is stored but not observed; bit 0x2 reruns the text, status and currency
        // groups on the next pass.
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the single-price observable, is registered; any other id is reported
        // as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSinglePrice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSinglePrice(androidx.databinding.ObservableBoolean IsSinglePrice, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // A whole-object notification marks the flag dirty and returns true so the base class
            // schedules a rebind; notifications for other field ids are ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the same lock the setters use, so a setter that
        // runs during this pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one flag and one
        // invoice even if a setter replaces them meanwhile.
        androidx.databinding.ObservableBoolean IsSinglePrice = mIsSinglePrice;
        com.syvivex.b2b.data.model.ReturnInvoice Invoice = mInvoice;
        java.math.BigDecimal valueOfInvoiceUah = null;
        java.math.BigDecimal valueOfInvoiceEur = null;
        java.math.BigDecimal valueOfInvoiceUsd = null;
        boolean invoiceUahNotNull = false;
        boolean invoiceEurNotNull = false;
        boolean invoiceUsdNotNull = false;
        boolean singlePriceVisible = false;
        boolean notSinglePrice = false;
        int singlePriceBooleanVisibleGONE = 0;
        java.lang.String invoiceClosedStatus = null;
        java.lang.String invoiceNumber = null;
        java.lang.String invoiceRejectedStatus = null;
        java.lang.String invoiceDate = null;
        java.lang.String invoiceToWorkStatus = null;
        java.lang.String invoiceToTakeAwayStatus = null;
        java.lang.String invoiceUsdText = null;
        java.lang.String invoiceEurText = null;
        java.lang.String invoiceUahText = null;
        java.lang.String textUsdText = null;
        java.lang.String textEurText = null;
        java.lang.String textUahText = null;
        int labelClosedVisibility = 0;
        int labelRejectedVisibility = 0;
        int labelToWorkVisibility = 0;
        int labelTakeAwayVisibility = 0;
        int textUahVisibility = 0;
        int textEurVisibility = 0;
        int textUsdVisibility = 0;

        // Flag or full invalidate: a null observable counts as false, so textSinglePrice stays
        // GONE until a flag reading true is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // read IsSinglePrice.get()
                singlePriceVisible = IsSinglePrice != null ? IsSinglePrice.get() : false;
            // The ORed bits record which branch each condition took; they are local to this pass,
            // because mDirtyFlags was already cleared.
            if((dirtyFlags & 0x5L) != 0) {
                if(singlePriceVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !IsSinglePrice.get() ? View.GONE : View.VISIBLE
                singlePriceBooleanVisibleGONE = ((!singlePriceVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The amounts are read on any dirty bit, not only 0x2, because currency visibility below
        // depends on both the invoice and the flag; a null invoice leaves all three amounts null,
        // so all three are hidden.
        if ((dirtyFlags & 0x7L) != 0) {


            if (Invoice != null) {
                // read Invoice.uah()
                valueOfInvoiceUah = Invoice.uah();
                // read Invoice.eur()
                valueOfInvoiceEur = Invoice.eur();
                // read Invoice.usd()
                valueOfInvoiceUsd = Invoice.usd();
            }
            invoiceUahNotNull = valueOfInvoiceUah != null;
            invoiceEurNotNull = valueOfInvoiceEur != null;
            invoiceUsdNotNull = valueOfInvoiceUsd != null;
            // These bits carry the null checks forward: the 0x500010 mask below is non-zero only
            // if uah (0x10), usd (0x100000) or eur (0x400000) is present.
            if((dirtyFlags & 0x7L) != 0) {
                if(invoiceUahNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(invoiceEurNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(invoiceUsdNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Invoice or full invalidate only; when just the flag changed this group is skipped, and
        // the labels and texts keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {


            if (Invoice != null) {
                // read Invoice.closedStatus
                invoiceClosedStatus = Invoice.getClosedStatus();
                // read Invoice.number
                invoiceNumber = Invoice.getNumber();
                // read Invoice.rejectedStatus
                invoiceRejectedStatus = Invoice.getRejectedStatus();
                // read Invoice.date
                invoiceDate = Invoice.getDate();
                // read Invoice.toWorkStatus
                invoiceToWorkStatus = Invoice.getToWorkStatus();
                // read Invoice.usdText()
                invoiceUsdText = Invoice.usdText();
                // read Invoice.toTakeAwayStatus
                invoiceToTakeAwayStatus = Invoice.getToTakeAwayStatus();
                // read Invoice.eurText()
                invoiceEurText = Invoice.eurText();
                // read Invoice.uahText()
                invoiceUahText = Invoice.uahText();
            }

            // Each status label gets its status string as text and is VISIBLE exactly when that
            // string is non-null, otherwise GONE.
            boolean invoiceClosedStatusNotNull = invoiceClosedStatus != null;
            boolean invoiceRejectedStatusNotNull = invoiceRejectedStatus != null;
            boolean invoiceToWorkStatusNotNull = invoiceToWorkStatus != null;
            boolean invoiceToTakeAwayStatusNotNull = invoiceToTakeAwayStatus != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(invoiceClosedStatusNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(invoiceRejectedStatusNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(invoiceToWorkStatusNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(invoiceToTakeAwayStatusNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                labelClosedVisibility = invoiceClosedStatusNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                labelRejectedVisibility = invoiceRejectedStatusNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                labelToWorkVisibility = invoiceToWorkStatusNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
                labelTakeAwayVisibility = invoiceToTakeAwayStatusNotNull ? android.view.View.VISIBLE : android.view.View.GONE;

                // read Invoice.usdText() + " " + label_usd
                textUsdText = invoiceUsdText + " " + textUsd.getResources().getString(R.string.label_usd);
                // read Invoice.eurText() + " " + label_eur
                textEurText = invoiceEurText + " " + textEur.getResources().getString(R.string.label_eur);
                // read Invoice.uahText() + " " + label_uah
                textUahText = invoiceUahText + " " + textUah.getResources().getString(R.string.label_uah);
        }

        // The negated flag is recomputed only when some currency is present; if all three are
        // null, notSinglePrice stays false, and every currency is hidden in that case anyway.
        if ((dirtyFlags & 0x500010L) != 0) {



                // read IsSinglePrice.get()
                if (IsSinglePrice != null) {
                    singlePriceVisible = IsSinglePrice.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(singlePriceVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read !IsSinglePrice.get()
                notSinglePrice = !singlePriceVisible;
        }
        // Runs on any bit so that flipping the flag alone still updates currency visibility. For
        // example, with the flag false, uah 100 and eur null, uah becomes VISIBLE and eur GONE;
        // with the flag true all three are hidden and textSinglePrice becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                // each currency is shown only when present and no single price is shown
                boolean showUah = invoiceUahNotNull ? notSinglePrice : false;
                boolean showUsd = invoiceUsdNotNull ? notSinglePrice : false;
                boolean showEur = invoiceEurNotNull ? notSinglePrice : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(showUah) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(showUsd) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(showEur) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                textUahVisibility = showUah ? android.view.View.VISIBLE : android.view.View.GONE;
                textUsdVisibility = showUsd ? android.view.View.VISIBLE : android.view.View.GONE;
                textEurVisibility = showEur ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // View writes come only after all values are computed, each guarded by the mask of the
        // inputs it depends on.
        if ((dirtyFlags & 0x5L) != 0) {

            this.textSinglePrice.setVisibility(singlePriceBooleanVisibleGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textEur.setVisibility(textEurVisibility);
            this.textUah.setVisibility(textUahVisibility);
            this.textUsd.setVisibility(textUsdVisibility);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals what the view
        // already shows.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelClosed, invoiceClosedStatus);
            this.labelClosed.setVisibility(labelClosedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRejected, invoiceRejectedStatus);
            this.labelRejected.setVisibility(labelRejectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTakeAway, invoiceToTakeAwayStatus);
            this.labelTakeAway.setVisibility(labelTakeAwayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelToWork, invoiceToWorkStatus);
            this.labelToWork.setVisibility(labelToWorkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, invoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, invoiceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEur, textEurText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUah, textUahText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUsd, textUsdText);
        }
        // Runs only when bit 0x4 is set, that is on the first pass after construction and after
        // invalidateAll, never for a change made through a setter alone.
        if ((dirtyFlags & 0x4L) != 0) {

            ClipboardCopier.INSTANCE.copyToClipboard(this.textCode, R.string.toast_order_number_copied,
                    new java.lang.StringBuilder(), this.textCode);
        }
    }

    // fields
    public long mDirtyFlags = -1L;
}
