/*
 * Sets the four @Inject fields of ExportService from javax.inject Providers. The constructor or
 * create captures one provider per field; injectMembers then calls get() on each and assigns the
 * results in order: data service, Gson, Context, RecordSyncUtils. The static inject methods each
 * write one field directly, which works because those fields are not private and this class shares
 * ExportService's package.
 */
package com.mivenia.android.lib_base_data.persistence.sync.export;

import android.content.Context;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExportService_MembersInjector implements MembersInjector<ExportService> {
  private final Provider<XVDataService> mXvDataServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  public ExportService_MembersInjector(Provider<XVDataService> mXvDataServiceProvider,
      Provider<Gson> gsonProvider, Provider<Context> mContextProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    this.mXvDataServiceProvider = mXvDataServiceProvider;
    this.gsonProvider = gsonProvider;
    this.mContextProvider = mContextProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ExportService> create(
      Provider<XVDataService> mXvDataServiceProvider, Provider<Gson> gsonProvider,
      Provider<Context> mContextProvider, Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    return new ExportService_MembersInjector(mXvDataServiceProvider, gsonProvider, mContextProvider, recordSyncUtilsProvider);
  }

  /**
   * Every call asks each provider again, so whether instances are shared depends on how each
   * provider is scoped.
   */
  @Override
  public void injectMembers(ExportService instance) {
    injectMXvDataService(instance, mXvDataServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
  }

  /**
   * The annotation names the exact ExportService field that this method writes.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.persistence.sync.export.ExportService.mXvDataService")
  public static void injectMXvDataService(ExportService instance, XVDataService mXvDataService) {
    instance.mXvDataService = mXvDataService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.persistence.sync.export.ExportService.gson")
  public static void injectGson(ExportService instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.persistence.sync.export.ExportService.mContext")
  public static void injectMContext(ExportService instance, Context mContext) {
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.persistence.sync.export.ExportService.recordSyncUtils")
  public static void injectRecordSyncUtils(ExportService instance, RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }
}
