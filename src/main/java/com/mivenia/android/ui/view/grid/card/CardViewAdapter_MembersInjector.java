/*
 * Dagger member injector that fills CardViewAdapter's xvDataService field. injectMembers takes one
 * XVDataService from the provider on each call and hands it to injectXvDataService, which assigns
 * the protected field directly because both classes share a package.
 */
package com.mivenia.android.ui.view.grid.card;

import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CardViewAdapter_MembersInjector implements MembersInjector<CardViewAdapter> {
  private final Provider<XVDataService> xvDataServiceProvider;

  public CardViewAdapter_MembersInjector(Provider<XVDataService> xvDataServiceProvider) {
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  @Override
  public void injectMembers(CardViewAdapter instance) {
    // The provider is asked on every injection, so its scope decides whether adapters share one
    // service instance.
    injectXvDataService(instance, xvDataServiceProvider.get());
  }

  public static MembersInjector<CardViewAdapter> create(Provider<XVDataService> xvDataServiceProvider) {
    return new CardViewAdapter_MembersInjector(xvDataServiceProvider);
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.card.CardViewAdapter.xvDataService")
  public static void injectXvDataService(CardViewAdapter instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }
}
