/*
 * Holds the views of a composition item card and three bindable values for it: an image root path,
 * a quantity and a search result. The views are fixed at construction. Values are written only
 * through the abstract setters that an implementation provides, and are read back through the
 * plain getters.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.SearchResult;

public abstract class ItemCompositionItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textQuantityInComposition;

  @NonNull
  public final TextView textSDCode;

  @Bindable
  public String mImageRootPath;

  @Bindable
  public Integer mQuantity;

  @Bindable
  public SearchResult mSearchResult;

  public ItemCompositionItemBinding(Object _bindingComponent, View _root,
      CardView cardView, ImageView imageThumbnail, TextView textCode, TextView textName,
      TextView textQuantityInComposition, TextView textSDCode) {
    // The third argument, 0, tells ViewDataBinding that this level tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageThumbnail = imageThumbnail;
    this.textCode = textCode;
    this.textName = textName;
    this.textQuantityInComposition = textQuantityInComposition;
    this.textSDCode = textSDCode;
  }

  public abstract void setImageRootPath(@Nullable String imageRootPath);

  public abstract void setQuantity(@Nullable Integer quantity);

  public abstract void setSearchResult(@Nullable SearchResult searchResult);

    @Nullable public String getImageRootPath() { return mImageRootPath; }

    @Nullable public Integer getQuantity() { return mQuantity; }

    @Nullable public SearchResult getSearchResult() { return mSearchResult; }
}
