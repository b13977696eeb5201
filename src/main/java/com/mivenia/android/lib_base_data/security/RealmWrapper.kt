/*
 * Holds the process-wide default Realm configuration for the signed-in account. initRealm sets it
 * once, from the account id, and only when the user is authenticated. getDefaultInstance calls
 * initRealm lazily, then opens the default instance. If that instance fails the version check or
 * anything throws, it falls back to reInitRealm. destroyRealm deletes offline records and clears
 * isRealmInitialized, so the next access initializes again. initRealm and getDefaultInstance are
 * synchronized on the object; destroyRealm is not.
 */
package com.mivenia.android.lib_base_data.security

import android.content.Context

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.network.data.RealmSyncUtils

import io.realm.Realm
import io.realm.RealmConfiguration

import timber.log.Timber

/**
 *
 * This class provides a Singleton wrapper for the Realm default instance. It initializes Realm with the
 * configuration of the current account and reinitializes it when the default instance is not usable.
 *
 */
public object RealmWrapper {

    /**
     * Volatile so that destroyRealm, which is not synchronized, and the synchronized methods see
     * each other's writes to this flag.
     */
    @Volatile
    var isRealmInitialized = false

    @JvmStatic
    fun destroyRealm(destroy: Boolean, accountId: Long) {
        // When destroy is false nothing happens and the flag keeps its value.
        if (destroy) {
            // Reuses the current default configuration if one is set and only otherwise builds one
            // for accountId, so accountId can be ignored.
            Realm.setDefaultConfiguration(getRealmDefaultConfiguration(accountId))
            val realm = Realm.getDefaultInstance()
            RealmSyncUtils.deleteOfflineRecords(realm)
            realm.close()
            // Clearing the flag makes the next getDefaultInstance call run initRealm again.
            isRealmInitialized = false
        }
    }

    @JvmStatic
    @Synchronized
    fun initRealm(callback: RealmInitCallback? = null) {
        val context = BaseDataInjector.getInstance().appComponent.appContext

        // Prefers the already-initialized singleton and falls back to the injected one otherwise.
        val sessionCoordinatorManager = if (SessionCoordinatorManager.isInitialized) {
            SessionCoordinatorManager.instance
        }
        else {
            BaseDataInjector.getInstance().appComponent.sessionCoordinatorManager
        }


        // only initialize if not already initialized
        if (isRealmInitialized) { callback?.realmInitialized(); return }

        // only init Realm if we are authenticated
        if (sessionCoordinatorManager.authCoordinator.isAuthUser) {
            Realm.init(context)
            Realm.setDefaultConfiguration(RealmConfigurationFactory.generate(context, sessionCoordinatorManager.getAccountId()))
        } else {
            // Unauthenticated: returns without calling the callback and leaves the flag false, so
            // a later call retries.
            return
        }

        // The callback runs before the flag is set.
        callback?.realmInitialized()
        isRealmInitialized = true
    }

    /**
     * Unlike initRealm, this neither checks the authentication state nor sets isRealmInitialized.
     */
    private fun reInitRealm(): Realm {
        val context = BaseDataInjector.getInstance().appComponent.appContext
        Realm.init(context)

        val sessionCoordinatorManager = SessionCoordinatorManager.instance
        val configuration = RealmConfigurationFactory.generate(context, sessionCoordinatorManager.getAccountId())
        Realm.setDefaultConfiguration(configuration)
        // Logs whether the stored default is the same object as the configuration just built.
        Timber.i(
            "Has RealmDefaultConfigurationBeenUpdated${
                if (configuration === Realm.getDefaultConfiguration()) "true" else "false"
            }"
        )

        return Realm.getDefaultInstance()
    }

    /**
     * Gets the default instance of Realm and performs some additional checks not usually performed with a call
     * to [Realm.getDefaultInstance].
     */
    @Synchronized
    fun getDefaultInstance(): Realm {
        return try {
            if (!isRealmInitialized) initRealm()
            val realm = Realm.getDefaultInstance()


            // Any opened instance whose version is not 5 is closed and replaced with one from a
            // freshly set configuration.
            if (realm.version != 5L) {
                Timber.i("Must reinitialize Realm because version ${realm.version} != 5")
                realm.close()
                return reInitRealm()
            } else {
                realm
            }
        } catch (throwable: Throwable) {
            // Catches failures from initRealm or opening the instance; a failure inside
            // reInitRealm here propagates to the caller.
            Timber.e(throwable, "Realm reinitialize caught an exception. Trying to reinitialize Realm again.")
            reInitRealm()
        }
    }

    @Synchronized
    fun getRealmDefaultConfiguration(accountId: Long): RealmConfiguration {
        // Returns an existing default without comparing it to accountId.
        return Realm.getDefaultConfiguration() ?: run {
            val context = BaseDataInjector.getInstance().appComponent.appContext
            RealmConfigurationFactory.generate(context, accountId)
        }
    }

    interface RealmInitCallback {
        fun realmInitialized()
    }
}
