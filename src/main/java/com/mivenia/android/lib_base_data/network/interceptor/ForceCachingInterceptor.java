/*
 * Records when GET responses for theme endpoints were last fetched, and marks those responses
 * stale at once for HTTP caching. The request runs first. For a 200 GET whose path contains
 * "/themes" and is not under the users paths, a CachedResourceMetaData row keyed by the full URL
 * is then created or updated. That happens in a Realm opened for this call and closed afterwards.
 * Other responses come back unchanged.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import android.content.Context;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.security.RealmWrapper;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class ForceCachingInterceptor implements Interceptor {

	private final String TAG = ForceCachingInterceptor.class.getName();
	private RealmWrapper realmWrapper;
	Context applicationContext;

	public ForceCachingInterceptor(Context context) {
		this.realmWrapper = RealmWrapper.INSTANCE;
		applicationContext = context.getApplicationContext();
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		// The network call happens before any checks, so the caching logic never blocks a request;
		// it only affects what is recorded and what is returned.
		Response response = chain.proceed(request);

		HttpUrl url = request.url();
		Timber.tag(TAG).d("Intercepting request: %s", url);

		// Skip caching for user endpoints
		if (url.encodedPath().startsWith("/users") || url.encodedPath().startsWith("/xvia/users")) {
			Timber.tag(TAG).d("Skipping cache for user endpoints: %s", url);
			return response;
		}
		if (url.encodedPath().contains("/themes")) {
			if (response.code() == 200 && request.method().toUpperCase().equals("GET")) {
				Timber.tag(TAG).d("Eligible for caching: %s", url);
				Realm realm = null;

				try {
					// Realm: Handle cache logic
					realm = realmWrapper.getDefaultInstance();

					List<CachedResourceMetaData> cachedResults =
							BaseDataInjector.getInstance().getAppComponent().getOfflineDatabaseHelper()
									.getAllCachedResourceMetaDataByUrl(url.toString(), realm);

					Timber.tag(TAG).d("Cache lookup for %s | Found: %d", url, cachedResults != null ? cachedResults.size() : 0);

					if (cachedResults == null || cachedResults.isEmpty()) {
						// Insert new cache entry
						Timber.tag(TAG).d("No existing cache, inserting new entry for: %s", url);
						realm.executeTransaction(r -> {
							// The full URL, query included, is the primary key, so each distinct
							// query string gets its own row.
							CachedResourceMetaData newCache = r.createObject(CachedResourceMetaData.class, url.toString());
							newCache.setUrl(url.toString());
							newCache.setLastUpdate(new Date());
							newCache.setStatus(SyncStatusEnum.SYNCH_SUCCESSFUL);
							r.copyToRealmOrUpdate(newCache);
							Timber.tag(TAG).d("Inserted new cache entry for: %s", url);

							long totalCache = r.where(CachedResourceMetaData.class).count();
							Timber.tag(TAG).d("Total cache entries after insert: %d", totalCache);
						});
					} else {
						// Update existing cache entry
						CachedResourceMetaData existingCache = cachedResults.get(0);
						// Only the first matching row is refreshed; any other rows for the URL are
						// left as they were.
						try {
							realm.executeTransaction(r -> {
								existingCache.setLastUpdate(new Date());
								existingCache.setStatus(SyncStatusEnum.SYNCH_SUCCESSFUL);
								r.copyToRealmOrUpdate(existingCache);
								Timber.tag(TAG).d("Cache updated successfully for: %s", url);
							});
						} catch (Exception e) {
							// A failed update is logged and the response headers are still
							// rewritten below. A failed insert is not caught here and leaves
							// intercept after the Realm is closed.
							Timber.tag(TAG).e(e, "Cache update failed for: %s", url);
						}
					}

					// Modify response headers
					response = response.newBuilder()
							.header("Cache-Control", "public, max-age=" + 0)
							.removeHeader("Pragma")
							.build();
					// The Cache-Control value public, max-age=0 lets a cache store the response,
					// but under HTTP caching rules the response is stale at once and must be
					// revalidated before reuse.
					Timber.tag(TAG).d("Returning modified response for: %s", url);
				} catch (RealmMigrationNeededException e) {
					// On a schema mismatch the default Realm configuration is rebuilt for the
					// current account, and the response goes back without the rewritten headers.
					Timber.tag(TAG).e(e, "Realm migration needed, resetting database for: %s", url);
					Realm.setDefaultConfiguration(realmWrapper.getRealmDefaultConfiguration(
							SessionCoordinatorManager.instance.getAccountId()
					));
				} finally {
					if (realm != null) {
						realm.close();
					}
				}
			}
		} else {
			Timber.tag(TAG).d("Skipping cache for user endpoints: %s", url);
		}

		return response;
	}
}
