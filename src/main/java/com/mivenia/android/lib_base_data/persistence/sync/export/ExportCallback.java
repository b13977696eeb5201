/*
 * Listener with one method that receives a finished export file.
 */
package com.mivenia.android.lib_base_data.persistence.sync.export;

import java.io.File;

public interface ExportCallback {

    void exportComplete(File file);
}
