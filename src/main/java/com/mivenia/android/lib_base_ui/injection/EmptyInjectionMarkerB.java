/*
 * Empty final class with no members; nothing is injected or provided.
 */
package com.mivenia.android.lib_base_ui.injection;

public final class EmptyInjectionMarkerB {
}
