/*
 * Read access to an item's id, name, status and creation date.
 */
package com.mivenia.android.lib_base_data.offline;

import java.util.Date;

public interface SyncableInterface {
    String getId();

    String getName();

    Enum getStatus();

    Date getDateCreated();
}
