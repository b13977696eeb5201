/*
 * Supplies SessionTimeoutCoordinator objects built from a single Context provider. The
 * javax.inject.Singleton scope metadata marks the binding as single-instance, but get() itself
 * constructs a new coordinator on every call. Keeping one instance therefore depends on the
 * component caching this factory's output.
 */
package com.mivenia.android.lib_base_data.auth.coordinator;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionTimeoutCoordinator_Factory implements Factory<SessionTimeoutCoordinator> {
  private final Provider<Context> contextProvider;

  public SessionTimeoutCoordinator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionTimeoutCoordinator get() {
    return newInstance(contextProvider.get());
  }

  public static SessionTimeoutCoordinator_Factory create(Provider<Context> contextProvider) {
    return new SessionTimeoutCoordinator_Factory(contextProvider);
  }

  public static SessionTimeoutCoordinator newInstance(Context context) {
    return new SessionTimeoutCoordinator(context);
  }
}
