/*
 * Supplies a GridViewFragment's analytics repository, script engine and data service by taking one
 * object from each of three providers and writing it straight into the fragment's fields.
 * injectMembers sets all three, while the static per-field methods let a caller set any one field
 * alone.
 */
package com.mivenia.android.ui.view.grid.fragment;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GridViewFragment_MembersInjector implements MembersInjector<GridViewFragment> {
  /**
   * The providers are stored rather than their values, so each injectMembers call asks them again;
   * whether that yields a new or a shared object depends on the provider's scope.
   */
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<WebViewScriptEngine> scriptEngineProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  public GridViewFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.scriptEngineProvider = scriptEngineProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  public static MembersInjector<GridViewFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    // Static factory with the same effect as calling the constructor.
    return new GridViewFragment_MembersInjector(firebaseAnalyticsRepositoryProvider, scriptEngineProvider, xvDataServiceProvider);
  }

  @Override
  public void injectMembers(GridViewFragment instance) {
    // Each call overwrites whatever these fields held, in the order analytics repository, script
    // engine, data service.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectScriptEngine(instance, scriptEngineProvider.get());
    injectXvDataService(instance, xvDataServiceProvider.get());
  }

  /**
   * The annotation records which fragment field this method writes.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.fragment.GridViewFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(GridViewFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.fragment.GridViewFragment.scriptEngine")
  public static void injectScriptEngine(GridViewFragment instance,
      WebViewScriptEngine scriptEngine) {
    instance.scriptEngine = scriptEngine;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.fragment.GridViewFragment.xvDataService")
  public static void injectXvDataService(GridViewFragment instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }
}
