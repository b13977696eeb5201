/*
 * Supplies MultiSelectFragmentRepository objects to Dagger, each built around a multi-select data
 * service. get takes a service from the stored provider and passes it to newInstance, which calls
 * the repository constructor; create only wraps the provider. newInstance is public and static, so
 * code that already holds a data service can build a repository without any provider.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi;

import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiSelectFragmentRepository_Factory implements Factory<MultiSelectFragmentRepository> {
  private final Provider<MultiSelectDataService> multiSelectDataServiceProvider;

  public MultiSelectFragmentRepository_Factory(
      Provider<MultiSelectDataService> multiSelectDataServiceProvider) {
    this.multiSelectDataServiceProvider = multiSelectDataServiceProvider;
  }

  @Override
  public MultiSelectFragmentRepository get() {
    // A new repository is constructed on every call, because nothing here caches it.
    return newInstance(multiSelectDataServiceProvider.get());
  }

  public static MultiSelectFragmentRepository_Factory create(
      Provider<MultiSelectDataService> multiSelectDataServiceProvider) {
    return new MultiSelectFragmentRepository_Factory(multiSelectDataServiceProvider);
  }

  public static MultiSelectFragmentRepository newInstance(
      MultiSelectDataService multiSelectDataService) {
    return new MultiSelectFragmentRepository(multiSelectDataService);
  }
}
