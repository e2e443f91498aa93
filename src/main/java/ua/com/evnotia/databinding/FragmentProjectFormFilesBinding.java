/*
 * Abstract binding for a project form's files layout. It exposes four annotation texts, two
 * buttons, a comment input and a recycler view, plus one bindable ProjectFormViewState. The single
 * local-field slot passed to super lets the implementation watch one observable. setState is
 * abstract, leaving dirty marking and rebinding to the implementation, and getState returns the
 * stored field, which is null until a state is set.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState;

public abstract class FragmentProjectFormFilesBinding extends ViewDataBinding {
  @NonNull
  public final TextView annotationText1;

  @NonNull
  public final TextView annotationText2;

  @NonNull
  public final TextView annotationText3;

  @NonNull
  public final TextView annotationText4;

  @NonNull
  public final Button buttonLoadFile;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final RecyclerView filesContainerRecyclerView;

  /**
   * Public and non-final, so writing this field directly skips whatever notification the
   * implementation's setState performs.
   */
  @Bindable
  public ProjectFormViewState mState;

  public FragmentProjectFormFilesBinding(Object _bindingComponent, View _root,
      TextView annotationText1, TextView annotationText2,
      TextView annotationText3, TextView annotationText4, Button buttonLoadFile, Button buttonSend,
      TextInputEditText commentEditText, RecyclerView filesContainerRecyclerView) {
    super(_bindingComponent, _root, 1);
    this.annotationText1 = annotationText1;
    this.annotationText2 = annotationText2;
    this.annotationText3 = annotationText3;
    this.annotationText4 = annotationText4;
    this.buttonLoadFile = buttonLoadFile;
    this.buttonSend = buttonSend;
    this.commentEditText = commentEditText;
    this.filesContainerRecyclerView = filesContainerRecyclerView;
  }

  public abstract void setState(@Nullable ProjectFormViewState state);
  @Nullable public ProjectFormViewState getState() { return mState; }
}
