/*
 * Declares a final class with no members, so it cannot be subclassed and carries no state or
 * behavior.
 */
package com.mivenia.android.lib_base_ui.fragment;

public final class BaseMVVMFragment {
}
