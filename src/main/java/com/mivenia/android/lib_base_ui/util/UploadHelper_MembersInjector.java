/*
 * Supplies UploadHelper with its RecordSyncUtils by writing the field straight from a javax.inject
 * Provider; create and the constructor only keep that provider.
 */
package com.mivenia.android.lib_base_ui.util;

import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;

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
public final class UploadHelper_MembersInjector implements MembersInjector<UploadHelper> {
  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  public UploadHelper_MembersInjector(Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
  }

  public static MembersInjector<UploadHelper> create(
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    return new UploadHelper_MembersInjector(recordSyncUtilsProvider);
  }

  @Override
  public void injectMembers(UploadHelper instance) {
    // The provider is asked again on every injection, so whether helpers share one RecordSyncUtils
    // depends on its binding.
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.util.UploadHelper.recordSyncUtils")
  public static void injectRecordSyncUtils(UploadHelper instance,
      RecordSyncUtils recordSyncUtils) {
    // Writes the package-private field directly, which works only because this class shares
    // UploadHelper's package.
    instance.recordSyncUtils = recordSyncUtils;
  }
}
