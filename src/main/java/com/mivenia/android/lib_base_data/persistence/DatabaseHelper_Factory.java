/*
 * Dagger-generated factory that builds a DatabaseHelper from a Provider of the Application.
 */
package com.mivenia.android.lib_base_data.persistence;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final Provider<Application> applicationProvider;

  public DatabaseHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Each get() builds a new DatabaseHelper; this class caches nothing, so any single-instance
    // behavior must come from the component's scoping.
    return newInstance(applicationProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<Application> applicationProvider) {
    return new DatabaseHelper_Factory(applicationProvider);
  }

  public static DatabaseHelper newInstance(Application context) {
    return new DatabaseHelper(context);
  }
}
