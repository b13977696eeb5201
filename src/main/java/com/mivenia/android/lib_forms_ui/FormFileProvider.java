/*
 * Empty FileProvider subclass; all of its behavior comes from androidx FileProvider.
 */
package com.mivenia.android.lib_forms_ui;

import androidx.core.content.FileProvider;

public final class FormFileProvider extends FileProvider {
}
