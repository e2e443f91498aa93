/*
 * Declares typed references to every view of a product list item and six bindable inputs: an
 * account, warehouses, selected warehouse ids, a search result, a quantity and a composition flag.
 * The constructor only stores the views it receives. All six setters are abstract, so storing the
 * inputs and filling the views is done by a concrete subclass. Three inputs are androidx
 * observable wrappers whose contents can change without a setter call. No getters are declared, so
 * the bindable fields are read directly.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.SearchResult;
import com.syvivex.b2b.data.model.UserAccount;
import com.syvivex.b2b.data.preference.Warehouses;
import com.syvivex.b2b.ui.view.price.PriceHorizontalView;
import com.syvivex.b2b.ui.view.price.PriceView;

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockBackground;

  @NonNull
  public final ImageView blockImage;

  @NonNull
  public final ImageView buttonAddToCartOpened;

  @NonNull
  public final ImageView buttonRefreshOddments;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView compositionIconOpened;

  @NonNull
  public final ImageView defectiveIcon;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting it
   * shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupOddments;

  /**
   * Works the same way as groupOddments. Visibility set directly on a referenced view can be
   * overwritten when the group applies its own.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imageThumbnailContainer;

  @NonNull
  public final TextView labelDefective;

  @NonNull
  public final TextView labelSale;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final EditText labelWarehouse;

  @NonNull
  public final LinearLayout markersContainer;

  @NonNull
  public final ProgressBar refreshOddmentsProgressBar;

  @NonNull
  public final ImageView saleIcon;

  @NonNull
  public final ConstraintLayout saleLayout;

  @NonNull
  public final PriceView textBnPrice;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCurrencyBnPrice;

  @NonNull
  public final TextView textCurrencyPriceUAHIR;

  @NonNull
  public final TextView textCurrencyWholesale;

  @NonNull
  public final TextView textCurrencyWholesaleInCurrency;

  @NonNull
  public final TextView textFactValue;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNamePlaceholder;

  @NonNull
  public final TextView textPlanFactLabel;

  @NonNull
  public final PriceHorizontalView textPriceRetailUAH;

  @NonNull
  public final PriceView textPriceRetailUAHOpened;

  @NonNull
  public final PriceView textPriceWholesale;

  @NonNull
  public final PriceView textPriceWholesaleUAH;

  @NonNull
  public final TextView textQuantityInCartOpened;

  @NonNull
  public final TextView textSDCode;

  @NonNull
  public final TextView textSale;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textWarehouse;

  @NonNull
  public final View viewOtherBrand;

  /**
   * Calling set on this object changes the flag without any setter call. Only an observer
   * registered on the object sees the change.
   */
  @Bindable
  public ObservableBoolean mIsComposition;

  /**
   * The field is public, but writing it directly bypasses whatever the subclass's setAccount does
   * on assignment.
   */
  @Bindable
  public UserAccount mAccount;

  @Bindable
  public Warehouses mWarehouses;

  /**
   * Adding or removing ids on this list fires list-change callbacks. Swapping in a different list
   * object needs setSelectedWarehouses.
   */
  @Bindable
  public ObservableArrayList<Long> mSelectedWarehouses;

  @Bindable
  public SearchResult mResult;

  /**
   * Setting the wrapped value raises a change on the ObservableDouble itself, not on this binding.
   */
  @Bindable
  public ObservableDouble mQuantity;

  public ItemProductBinding(Object _bindingComponent, View _root,
      FrameLayout blockBackground, ImageView blockImage, ImageView buttonAddToCartOpened,
      ImageView buttonRefreshOddments, CardView cardView, View clickArea,
      ImageView compositionIconOpened, ImageView defectiveIcon, Group groupOddments,
      Group groupPrice, View guideline, ImageView imageThumbnailContainer, TextView labelDefective,
      TextView labelSale, TextView labelTop, EditText labelWarehouse,
      LinearLayout markersContainer, ProgressBar refreshOddmentsProgressBar, ImageView saleIcon,
      ConstraintLayout saleLayout, PriceView textBnPrice, TextView textCode,
      TextView textCurrencyBnPrice, TextView textCurrencyPriceUAHIR,
      TextView textCurrencyWholesale, TextView textCurrencyWholesaleInCurrency,
      TextView textFactValue, TextView textName, TextView textNamePlaceholder,
      TextView textPlanFactLabel, PriceHorizontalView textPriceRetailUAH,
      PriceView textPriceRetailUAHOpened, PriceView textPriceWholesale,
      PriceView textPriceWholesaleUAH, TextView textQuantityInCartOpened, TextView textSDCode,
      TextView textSale, TextView textView2, TextView textWarehouse, View viewOtherBrand) {
    // Reserves three local observable field slots, the same number as the Observable-typed
    // bindable fields above. Each slot lets the subclass register one object whose changes reach
    // onFieldChange.
    super(_bindingComponent, _root, 3);
    this.blockBackground = blockBackground;
    this.blockImage = blockImage;
    this.buttonAddToCartOpened = buttonAddToCartOpened;
    this.buttonRefreshOddments = buttonRefreshOddments;
    this.cardView = cardView;
    this.clickArea = clickArea;
    this.compositionIconOpened = compositionIconOpened;
    this.defectiveIcon = defectiveIcon;
    this.groupOddments = groupOddments;
    this.groupPrice = groupPrice;
    this.guideline = guideline;
    this.imageThumbnailContainer = imageThumbnailContainer;
    this.labelDefective = labelDefective;
    this.labelSale = labelSale;
    this.labelTop = labelTop;
    this.labelWarehouse = labelWarehouse;
    this.markersContainer = markersContainer;
    this.refreshOddmentsProgressBar = refreshOddmentsProgressBar;
    this.saleIcon = saleIcon;
    this.saleLayout = saleLayout;
    this.textBnPrice = textBnPrice;
    this.textCode = textCode;
    this.textCurrencyBnPrice = textCurrencyBnPrice;
    this.textCurrencyPriceUAHIR = textCurrencyPriceUAHIR;
    this.textCurrencyWholesale = textCurrencyWholesale;
    this.textCurrencyWholesaleInCurrency = textCurrencyWholesaleInCurrency;
    this.textFactValue = textFactValue;
    this.textName = textName;
    this.textNamePlaceholder = textNamePlaceholder;
    this.textPlanFactLabel = textPlanFactLabel;
    this.textPriceRetailUAH = textPriceRetailUAH;
    this.textPriceRetailUAHOpened = textPriceRetailUAHOpened;
    this.textPriceWholesale = textPriceWholesale;
    this.textPriceWholesaleUAH = textPriceWholesaleUAH;
    this.textQuantityInCartOpened = textQuantityInCartOpened;
    this.textSDCode = textSDCode;
    this.textSale = textSale;
    this.textView2 = textView2;
    this.textWarehouse = textWarehouse;
    this.viewOtherBrand = viewOtherBrand;
  }

  public abstract void setIsComposition(@Nullable ObservableBoolean isComposition);

  public abstract void setAccount(@Nullable UserAccount account);

  public abstract void setWarehouses(@Nullable Warehouses warehouses);

  public abstract void setSelectedWarehouses(
      @Nullable ObservableArrayList<Long> selectedWarehouses);

  public abstract void setResult(@Nullable SearchResult result);

  /**
   * The quantity is a double wrapper, so fractional amounts fit. Zero, negative or null values are
   * not rejected at this level.
   */
  public abstract void setQuantity(@Nullable ObservableDouble quantity);
}
