/*
 * Builds UploadRequest instances for injection. get reads the context, app id, table id and file
 * from the four providers on every call, so each call yields a new request with its own random
 * upload id. newInstance constructs directly from the values it is given, and create wraps the
 * providers in a new factory.
 */
package com.mivenia.android.lib_base_data.upload;

import android.content.Context;

import com.mivenia.android.lib_base_data.network.request.RecordDataFile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadRequest_Factory implements Factory<UploadRequest> {
  private final Provider<Context> contextProvider;

  private final Provider<Long> appIdProvider;

  private final Provider<Long> tableIdProvider;

  private final Provider<RecordDataFile> fileDataProvider;

  /**
   * Providers are only stored here; none is read until get is called.
   */
  public UploadRequest_Factory(
      Provider<Context> contextProvider, Provider<Long> appIdProvider,
      Provider<Long> tableIdProvider,
      Provider<RecordDataFile> fileDataProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.tableIdProvider = tableIdProvider;
    this.fileDataProvider = fileDataProvider;
  }

  @Override
  public UploadRequest get() {
    return newInstance(
        contextProvider.get(), appIdProvider.get(), tableIdProvider.get(), fileDataProvider.get());
  }

  public static UploadRequest_Factory create(
      Provider<Context> contextProvider, Provider<Long> appIdProvider,
      Provider<Long> tableIdProvider,
      Provider<RecordDataFile> fileDataProvider) {
    return new UploadRequest_Factory(contextProvider, appIdProvider, tableIdProvider, fileDataProvider);
  }

  /**
   * Bypasses the providers; the caller supplies every constructor argument.
   */
  public static UploadRequest newInstance(
      Context context,
      Long appId,
      Long tableId,
      RecordDataFile fileData) {
    return new UploadRequest(context, appId, tableId, fileData);
  }
}
