/*
 * Declares the view binding for a brand catalog screen, exposing an empty-state image and label, a
 * progress bar and a list. It has no bindable variables, so it only gives typed access to these
 * views.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBrandCatalogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageEmptyPatterns;

  @NonNull
  public final TextView labelEmptyPatterns;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBrandCatalogBinding(Object _bindingComponent, View _root,
      ImageView imageEmptyPatterns, TextView labelEmptyPatterns, ProgressBar progressBar,
      RecyclerView recyclerView) {
    // Zero observable fields, since nothing in this layout is bound to data.
    super(_bindingComponent, _root, 0);
    this.imageEmptyPatterns = imageEmptyPatterns;
    this.labelEmptyPatterns = labelEmptyPatterns;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
