/*
 * Fills the xvDataService field of a ThumbnailDownloadManager from a Provider: the constructor or
 * create stores the provider, and each injectMembers call takes a value from it with get and
 * writes that value into the field through the static injectXvDataService.
 */
package com.mivenia.android.lib_base_ui.managers;

import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ThumbnailDownloadManager_MembersInjector implements MembersInjector<ThumbnailDownloadManager> {
  private final Provider<XVDataService> xvDataServiceProvider;

  public ThumbnailDownloadManager_MembersInjector(Provider<XVDataService> xvDataServiceProvider) {
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  public static MembersInjector<ThumbnailDownloadManager> create(
      Provider<XVDataService> xvDataServiceProvider) {
    return new ThumbnailDownloadManager_MembersInjector(xvDataServiceProvider);
  }

  @Override
  public void injectMembers(ThumbnailDownloadManager instance) {
    // get runs on every injection, so whether separate managers share one service depends on how
    // the provider is bound.
    injectXvDataService(instance, xvDataServiceProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.managers.ThumbnailDownloadManager.xvDataService")
  public static void injectXvDataService(ThumbnailDownloadManager instance,
      XVDataService xvDataService) {
    // The field is protected, and this assignment compiles because this class sits in the same
    // package as ThumbnailDownloadManager.
    instance.xvDataService = xvDataService;
  }
}
