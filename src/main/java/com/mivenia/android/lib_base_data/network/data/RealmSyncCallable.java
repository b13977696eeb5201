/*
 * Wraps a single call to RealmSyncUtils.preDownloadSliceFile as a Callable so it can be handed to
 * an executor. The constructor captures every argument in final fields, and call() forwards them
 * in the same order and returns whatever that method returns.
 */
package com.mivenia.android.lib_base_data.network.data;

import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import java.io.File;
import java.util.concurrent.Callable;

public final class RealmSyncCallable implements Callable {
    public final Long recordLocalId;
    /**
     * The slice bounds are forwarded exactly as given; no ordering check or range check against
     * fileSize happens here.
     */
    public final long startOffset;
    public final long endOffset;
    public final Record record;
    public final RecordData recordData;
    public final long fileSize;
    public final File file;
    public final BaseFieldElement fieldElement;
    public final boolean isForced;

    public RealmSyncCallable(Long recordLocalId, long startOffset, long endOffset,
                             Record record, RecordData recordData, long fileSize,
                             File file, BaseFieldElement fieldElement, boolean isForced) {
        this.recordLocalId = recordLocalId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.record = record;
        this.recordData = recordData;
        this.fileSize = fileSize;
        this.file = file;
        this.fieldElement = fieldElement;
        this.isForced = isForced;
    }

    /**
     * The raw Callable makes the result an Object, and no checked exception is declared, so
     * anything thrown reaches the caller unchecked, wrapped in ExecutionException when run through
     * a Future.
     */
    @Override
    public final Object call() {
        return RealmSyncUtils.preDownloadSliceFile
                (this.recordLocalId, this.startOffset, this.endOffset,
                        this.record, this.recordData, this.fileSize, this.file,
                        this.fieldElement, this.isForced);
    }
}
