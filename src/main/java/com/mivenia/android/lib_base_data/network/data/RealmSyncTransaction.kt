package com.mivenia.android.lib_base_data.network.data

import android.content.Context
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import io.realm.Realm
import java.io.File

/**
 * Runs one slice of a record sync inside the realm transaction it is given. counter is a mutable
 * IntArray passed straight through, so changes commitRecordSlice makes are visible to the caller.
 */
class RealmSyncTransaction(
    val records: List<Record>,
    val fullSync: Boolean,
    val tableId: Long,
    val fields: Array<BaseFieldElement>,
    val viewId: Long,
    val appId: Long,
    val recordId: Long?,
    val offline: Boolean,
    val context: Context,
    val cacheFile: File,
    val counter: IntArray,
    val retry: Boolean
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        RealmSyncUtils.commitRecordSlice(
            slice = records,
            isAgg = fullSync,
            tableId = tableId,
            elements = fields,
            appId = appId,
            viewId = viewId,
            formId = recordId,
            skipViewOrder = offline,
            committedCount = counter,
            isParentTable = retry,
            realm = realm,
            context = context,
            preDlDir = cacheFile
        )
    }
}
