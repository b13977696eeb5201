/*
 * Fills the seven injected fields of an already constructed XVDataService as Dagger's
 * members-injection step. The constructor or create() stores one Provider per dependency without
 * resolving it. injectMembers() then calls get() on each provider in turn and passes the value to
 * a matching static inject method that writes the field directly. The static methods are public,
 * so one field can be set without touching the others.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.content.Context;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call asks for values again; whether
 * get() returns a shared or a new object depends on the provider's scope.
 */
@QualifierMetadata
@DaggerGenerated
public final class XVDataService_MembersInjector implements MembersInjector<XVDataService> {
  /**
   * One provider per injected field; the names and order match the constructor parameters and the
   * calls in injectMembers.
   */
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmRecordService> realmRecordServiceProvider;

  private final Provider<ChangeLogService> changeLogServiceProvider;

  private final Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider;

  private final Provider<XVGsonConverter> xvGsonConverterProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  /**
   * Only stores the providers; no dependency is created or looked up until injectMembers runs.
   */
  public XVDataService_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<XVGsonConverter> xvGsonConverterProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.contextProvider = contextProvider;
    this.realmRecordServiceProvider = realmRecordServiceProvider;
    this.changeLogServiceProvider = changeLogServiceProvider;
    this.cachedResourceMetaDataServiceProvider = cachedResourceMetaDataServiceProvider;
    this.xvGsonConverterProvider = xvGsonConverterProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<XVDataService> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<XVGsonConverter> xvGsonConverterProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    return new XVDataService_MembersInjector(trackViaServiceProvider, contextProvider, realmRecordServiceProvider, changeLogServiceProvider, cachedResourceMetaDataServiceProvider, xvGsonConverterProvider, recordSyncUtilsProvider);
  }

  @Override
  public void injectMembers(XVDataService instance) {
    // Resolves and assigns the fields in a fixed order. If a provider throws, the fields already
    // assigned keep their values and the later ones stay unset.
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectRealmRecordService(instance, realmRecordServiceProvider.get());
    injectChangeLogService(instance, changeLogServiceProvider.get());
    injectCachedResourceMetaDataService(instance, cachedResourceMetaDataServiceProvider.get());
    injectXvGsonConverter(instance, xvGsonConverterProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
  }

  /**
   * The annotation records the full name of the target field. The assignment writes that field
   * directly, so it must not be private.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.cachedResourceMetaDataService")
  public static void injectCachedResourceMetaDataService(XVDataService instance,
      CachedResourceMetaDataService cachedResourceMetaDataService) {
    instance.cachedResourceMetaDataService = cachedResourceMetaDataService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.changeLogService")
  public static void injectChangeLogService(XVDataService instance,
      ChangeLogService changeLogService) {
    instance.changeLogService = changeLogService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.context")
  public static void injectContext(XVDataService instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.realmRecordService")
  public static void injectRealmRecordService(XVDataService instance,
      RealmRecordService realmRecordService) {
    instance.realmRecordService = realmRecordService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.recordSyncUtils")
  public static void injectRecordSyncUtils(XVDataService instance,
      RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.trackViaService")
  public static void injectTrackViaService(XVDataService instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.XVDataService.xvGsonConverter")
  public static void injectXvGsonConverter(XVDataService instance,
      XVGsonConverter xvGsonConverter) {
    instance.xvGsonConverter = xvGsonConverter;
  }
}
