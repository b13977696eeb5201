/*
 * Declares data-layer bindings. The two database helpers are kept once per component, while the
 * two services and the Realm are created anew for each injection because they carry no scope.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.persistence.DatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelperImpl;
import com.mivenia.android.lib_base_data.security.RealmWrapper;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

  /**
   * The helper is built from the application the graph supplies, so the component must be able to
   * provide BaseDataApplication.
   */
  @Provides
  @Singleton
  protected DatabaseHelper provideDatabaseHelper(BaseDataApplication application) {
    return new DatabaseHelper(application);
  }

  @Provides
  @Singleton
  protected OfflineDatabaseHelper provideOfflineOfflineDatabaseHelper() {
    return new OfflineDatabaseHelperImpl();
  }

    @Provides
    CachedResourceMetaDataService provideCachedResourceMetaDataService() {
        return new CachedResourceMetaDataService();
    }

    @Provides
    ChangeLogService provideChangeLogService(){
      return new ChangeLogService();
    }

    /**
     * Unscoped, so every injection point triggers its own call to getDefaultInstance.
     */
    @Provides
    Realm provideRealm(){ return RealmWrapper.INSTANCE.getDefaultInstance();}
}
