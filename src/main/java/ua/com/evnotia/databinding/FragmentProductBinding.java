/*
 * Abstract binding for the product screen. It holds final references to the views and the three
 * nested item bindings, plus eleven bindable variables that feed the layout's expressions. Each
 * variable has an abstract setter, so the implementation decides how a new value is marked dirty
 * and rebound, and a plain getter that returns the stored field. Several variables are
 * ObservableBoolean or ObservableLong holders, which can be watched for value changes as well as
 * for replacement. The 18 passed to super is the number of observable slots reserved.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.syvivex.b2b.ui.view.price.PriceHorizontalView;
import com.syvivex.b2b.ui.viewstate.ProductViewState;

public abstract class FragmentProductBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, and the constructor assigns each one exactly
   * once from the parameter of the same name.
   */
  @NonNull
  public final ConstraintLayout buttonAddShare;

  @NonNull
  public final ConstraintLayout buttonAddToCart;

  @NonNull
  public final ConstraintLayout buttonFavoriteShare;

  @NonNull
  public final RelativeLayout codeContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLike;

  @NonNull
  public final ImageView imageViewLikeDisabled;

  @NonNull
  public final TextView labelCategoriesId;

  @NonNull
  public final TextView labelNormalProduct;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelProperties;

  @NonNull
  public final TextView labelSale;

  @NonNull
  public final TextView labelSaleRetail;

  @NonNull
  public final TextView labelSaleWholesale;

  @NonNull
  public final TextView labelUAH;

  @NonNull
  public final ItemOddmentsBinding layoutOddments;

  @NonNull
  public final ItemPricesListBinding layoutPricesList;

  @NonNull
  public final ItemProductPhotoBinding layoutProductPhoto;

  @NonNull
  public final ChipGroup markersContainer;

  @NonNull
  public final MotionLayout parent;

  @NonNull
  public final LinearLayout productInfoContainer;

  @NonNull
  public final RecyclerView recyclerViewAdditionalInfo;

  @NonNull
  public final RecyclerView recyclerViewPricePolicy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textComplementaryInfo;

  @NonNull
  public final TextView textName;

  /**
   * Typed as PriceHorizontalView rather than TextView, so callers get that class's methods through
   * this field.
   */
  @NonNull
  public final PriceHorizontalView textPrice;

  @NonNull
  public final TextView textQuantityInCart;

  @NonNull
  public final TextView textSale;

  @NonNull
  public final TextView textSdCode;

  @NonNull
  public final TextView textVendorCode;

  @NonNull
  public final TextView valueSaleRetail;

  @NonNull
  public final TextView valueSaleWholesale;

  @Bindable
  public Boolean mIsDefective;

  /**
   * Replacing the state object is signalled through setState, since the field itself is a plain
   * reference.
   */
  @Bindable
  public ProductViewState mState;

  /**
   * ObservableBoolean holders: once registered by the implementation, the layout can react both
   * when a new holder is set and when the held value flips.
   */
  @Bindable
  public ObservableBoolean mIsProductProgress;

  @Bindable
  public ObservableBoolean mIsAdditionalInfoProgress;

  @Bindable
  public ObservableBoolean mIsPricePolicyProgress;

  @Bindable
  public ObservableBoolean mIsFavorite;

  @Bindable
  public ObservableBoolean mIsAccountProgress;

  @Bindable
  public ObservableBoolean mIsOddmentsRefreshProgress;

  /**
   * A plain, immutable String, so a new path takes effect only through another call to
   * setImageRootPath.
   */
  @Bindable
  public String mImageRootPath;

  /**
   * Wraps a primitive long in an observable, so updating the value can be signalled without
   * replacing the holder.
   */
  @Bindable
  public ObservableLong mSupplyDate;

  @Bindable
  public ObservableBoolean mIsHasSupply;

  public FragmentProductBinding(Object _bindingComponent, View _root,
      ConstraintLayout buttonAddShare, ConstraintLayout buttonAddToCart,
      ConstraintLayout buttonFavoriteShare, RelativeLayout codeContainer, ImageView imageView,
      ImageView imageViewLike, ImageView imageViewLikeDisabled, TextView labelCategoriesId,
      TextView labelNormalProduct, TextView labelPrice, TextView labelProperties, TextView labelSale,
      TextView labelSaleRetail, TextView labelSaleWholesale, TextView labelUAH,
      ItemOddmentsBinding layoutOddments, ItemPricesListBinding layoutPricesList,
      ItemProductPhotoBinding layoutProductPhoto, ChipGroup markersContainer, MotionLayout parent,
      LinearLayout productInfoContainer, RecyclerView recyclerViewAdditionalInfo,
      RecyclerView recyclerViewPricePolicy, NestedScrollView scrollView,
      TextView textComplementaryInfo, TextView textName, PriceHorizontalView textPrice,
      TextView textQuantityInCart, TextView textSale, TextView textSdCode, TextView textVendorCode,
      TextView valueSaleRetail, TextView valueSaleWholesale) {
    // The 18 is the number of local observable slots the implementation may register; indices it
    // registers must stay below this count.
    super(_bindingComponent, _root, 18);
    this.buttonAddShare = buttonAddShare;
    this.buttonAddToCart = buttonAddToCart;
    this.buttonFavoriteShare = buttonFavoriteShare;
    this.codeContainer = codeContainer;
    this.imageView = imageView;
    this.imageViewLike = imageViewLike;
    this.imageViewLikeDisabled = imageViewLikeDisabled;
    this.labelCategoriesId = labelCategoriesId;
    this.labelNormalProduct = labelNormalProduct;
    this.labelPrice = labelPrice;
    this.labelProperties = labelProperties;
    this.labelSale = labelSale;
    this.labelSaleRetail = labelSaleRetail;
    this.labelSaleWholesale = labelSaleWholesale;
    this.labelUAH = labelUAH;
    this.layoutOddments = layoutOddments;
    this.layoutPricesList = layoutPricesList;
    this.layoutProductPhoto = layoutProductPhoto;
    this.markersContainer = markersContainer;
    this.parent = parent;
    this.productInfoContainer = productInfoContainer;
    this.recyclerViewAdditionalInfo = recyclerViewAdditionalInfo;
    this.recyclerViewPricePolicy = recyclerViewPricePolicy;
    this.scrollView = scrollView;
    this.textComplementaryInfo = textComplementaryInfo;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textQuantityInCart = textQuantityInCart;
    this.textSale = textSale;
    this.textSdCode = textSdCode;
    this.textVendorCode = textVendorCode;
    this.valueSaleRetail = valueSaleRetail;
    this.valueSaleWholesale = valueSaleWholesale;
  }

  /**
   * Setters are abstract: the implementation stores the value and chooses which dirty bits to set
   * before requesting a rebind.
   */
  public abstract void setIsDefective(@Nullable Boolean IsDefective);

  public abstract void setState(@Nullable ProductViewState State);

  public abstract void setIsProductProgress(@Nullable ObservableBoolean IsProductProgress);

  public abstract void setIsAdditionalInfoProgress(
      @Nullable ObservableBoolean IsAdditionalInfoProgress);

  public abstract void setIsPricePolicyProgress(@Nullable ObservableBoolean IsPricePolicyProgress);

  public abstract void setIsFavorite(@Nullable ObservableBoolean IsFavorite);

  public abstract void setIsAccountProgress(@Nullable ObservableBoolean IsAccountProgress);

  public abstract void setIsOddmentsRefreshProgress(
      @Nullable ObservableBoolean IsOddmentsRefreshProgress);

  public abstract void setImageRootPath(@Nullable String imageRootPath);

  public abstract void setSupplyDate(@Nullable ObservableLong supplyDate);

  public abstract void setIsHasSupply(@Nullable ObservableBoolean isHasSupply);

  /**
   * Getters return whatever was last stored in the matching field, which is null until the first
   * setter call.
   */
  @Nullable public Boolean getIsDefective() { return mIsDefective; }

  @Nullable public ProductViewState getState() { return mState; }

  @Nullable public ObservableBoolean getIsProductProgress() { return mIsProductProgress; }

  @Nullable public ObservableBoolean getIsAdditionalInfoProgress() { return mIsAdditionalInfoProgress; }

  @Nullable public ObservableBoolean getIsPricePolicyProgress() { return mIsPricePolicyProgress; }

  @Nullable public ObservableBoolean getIsFavorite() { return mIsFavorite; }

  @Nullable public ObservableBoolean getIsAccountProgress() { return mIsAccountProgress; }

  @Nullable public ObservableBoolean getIsOddmentsRefreshProgress() { return mIsOddmentsRefreshProgress; }

  @Nullable public String getImageRootPath() { return mImageRootPath; }

  @Nullable public ObservableLong getSupplyDate() { return mSupplyDate; }

  @Nullable public ObservableBoolean getIsHasSupply() { return mIsHasSupply; }
}
