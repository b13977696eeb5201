/*
 * Supplies MultiSelectFragmentRepository to Dagger. It takes a MultiSelectDataService from its
 * provider and passes it to RepositoryModule.provideMultiSelectRepository.
 */
package com.mivenia.android.lib_forms_ui.injection;

import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata is read by the component; this class itself caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMultiSelectRepositoryFactory implements Factory<MultiSelectFragmentRepository> {
  private final RepositoryModule module;

  private final Provider<MultiSelectDataService> multiSelectDataServiceProvider;

  public RepositoryModule_ProvideMultiSelectRepositoryFactory(RepositoryModule module,
      Provider<MultiSelectDataService> multiSelectDataServiceProvider) {
    this.module = module;
    this.multiSelectDataServiceProvider = multiSelectDataServiceProvider;
  }

  @Override
  public MultiSelectFragmentRepository get() {
    // Each call gets the service again and calls the module again, so any reuse comes from the
    // component.
    return provideMultiSelectRepository(module, multiSelectDataServiceProvider.get());
  }

  public static RepositoryModule_ProvideMultiSelectRepositoryFactory create(RepositoryModule module,
      Provider<MultiSelectDataService> multiSelectDataServiceProvider) {
    return new RepositoryModule_ProvideMultiSelectRepositoryFactory(module, multiSelectDataServiceProvider);
  }

  public static MultiSelectFragmentRepository provideMultiSelectRepository(RepositoryModule module,
      MultiSelectDataService mMultiSelectDataService) {
    // If the module returns null, this throws instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideMultiSelectRepository(mMultiSelectDataService));
  }
}
