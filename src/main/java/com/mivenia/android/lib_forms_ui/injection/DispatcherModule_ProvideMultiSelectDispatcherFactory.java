/*
 * Supplies MultiSelectFragmentDispatcher to Dagger. It takes a repository from its provider and
 * passes it to DispatcherModule.provideMultiSelectDispatcher.
 */
package com.mivenia.android.lib_forms_ui.injection;

import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata is read by the component; this class keeps no cached instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DispatcherModule_ProvideMultiSelectDispatcherFactory implements Factory<MultiSelectFragmentDispatcher> {
  private final DispatcherModule module;

  private final Provider<MultiSelectFragmentRepository> multiSelectFragmentRepositoryProvider;

  public DispatcherModule_ProvideMultiSelectDispatcherFactory(DispatcherModule module,
      Provider<MultiSelectFragmentRepository> multiSelectFragmentRepositoryProvider) {
    this.module = module;
    this.multiSelectFragmentRepositoryProvider = multiSelectFragmentRepositoryProvider;
  }

  @Override
  public MultiSelectFragmentDispatcher get() {
    // Each call pulls a fresh repository from the provider and calls the module again, so any
    // sharing comes from the component.
    return provideMultiSelectDispatcher(module, multiSelectFragmentRepositoryProvider.get());
  }

  public static DispatcherModule_ProvideMultiSelectDispatcherFactory create(DispatcherModule module,
      Provider<MultiSelectFragmentRepository> multiSelectFragmentRepositoryProvider) {
    return new DispatcherModule_ProvideMultiSelectDispatcherFactory(module, multiSelectFragmentRepositoryProvider);
  }

  public static MultiSelectFragmentDispatcher provideMultiSelectDispatcher(DispatcherModule module,
      MultiSelectFragmentRepository repository) {
    // If the module returns null, this throws instead of handing null to an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideMultiSelectDispatcher(repository));
  }
}
