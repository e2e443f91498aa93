/*
 * Declares the view fields and bindable variables of a return-invoice list item and leaves the
 * binding logic to a subclass. The constructor receives each view already located and stores it,
 * and the subclass setters fill mInvoice and mIsSinglePrice, which the getters then return.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.model.ReturnInvoice;

public abstract class ItemReturnInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageExpand;
    @NonNull
    public final TextView labelClosed;
    @NonNull
    public final TextView labelProducts;
    @NonNull
    public final TextView labelRejected;
    @NonNull
    public final TextView labelTakeAway;
    @NonNull
    public final TextView labelToWork;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textEur;
    @NonNull
    public final TextView textSinglePrice;
    @NonNull
    public final TextView textUah;
    @NonNull
    public final TextView textUsd;
    /**
     * Written by the subclass's setInvoice and read back through getInvoice; null is allowed.
     */
    @Bindable
    public ReturnInvoice mInvoice;
    @Bindable
    public ObservableBoolean mIsSinglePrice;

    /**
     * The view arguments must arrive in the same order as the field assignments below, since each
     * parameter is stored by position.
     */
    public ItemReturnInvoiceBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, RecyclerView recyclerView2, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        // Passes 1 as the count of observed local fields, which covers the single
        // ObservableBoolean that can report changes.
        super(obj, view, 1);
        this.imageExpand = imageView;
        this.labelClosed = textView;
        this.labelProducts = textView2;
        this.labelRejected = textView3;
        this.labelTakeAway = textView4;
        this.labelToWork = textView5;
        this.recyclerView = recyclerView2;
        this.textCode = textView6;
        this.textDate = textView7;
        this.textEur = textView8;
        this.textSinglePrice = textView9;
        this.textUah = textView10;
        this.textUsd = textView11;
    }

    public abstract void setInvoice(@Nullable ReturnInvoice returnInvoice);
    @Nullable public ReturnInvoice getInvoice() { return mInvoice; }

    public abstract void setIsSinglePrice(@Nullable ObservableBoolean observableBoolean);
    @Nullable public ObservableBoolean getIsSinglePrice() { return mIsSinglePrice; }
}
