/*
 * Fills a SchedulerFragment's data service and Gson fields from Dagger providers. The constructor
 * or create stores both providers, and injectMembers takes one instance from each at call time and
 * writes it through the static injectors. Those injectors can also set a single field on their
 * own.
 */
package com.mivenia.android.ui.view.grid.scheduler;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata({})
@DaggerGenerated
public final class SchedulerFragment_MembersInjector implements MembersInjector<SchedulerFragment> {
  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<Gson> gsonProvider;

  public SchedulerFragment_MembersInjector(Provider<XVDataService> xvDataServiceProvider,
      Provider<Gson> gsonProvider) {
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SchedulerFragment> create(
      Provider<XVDataService> xvDataServiceProvider, Provider<Gson> gsonProvider) {
    return new SchedulerFragment_MembersInjector(xvDataServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SchedulerFragment instance) {
    // Both providers are queried again on each injectMembers call, so whether instances are shared
    // depends on their scope.
    injectXvDataService(instance, xvDataServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  // The annotation names the field written here, and the direct assignment means that field cannot
  // be private.
  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.scheduler.SchedulerFragment.xvDataService")
  public static void injectXvDataService(SchedulerFragment instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.scheduler.SchedulerFragment.gson")
  public static void injectGson(SchedulerFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
