package com.mivenia.android.lib_base_data.network.data

import android.content.Context
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement
import io.realm.Realm
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs one slice of a record sync inside the realm transaction it is given. counter is a mutable
 * IntRef passed straight through, so changes commitRecordSlice makes are visible to the caller.
 */
class RealmSyncTransaction(
    val records: List<Any?>,
    val fullSync: Boolean,
    val tableId: Long,
    val fields: Array<BaseFieldElement>,
    val viewId: Long,
    val appId: Long,
    val recordId: Long?,
    val offline: Boolean,
    val context: Context,
    val cacheFile: File,
    val counter: Ref.IntRef,
    val retry: Boolean
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        RealmSyncUtils.commitRecordSlice(
            records,
            fullSync,
            tableId,
            fields,
            viewId,
            appId,
            recordId,
            offline,
            context,
            cacheFile,
            counter,
            retry,
            realm
        )
    }
}
