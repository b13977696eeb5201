/*
 * Provides ShortcutDialogDispatcher instances for Dagger. create always returns the one factory
 * held in InstanceHolder, which the JVM initializes lazily on first access. get and newInstance
 * both construct a new dispatcher on every call.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortcutDialogDispatcher_Factory implements Factory<ShortcutDialogDispatcher> {
  @Override
  public ShortcutDialogDispatcher get() {
    return newInstance();
  }

  public static ShortcutDialogDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortcutDialogDispatcher newInstance() {
    return new ShortcutDialogDispatcher();
  }

  private static final class InstanceHolder {
    private static final ShortcutDialogDispatcher_Factory INSTANCE = new ShortcutDialogDispatcher_Factory();
  }
}
