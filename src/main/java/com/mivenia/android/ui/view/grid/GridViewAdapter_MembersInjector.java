/*
 * Puts the two data services into a GridViewAdapter's fields, reading each from its own Provider
 * at the moment of injection. The adapter's constructor reaches this through the app component's
 * inject call. It sets xvDataService first and then changeLogService, and the static setters
 * assign each field directly.
 */
package com.mivenia.android.ui.view.grid;

import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GridViewAdapter_MembersInjector implements MembersInjector<GridViewAdapter> {
  /**
   * Each injectMembers call asks these providers for an instance; whether that instance is shared
   * depends on the binding's scope.
   */
  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<ChangeLogService> changeLogServiceProvider;

  public GridViewAdapter_MembersInjector(Provider<XVDataService> xvDataServiceProvider,
      Provider<ChangeLogService> changeLogServiceProvider) {
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.changeLogServiceProvider = changeLogServiceProvider;
  }

  public static MembersInjector<GridViewAdapter> create(
      Provider<XVDataService> xvDataServiceProvider,
      Provider<ChangeLogService> changeLogServiceProvider) {
    return new GridViewAdapter_MembersInjector(xvDataServiceProvider, changeLogServiceProvider);
  }

  @Override
  public void injectMembers(GridViewAdapter instance) {
    // Works directly on the adapter's protected fields, which this class can reach because it is
    // in the same package.
    injectXvDataService(instance, xvDataServiceProvider.get());
    injectChangeLogService(instance, changeLogServiceProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.GridViewAdapter.xvDataService")
  public static void injectXvDataService(GridViewAdapter instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.GridViewAdapter.changeLogService")
  public static void injectChangeLogService(GridViewAdapter instance,
      ChangeLogService changeLogService) {
    instance.changeLogService = changeLogService;
  }
}
