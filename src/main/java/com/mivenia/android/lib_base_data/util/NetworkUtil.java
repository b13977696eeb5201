package com.mivenia.android.lib_base_data.util;

import okhttp3.Headers;

public class NetworkUtil {
  // Header that marks a response as served from the cache
  private static final String xviaResponseFromCacheHeaderName = "Xvia-Came-From-Cache";

  public static boolean isFromCache(Headers headers) {
    // OkHttp matches header names case-insensitively. Only "true", in any case, counts as cached.
    String headerVal = headers.get(xviaResponseFromCacheHeaderName.toLowerCase());
    if (headerVal == null) {
      return false;
    } else {
      return Boolean.valueOf(headerVal);
    }
  }
}
