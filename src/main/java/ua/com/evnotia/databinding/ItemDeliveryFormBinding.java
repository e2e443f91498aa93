/*
 * Declares the bindable state and view handles for a delivery form row. The seven variables cover
 * the account, product, warehouses, an image root path, an observable quantity, a
 * multiple-deliveries flag and a list of selected warehouse ids. Subclasses implement each setter,
 * and the getters return the m-fields directly, so they reflect only what a setter has stored. The
 * constructor keeps the seven views passed in and reserves three observable-field slots with the
 * base class. Three of the variables have observable types.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.DeliveryProduct;
import com.syvivex.b2b.data.model.UserAccount;
import com.syvivex.b2b.data.preference.Warehouses;

public abstract class ItemDeliveryFormBinding extends ViewDataBinding {

    @Bindable
    public UserAccount mAccount;
    @Bindable
    public DeliveryProduct mProduct;
    @Bindable
    public Warehouses mWarehouses;
    @Bindable
    public String mImageRootPath;
    /**
     * Observable wrapper, so a subclass that registers it can react to quantity edits without the
     * whole quantity variable being replaced.
     */
    @Bindable
    public ObservableDouble mQuantity;
    @Bindable
    public ObservableBoolean mHasMultipleDeliveries;
    /**
     * Holds warehouse ids as Long. Because it is an ObservableArrayList, additions and removals
     * can be watched by a subclass that registers it.
     */
    @Bindable
    public ObservableArrayList<Long> mSelectedWarehouses;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final TextView labelWarehouse;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textQuantityInComposition;
    @NonNull
    public final TextView textWarehouse;
    @NonNull
    public final View viewHighlight;

    /**
     * The views arrive already located. The third super argument sets how many observable fields
     * the base class can track for this binding.
     */
    public ItemDeliveryFormBinding(Object _bindingComponent, View _root, ImageView imageThumbnail, TextView labelWarehouse, TextView textCode, TextView textName, TextView textQuantityInComposition, TextView textWarehouse, View viewHighlight) {
        super(_bindingComponent, _root, 3);
        this.imageThumbnail = imageThumbnail;
        this.labelWarehouse = labelWarehouse;
        this.textCode = textCode;
        this.textName = textName;
        this.textQuantityInComposition = textQuantityInComposition;
        this.textWarehouse = textWarehouse;
        this.viewHighlight = viewHighlight;
    }
    /**
     * Each abstract setter must be overridden. The paired getter reads the field directly and
     * returns null until a value has been set.
     */
    public abstract void setAccount(@Nullable UserAccount account);

    @Nullable public UserAccount getAccount() { return mAccount; }
    public abstract void setProduct(@Nullable DeliveryProduct product);

    @Nullable public DeliveryProduct getProduct() { return mProduct; }
    public abstract void setWarehouses(@Nullable Warehouses warehouses);

    @Nullable public Warehouses getWarehouses() { return mWarehouses; }
    public abstract void setImageRootPath(@Nullable String imageRootPath);

    @Nullable public String getImageRootPath() { return mImageRootPath; }
    public abstract void setQuantity(@Nullable ObservableDouble quantity);

    @Nullable public ObservableDouble getQuantity() { return mQuantity; }
    public abstract void setHasMultipleDeliveries(@Nullable ObservableBoolean hasMultipleDeliveries);

    @Nullable public ObservableBoolean getHasMultipleDeliveries() { return mHasMultipleDeliveries; }
    public abstract void setSelectedWarehouses(@Nullable ObservableArrayList<Long> selectedWarehouses);

    @Nullable public ObservableArrayList<Long> getSelectedWarehouses() { return mSelectedWarehouses; }
}
