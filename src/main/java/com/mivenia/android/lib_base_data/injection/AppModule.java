/*
 * Dagger module that supplies the application passed to its constructor, that application's
 * Context, and several app-wide @Singleton services, some built here and some taken from their
 * classes' own getInstance accessors.
 */
package com.mivenia.android.lib_base_data.injection;

import android.content.Context;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_data.injection.providers.UuidFactoryProvider;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.notifications.XVNotificationManager;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl;
import com.mivenia.android.lib_base_data.test.IdlingResourceManager;
import com.mivenia.android.lib_base_data.util.UuidFactoryInterface;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Assigned once by the constructor and read by every provider; a null application makes
     * provideTrackViaApplication fail its factory's null check.
     */
    private BaseDataApplication mApplication;

    public AppModule(BaseDataApplication application) {
        mApplication = application;
    }

    @Provides @Singleton
    protected BaseDataApplication provideTrackViaApplication() {
        return mApplication;
    }

    @Provides @Singleton
    protected Context provideApplicationContext() {
        return mApplication.getApplicationContext();
    }

    @Provides @Singleton
    protected RecordSyncUtils provideOfflineUtils() {
        // Binds the RecordSyncUtils interface to a RecordSyncUtilsImpl created here, one per
        // component.
        return new RecordSyncUtilsImpl();
    }

    @Provides @Singleton
    protected UuidFactoryInterface provideUuidFactoryInterface() {
        // Builds a UuidFactoryProvider only to call get() once; the component then shares that
        // result.
        return new UuidFactoryProvider().get();
    }

    @Provides @Singleton
    protected GlobalSettingsManager provideGlobalSettingsManager() {
        // Reuses GlobalSettingsManager's getInstance with the application instead of constructing
        // one.
        return GlobalSettingsManager.getInstance(mApplication);
    }

    @Provides @Singleton
    protected XVNotificationManagerInterface provideXVNotificationManagerInterface() {
        return new XVNotificationManager(mApplication);
    }

    @Provides @Singleton
    protected IdlingResourceManager provideIdlingResourceManager() {
        // Same pattern for the idling-resource and error-mode helpers below: the component holds
        // whatever their getInstance returns.
        return IdlingResourceManager.getInstance();
    }

    @Provides @Singleton
    protected ErrorModeHandlerInterface provideErrorModeHandlerInterface() {
        return XVExceptionHandlerHelper.getInstance();
    }

}
