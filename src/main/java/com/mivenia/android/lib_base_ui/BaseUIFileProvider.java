package com.mivenia.android.lib_base_ui;

import androidx.core.content.FileProvider;

/**
 * 🗄️ A {@link FileProvider} that allows us to make file:// urls as content:// urls
 * which is needed for giving third party apps access to local files
 */
public final class BaseUIFileProvider extends FileProvider {
}
