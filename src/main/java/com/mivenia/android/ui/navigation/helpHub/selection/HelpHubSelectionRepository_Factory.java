/*
 * Dagger factory for the dependency-free HelpHubSelectionRepository. create returns one shared
 * factory instance, and get builds a new repository through newInstance on each call.
 */
package com.mivenia.android.ui.navigation.helpHub.selection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpHubSelectionRepository_Factory implements Factory<HelpHubSelectionRepository> {
  @Override
  public HelpHubSelectionRepository get() {
    return newInstance();
  }

  public static HelpHubSelectionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpHubSelectionRepository newInstance() {
    return new HelpHubSelectionRepository();
  }

  // The holder class puts off creating the single factory until create first touches it, which
  // relies on the JVM initializing a class lazily and thread-safely.
  private static final class InstanceHolder {
    private static final HelpHubSelectionRepository_Factory INSTANCE = new HelpHubSelectionRepository_Factory();
  }
}
