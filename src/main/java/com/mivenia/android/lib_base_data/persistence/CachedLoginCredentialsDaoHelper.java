/*
 * Thin static wrappers over the ORMLite CachedLoginCredentials DAO, keyed by a String id (the
 * email in the lookup and delete calls), each getting the DAO from the injected DatabaseHelper on
 * every call.
 */
package com.mivenia.android.lib_base_data.persistence;

import com.j256.ormlite.dao.Dao;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.persistence.model.CachedLoginCredentials;

import java.sql.SQLException;

import timber.log.Timber;

public class CachedLoginCredentialsDaoHelper {
    public static CachedLoginCredentials addUpdateCredential(String userName, String password) {
        try {
            Dao<CachedLoginCredentials, String> accountResourceDao = BaseDataInjector.getInstance().getAppComponent().getDatabaseHelper().getCachedLoginCredentialsDao();
            CachedLoginCredentials obj = new CachedLoginCredentials(userName, password);
            // createOrUpdate inserts when no row has this object's id and otherwise overwrites
            // that row, so saving the same id twice leaves one row holding the newer values.
            accountResourceDao.createOrUpdate(obj);
            return obj;
        } catch (SQLException e) {
            // Returns null on failure without logging, unlike getCredentialByEmail.
            return null;
        }
    }

    public static void deleteCredentialsByEmail(String email) {
        try {
            Dao<CachedLoginCredentials, String> accountResourceDao = BaseDataInjector.getInstance().getAppComponent().getDatabaseHelper().getCachedLoginCredentialsDao();
            // Deleting an id that has no row changes nothing. A SQLException is swallowed, so
            // callers cannot tell failure from success.
            accountResourceDao.deleteById(email);
        } catch (SQLException e) {
        }
    }

    public static CachedLoginCredentials getCredentialByEmail(String email) {
        try {
            Dao<CachedLoginCredentials, String> accountResourceDao = BaseDataInjector.getInstance().getAppComponent().getDatabaseHelper().getCachedLoginCredentialsDao();
            return accountResourceDao.queryForId(email);
        } catch (SQLException e) {
            Timber.e(e.getMessage());
            return null;
        }
    }

}
