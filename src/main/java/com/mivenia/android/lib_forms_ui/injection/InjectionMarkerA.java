/*
 * Empty final class with no members, state or behaviour.
 */
package com.mivenia.android.lib_forms_ui.injection;

public final class InjectionMarkerA {
}
