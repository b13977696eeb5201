/*
 * Builds CheckboxDialogFragmentViewModel objects for Dagger: get and newInstance create a new view
 * model with no dependencies on every call, while create returns one shared factory.
 */
package com.mivenia.android.lib_forms_ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckboxDialogFragmentViewModel_Factory implements Factory<CheckboxDialogFragmentViewModel> {
  @Override
  public CheckboxDialogFragmentViewModel get() {
    return newInstance();
  }

  public static CheckboxDialogFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckboxDialogFragmentViewModel newInstance() {
    return new CheckboxDialogFragmentViewModel();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the shared factory is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final CheckboxDialogFragmentViewModel_Factory INSTANCE = new CheckboxDialogFragmentViewModel_Factory();
  }
}
