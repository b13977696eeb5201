package com.mivenia.android.lib_base_data.util;

import com.mivenia.android.lib_base_data.network.response.ResponseRecords;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The Retrofit service for fetching multi-select records.
 */
public interface MultiSelectService {

  // Get multi-select records of a table, as a Deferred request
  @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records")
  @NotNull
  public Deferred<Response<ResponseRecords>> getDeferredMultiSelectRecordsAsync(@Path("appId") long appId,
                                    @Path("tableId") long tableId, @QueryMap @NotNull Map<String, Object> params);

}
