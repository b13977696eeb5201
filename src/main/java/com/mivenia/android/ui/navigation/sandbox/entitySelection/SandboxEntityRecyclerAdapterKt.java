/*
 * Defines the integer view type, 1, for sandbox entity selection view holders.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection;

public final class SandboxEntityRecyclerAdapterKt {
  public static final int SANDBOX_ENTITY_SELECTION_VIEW_HOLDER_TYPE = 1;
}
