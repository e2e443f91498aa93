/*
 * Abstract view holder for the PIN-code screen, exposing its title, description and bottom text
 * views, the digit keyboard and the PIN indicator view as final fields that the constructor fills
 * once.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.biometry.MonoPinCodeView;
import com.syvivex.b2b.ui.biometry.keyboardMono.WhiteBitKeyboard;

public abstract class FragmentPinCodeMonoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WhiteBitKeyboard viewKeyboard;

  @NonNull
  public final MonoPinCodeView viewPinCode;

  /**
   * The five views arrive already found. The super call registers zero observable local fields, so
   * no data change here can trigger a rebind.
   */
  public FragmentPinCodeMonoBinding(Object _bindingComponent, View _root,
      AppCompatTextView tvBottom, AppCompatTextView tvDescription, AppCompatTextView tvTitle,
      WhiteBitKeyboard viewKeyboard, MonoPinCodeView viewPinCode) {
    super(_bindingComponent, _root, 0);
    this.tvBottom = tvBottom;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewKeyboard = viewKeyboard;
    this.viewPinCode = viewPinCode;
  }
}
