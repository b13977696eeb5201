/*
 * Static lookups over the ORMLite AccountResource table, each getting the DAO from the
 * DatabaseHelper held by BaseDataInjector's app component on every call. findCreateFormId looks
 * for a create-form row. If its query fails because the createForm column is absent,
 * handleNoColumnException adds the column and the lookup runs again. getResourceTitle reads a row
 * by composite key and falls back to localized default strings when none exists;
 * getAppAgnosticResourceTitle is the same lookup with a null appId. SQL errors are logged through
 * Timber and become null results.
 */
package com.mivenia.android.lib_base_data.persistence;

import android.content.Context;
import android.content.res.Resources;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.persistence.model.AccountResource;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;

import java.sql.SQLException;

import timber.log.Timber;

public class AccountResourceDaoHelper {
    private static final String TAG = AccountResourceDaoHelper.class.getName();

    // returns the id of the resource marked as create form for the given app and table
    public static Long findCreateFormId(long appId, long viewId) {
        // Declared outside the try so the catch block can pass the same DAO to
        // handleNoColumnException; it stays null if getting the DAO itself throws.
        Dao<AccountResource, String> accountResourceDao = null;
        try {
            accountResourceDao = BaseDataInjector.getInstance().getAppComponent().getDatabaseHelper().getAccountResourceDao();
            QueryBuilder<AccountResource, String> queryBuilder = accountResourceDao.queryBuilder();
            queryBuilder.where()
                    .eq("appId", appId)
                    .and()
                    .eq("tableId", viewId)
                    .and()
                    .eq("createForm", Boolean.TRUE);
            AccountResource res = queryBuilder.queryForFirst();
            return (res != null) ? res.id : null;
        } catch (SQLException e) {
            try {
                if (handleNoColumnException(e, accountResourceDao))  {
                    // Recursive retry once the column has been added. A SQLException thrown by the
                    // handler itself, such as a failing ALTER, lands in the inner catch and the
                    // method returns null.
                    return findCreateFormId(appId, viewId);
                } else {
                    Timber.tag(TAG).e(e.getMessage());
                }
            } catch (SQLException ex) {
                Timber.tag(TAG).e(ex.getMessage());
            }
        }
        return null;
    }

    public static String getResourceTitle(Long appId, long tableId, long resourceId, ResourceType resourceType, Context context, String viewName) {
        try {
            Dao<AccountResource, String> accountResourceDao = BaseDataInjector.getInstance().getAppComponent().getDatabaseHelper().getAccountResourceDao();
            // The String primary key comes from AccountResource.getKey, built from the resource
            // id, app, table and type; appId may be null here.
            AccountResource resource = accountResourceDao.queryForId(AccountResource.getKey(resourceId, appId, tableId, resourceType));
            if (resource == null) {
                final Resources resources = context.getResources();
                // Fallbacks when no row exists. With no viewName, only FORM gets a default title
                // and every other type gets null. With a viewName, any type gets the
                // table-specific default formatted with that name.
                if (viewName == null) {
                    switch (resourceType) {
                        case FORM:
                            return resources.getString(R.string.default_form);
                        default:
                            return null;
                    }
                } else {
                    return String.format(resources.getString(R.string.default_form_name_for_table), viewName);
                }
            } else {
                return resource.name;
            }
        } catch (SQLException e) {
            Timber.tag(TAG).e(e.getMessage());
            return null;
        }
    }

    public static String getAppAgnosticResourceTitle(long tableId, long resourceId, ResourceType resourceType, Context context, String viewName) {
        return getResourceTitle(null, tableId, resourceId, resourceType, context, viewName);
    }

    /**
     * Recognizes the missing-createForm-column error by the message two causes deep in the
     * exception chain, and repairs it with the v11 ALTER statement. Returns false without touching
     * dao for any other message or for a shorter cause chain. dao is only used, and so must be
     * non-null, when the message matches.
     */
    public static boolean handleNoColumnException(Throwable e, Dao dao) throws SQLException {
        if (e.getCause() != null
                && e.getCause().getCause() != null
                && e.getCause().getCause().getMessage() != null
                && e.getCause().getCause().getMessage().startsWith("table AccountResource has no column named")
                && e.getCause().getCause().getMessage().contains("createForm")) {
            dao.executeRaw(DatabaseHelper.V_11_MIGRATION_SQL);
            return true;
        }
        return false;
    }
}
