/*
 * Declares the views of a promotion card (title, description, a "more" text, an open button and a
 * thumbnail) and two bindable inputs: an ObservableBoolean that chooses the full or short
 * description, and a Promotion that supplies the content. ItemPromotionBindingImpl implements the
 * setters.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.Promotion;

public abstract class ItemPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonOpen;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageThumbnailContainer;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textTitle;

  @Bindable
  public ObservableBoolean mIsFullDescription;

  @Bindable
  public Promotion mPromotion;

  public ItemPromotionBinding(Object _bindingComponent, View _root,
      TextView buttonOpen, CardView cardView, ImageView imageThumbnailContainer,
      TextView textDescription, TextView textMore, TextView textTitle) {
    // One local observable slot is reserved, for the full-description switch; the Promotion is
    // stored as a plain object with no field listener.
    super(_bindingComponent, _root, 1);
    this.buttonOpen = buttonOpen;
    this.cardView = cardView;
    this.imageThumbnailContainer = imageThumbnailContainer;
    this.textDescription = textDescription;
    this.textMore = textMore;
    this.textTitle = textTitle;
  }

  public abstract void setIsFullDescription(@Nullable ObservableBoolean isFullDescription);

  public abstract void setPromotion(@Nullable Promotion promotion);
}
