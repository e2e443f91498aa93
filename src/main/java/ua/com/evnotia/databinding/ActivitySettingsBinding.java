/*
 * Holds the settings screen's views: switches for auto catalog update, PIN code and biometrics,
 * spinners for update days, update time, language and swipe direction, a save button, a toolbar,
 * two labels and a divider. It declares no bindable variables, so it only gives code typed access
 * to these views, which the constructor stores once.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract, so instances come from a subclass, which passes the twelve views in the constructor's
 * parameter order.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoCatalogUpdateField;

  @NonNull
  public final TextView autoCatalogUpdateFieldTip;

  @NonNull
  public final View dividerAutoCatalogUpdate;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinnerAutoCatalogUpdateDays;

  @NonNull
  public final Spinner spinnerAutoCatalogUpdateTime;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final Spinner spinnerSwipeDirection;

  @NonNull
  public final SwitchMaterial switchAutoCatalogUpdateEnabled;

  @NonNull
  public final SwitchMaterial switchPinCode;

  @NonNull
  public final SwitchMaterial switchUseBiometrics;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySettingsBinding(Object _bindingComponent, View _root,
      TextView autoCatalogUpdateField, TextView autoCatalogUpdateFieldTip,
      View dividerAutoCatalogUpdate, Button saveButton, Spinner spinnerAutoCatalogUpdateDays,
      Spinner spinnerAutoCatalogUpdateTime, Spinner spinnerLanguage, Spinner spinnerSwipeDirection,
      SwitchMaterial switchAutoCatalogUpdateEnabled, SwitchMaterial switchPinCode,
      SwitchMaterial switchUseBiometrics, Toolbar toolbar) {
    // Zero observable slots: nothing here registers for change callbacks, so the views change only
    // when other code sets them directly.
    super(_bindingComponent, _root, 0);
    this.autoCatalogUpdateField = autoCatalogUpdateField;
    this.autoCatalogUpdateFieldTip = autoCatalogUpdateFieldTip;
    this.dividerAutoCatalogUpdate = dividerAutoCatalogUpdate;
    this.saveButton = saveButton;
    this.spinnerAutoCatalogUpdateDays = spinnerAutoCatalogUpdateDays;
    this.spinnerAutoCatalogUpdateTime = spinnerAutoCatalogUpdateTime;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerSwipeDirection = spinnerSwipeDirection;
    this.switchAutoCatalogUpdateEnabled = switchAutoCatalogUpdateEnabled;
    this.switchPinCode = switchPinCode;
    this.switchUseBiometrics = switchUseBiometrics;
    this.toolbar = toolbar;
  }
}
