/*
 * Declares the typed holder for an additional-info item. It has six view references, assigned once
 * in the constructor, and six observable variables: three ObservableInt and three
 * ObservableBoolean. A concrete subclass must supply the setters. The @Bindable fields are public
 * and have no getters here, so other code reads them directly.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdditionalInfoBinding extends ViewDataBinding {

    @Bindable
    public ObservableInt mAnalogCount;
    @Bindable
    public ObservableInt mCountComposition;
    @Bindable
    public ObservableInt mDefectiveCount;
    @Bindable
    public ObservableBoolean mIsComposition;
    @Bindable
    public ObservableBoolean mIsHasAnalog;
    @Bindable
    public ObservableBoolean mIsHasDefective;
    @NonNull
    public final ImageView analogIcon;
    @NonNull
    public final ImageView compositionIconOpened;
    @NonNull
    public final ImageView defectiveIcon;
    @NonNull
    public final TextView textQuantityAnalog;
    @NonNull
    public final TextView textQuantityDefective;
    @NonNull
    public final TextView textQuantityInCompositionOpened;

    public ItemAdditionalInfoBinding(Object _bindingComponent, View _root, ImageView analogIcon, ImageView compositionIconOpened, ImageView defectiveIcon, TextView textQuantityAnalog, TextView textQuantityDefective, TextView textQuantityInCompositionOpened) {
        // Reserves six observed-field slots, one for each observable variable declared above.
        super(_bindingComponent, _root, 6);
        this.analogIcon = analogIcon;
        this.compositionIconOpened = compositionIconOpened;
        this.defectiveIcon = defectiveIcon;
        this.textQuantityAnalog = textQuantityAnalog;
        this.textQuantityDefective = textQuantityDefective;
        this.textQuantityInCompositionOpened = textQuantityInCompositionOpened;
    }

    /**
     * The arguments are observable holders and may be null. A value is changed by calling set on
     * the holder, while these setters replace the holder itself.
     */
    public abstract void setAnalogCount(@Nullable ObservableInt analogCount);

    public abstract void setCountComposition(@Nullable ObservableInt countComposition);

    public abstract void setDefectiveCount(@Nullable ObservableInt defectiveCount);

    public abstract void setIsComposition(@Nullable ObservableBoolean isComposition);

    public abstract void setIsHasAnalog(@Nullable ObservableBoolean isHasAnalog);

    public abstract void setIsHasDefective(@Nullable ObservableBoolean isHasDefective);
}
