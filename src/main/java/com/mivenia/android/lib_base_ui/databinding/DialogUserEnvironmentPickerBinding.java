/*
 * Gives typed access to the environment picker dialog's title, sub-domain field, preview text and
 * two buttons through data binding. Each inflate and bind overload ends in the variant that takes
 * a binding component, using the default component from DataBindingUtil when none is passed.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * both with the dialog_user_environment_picker layout id.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.lib_base_ui.R;

public abstract class DialogUserEnvironmentPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView envDialogEnvPreview;

  @NonNull
  public final Button envDialogNegativeButton;

  @NonNull
  public final Button envDialogPositiveButton;

  @NonNull
  public final TextView envDialogTitle;

  @NonNull
  public final EditText environmentSubDomain;

  protected DialogUserEnvironmentPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView envDialogEnvPreview, Button envDialogNegativeButton,
      Button envDialogPositiveButton, TextView envDialogTitle, EditText environmentSubDomain) {
    // The superclass keeps the component, the root view and the count of observed local fields;
    // the view fields are set after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.envDialogEnvPreview = envDialogEnvPreview;
    this.envDialogNegativeButton = envDialogNegativeButton;
    this.envDialogPositiveButton = envDialogPositiveButton;
    this.envDialogTitle = envDialogTitle;
    this.environmentSubDomain = environmentSubDomain;
  }

  @NonNull
  public static DialogUserEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the layout is inflated on its own, the same as the deprecated
    // overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserEnvironmentPickerBinding>inflateInternal(inflater, R.layout.dialog_user_environment_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUserEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view hierarchy that the caller must
    // add to a window or parent itself.
    return ViewDataBinding.<DialogUserEnvironmentPickerBinding>inflateInternal(inflater, R.layout.dialog_user_environment_picker, null, false, component);
  }

  public static DialogUserEnvironmentPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserEnvironmentPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding to create for the view, and the result is
    // cast to this type.
    return (DialogUserEnvironmentPickerBinding)bind(component, view, R.layout.dialog_user_environment_picker);
  }
}
