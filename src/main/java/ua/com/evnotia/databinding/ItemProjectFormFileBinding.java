/*
 * Declares the expand icon and three text views of a file row, plus a bindable UserFile that the
 * subclass's setFile stores and writes to the name, size and type texts.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.UserFile;

public abstract class ItemProjectFormFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textFileType;

  @Bindable
  public UserFile mFile;

  public ItemProjectFormFileBinding(Object _bindingComponent, View _root,
      ImageView imageExpand, TextView textFileName, TextView textFileSize, TextView textFileType) {
    // No local observable slots are reserved; the file is a plain object, so only setFile triggers
    // a rebind and changes inside UserFile do not.
    super(_bindingComponent, _root, 0);
    this.imageExpand = imageExpand;
    this.textFileName = textFileName;
    this.textFileSize = textFileSize;
    this.textFileType = textFileType;
  }

  public abstract void setFile(@Nullable UserFile file);
  @Nullable public UserFile getFile() { return mFile; }
}
