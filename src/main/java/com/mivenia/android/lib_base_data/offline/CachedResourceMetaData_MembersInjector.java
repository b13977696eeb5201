/*
 * Dagger-generated injector that sets the package-visible recordSyncUtils field of a
 * CachedResourceMetaData. It takes the value from a provider each time injectMembers runs.
 */
package com.mivenia.android.lib_base_data.offline;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CachedResourceMetaData_MembersInjector implements MembersInjector<CachedResourceMetaData> {
  // Holds the provider itself rather than a value, so each injection asks it again.
  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  public CachedResourceMetaData_MembersInjector(Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
  }

  public static MembersInjector<CachedResourceMetaData> create(
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    return new CachedResourceMetaData_MembersInjector(recordSyncUtilsProvider);
  }

  @Override
  public void injectMembers(CachedResourceMetaData instance) {
    // Calls get() once per instance injected. Whether instances share one RecordSyncUtils depends
    // on how the provider is scoped.
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.CachedResourceMetaData.recordSyncUtils")
  public static void injectRecordSyncUtils(CachedResourceMetaData instance,
      RecordSyncUtils recordSyncUtils) {
    // Plain field assignment, which works because the field is not private and this class sits in
    // the same package.
    instance.recordSyncUtils = recordSyncUtils;
  }
}
