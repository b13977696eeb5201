/*
 * Uses FormActivity's behaviour unchanged and adds no members of its own.
 */
package com.mivenia.android.ui.forms;

public class ParentFormActivity extends FormActivity {
}
