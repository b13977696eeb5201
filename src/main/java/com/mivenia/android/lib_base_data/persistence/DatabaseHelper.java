/*
 * ORMLite SQLite helper for the local database, built with a precompiled table config from
 * R.raw.ormlite_config. onCreate builds the AccountResource, CachedLoginCredentials and
 * ResourceApp tables. onUpgrade creates any of them that are missing and adds the createForm
 * column for databases coming from versions 8 to 10. DAOs for two of the tables are created lazily
 * and cached in fields until close() drops them. AccountResourceDaoHelper reuses the same ALTER
 * statement to repair the column at query time.
 */
package com.mivenia.android.lib_base_data.persistence;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.persistence.model.AccountResource;
import com.mivenia.android.lib_base_data.persistence.model.CachedLoginCredentials;
import com.mivenia.android.lib_base_data.persistence.model.ResourceApp;

import java.sql.SQLException;

import javax.inject.Inject;

import timber.log.Timber;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this makes existing installs run onUpgrade, with their stored version passed as
     * oldVersion.
     */
    public static final int DATABASE_VERSION = 12;
    public static final String DATABASE_NAME = "TrackVia.db";

    // v11 migration, adds the createForm column to the AccountResource table.
    public static final String V_11_MIGRATION_SQL = "ALTER TABLE `AccountResource` ADD COLUMN createForm TINYINT;";

    private Dao<AccountResource, String> accountResourceDao = null;
    private Dao<CachedLoginCredentials, String> cachedLoginCredentialsDao = null;

    @Inject
    public DatabaseHelper(Application context) {
        // A null cursor factory selects SQLite's default.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }

    /**
     * True only when the direct cause's message starts with "no such table"; false when there is
     * no cause or it has no message.
     */
    public static boolean isNoSuchTableError(SQLException e) {
        if (e.getCause() != null) {
            if (e.getCause().getMessage() != null) {
                return e.getCause().getMessage().startsWith("no such table");
            }
        }
        return false;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cached DAOs makes the getters call getDao again after a close, instead of
        // reusing DAOs created before it.
        accountResourceDao = null;
        cachedLoginCredentialsDao = null;
    }

    public Dao<AccountResource, String> getAccountResourceDao() throws SQLException {
        if (accountResourceDao == null) {
            accountResourceDao = getDao(AccountResource.class);
        }
        return accountResourceDao;
    }

    public Dao<CachedLoginCredentials, String> getCachedLoginCredentialsDao() throws SQLException {
        if (cachedLoginCredentialsDao == null) {
            cachedLoginCredentialsDao = getDao(CachedLoginCredentials.class);
        }
        return cachedLoginCredentialsDao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, AccountResource.class);
            TableUtils.createTable(connectionSource, CachedLoginCredentials.class);
            TableUtils.createTable(connectionSource, ResourceApp.class);
        } catch (SQLException e) {
            Timber.e(e, e.getMessage());
            // Rethrown unchecked because onCreate cannot declare SQLException.
            throw new RuntimeException("Could not create database tables");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AccountResource.class);
            TableUtils.createTableIfNotExists(connectionSource, CachedLoginCredentials.class);
            TableUtils.createTableIfNotExists(connectionSource, ResourceApp.class);
            // Example: oldVersion 9 runs the ALTER; oldVersion 11 and oldVersion 7 both skip it.
            if (oldVersion < 11 && oldVersion >= 8) {
                getAccountResourceDao().executeRaw(V_11_MIGRATION_SQL);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error upgrading databases");
            throw new RuntimeException("Could not reset database tables on upgrade...");
        }
    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
    }
}
