/*
 * Dagger factory that supplies TapAndHoldDispatcher instances; the dispatcher needs no
 * dependencies, so one shared factory object serves all callers.
 */
package com.mivenia.android.ui.discovery.grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TapAndHoldDispatcher_Factory implements Factory<TapAndHoldDispatcher> {
  @Override
  public TapAndHoldDispatcher get() {
    // Each get() builds a new dispatcher; only the factory itself is shared.
    return newInstance();
  }

  public static TapAndHoldDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TapAndHoldDispatcher newInstance() {
    return new TapAndHoldDispatcher();
  }

  // The holder class is initialised only when create() first reads INSTANCE, which gives a lazily
  // built single factory without explicit locking.
  private static final class InstanceHolder {
    private static final TapAndHoldDispatcher_Factory INSTANCE = new TapAndHoldDispatcher_Factory();
  }
}
