/*
 * Supplies EnvironmentPickerDialogFragmentViewModel through the Factory interface. create returns
 * one shared factory, and each get builds a fresh view model through newInstance, which takes no
 * dependencies.
 */
package com.mivenia.android.lib_base_ui.environmentDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentPickerDialogFragmentViewModel_Factory implements Factory<EnvironmentPickerDialogFragmentViewModel> {
  @Override
  public EnvironmentPickerDialogFragmentViewModel get() {
    return newInstance();
  }

  public static EnvironmentPickerDialogFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentPickerDialogFragmentViewModel newInstance() {
    return new EnvironmentPickerDialogFragmentViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE. Class
   * initialization then makes it a one-time step.
   */
  private static final class InstanceHolder {
    private static final EnvironmentPickerDialogFragmentViewModel_Factory INSTANCE = new EnvironmentPickerDialogFragmentViewModel_Factory();
  }
}
