/*
 * Supplies FastStartListDispatcher objects, which have no dependencies. create returns one shared
 * factory, while each get() builds a fresh dispatcher.
 */
package com.mivenia.android.ui.faststart.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartListDispatcher_Factory implements Factory<FastStartListDispatcher> {
  @Override
  public FastStartListDispatcher get() {
    return newInstance();
  }

  public static FastStartListDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FastStartListDispatcher newInstance() {
    return new FastStartListDispatcher();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create call that touches this
   * holder.
   */
  private static final class InstanceHolder {
    private static final FastStartListDispatcher_Factory INSTANCE = new FastStartListDispatcher_Factory();
  }
}
