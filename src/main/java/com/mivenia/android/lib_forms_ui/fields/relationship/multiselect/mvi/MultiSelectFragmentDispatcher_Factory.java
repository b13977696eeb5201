/*
 * Supplies MultiSelectFragmentDispatcher objects to Dagger, building each one around a repository.
 * get fetches a repository from the stored provider and passes it to newInstance, which calls the
 * constructor; create only wraps the provider. Each get call constructs a new dispatcher, so a
 * single shared dispatcher would have to come from caching outside this class.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiSelectFragmentDispatcher_Factory implements Factory<MultiSelectFragmentDispatcher> {
  private final Provider<MultiSelectFragmentRepository> repositoryProvider;

  public MultiSelectFragmentDispatcher_Factory(
      Provider<MultiSelectFragmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MultiSelectFragmentDispatcher get() {
    return newInstance(repositoryProvider.get());
  }

  public static MultiSelectFragmentDispatcher_Factory create(
      Provider<MultiSelectFragmentRepository> repositoryProvider) {
    return new MultiSelectFragmentDispatcher_Factory(repositoryProvider);
  }

  public static MultiSelectFragmentDispatcher newInstance(
      MultiSelectFragmentRepository repository) {
    return new MultiSelectFragmentDispatcher(repository);
  }
}
