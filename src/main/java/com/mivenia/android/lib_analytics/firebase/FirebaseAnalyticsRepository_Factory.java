/*
 * Builds FirebaseAnalyticsRepository instances for Dagger from a Context provider.
 */
package com.mivenia.android.lib_analytics.firebase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAnalyticsRepository_Factory implements Factory<FirebaseAnalyticsRepository> {
  // Queried on each get call rather than at construction, so the Context is resolved only when a
  // repository is made.
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsRepository get() {
    // Returns a new repository on every call; this class caches nothing.
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsRepository_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsRepository_Factory(contextProvider);
  }

  // Static path for callers that already hold a Context and need no provider.
  public static FirebaseAnalyticsRepository newInstance(Context context) {
    return new FirebaseAnalyticsRepository(context);
  }
}
