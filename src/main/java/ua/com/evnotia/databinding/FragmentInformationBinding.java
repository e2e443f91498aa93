/*
 * Abstract binding for the information fragment layout that stores ten view references supplied by
 * a subclass: two LinearLayout call buttons and eight TextViews. It declares no variables and
 * passes zero observable fields to ViewDataBinding.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonCall;

  @NonNull
  public final LinearLayout buttonCall2;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textAds;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textCertifications;

  @NonNull
  public final TextView textDeveloper;

  @NonNull
  public final TextView textInstructions;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textReview;

  /**
   * Arguments are stored exactly in the order received, so a subclass must pass the views in this
   * order.
   */
  public FragmentInformationBinding(Object _bindingComponent, View _root,
      LinearLayout buttonCall, LinearLayout buttonCall2, TextView textAbout, TextView textAds,
      TextView textAppVersion, TextView textCertifications, TextView textDeveloper,
      TextView textInstructions, TextView textPrivacyPolicy, TextView textReview) {
    // Zero means no observable fields are registered for this layout.
    super(_bindingComponent, _root, 0);
    this.buttonCall = buttonCall;
    this.buttonCall2 = buttonCall2;
    this.textAbout = textAbout;
    this.textAds = textAds;
    this.textAppVersion = textAppVersion;
    this.textCertifications = textCertifications;
    this.textDeveloper = textDeveloper;
    this.textInstructions = textInstructions;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textReview = textReview;
  }
}
