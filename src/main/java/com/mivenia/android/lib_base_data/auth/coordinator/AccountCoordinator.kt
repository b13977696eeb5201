/*
 * Stores the current account's id, primary account id, display name and email in an encrypted
 * account store, and a sandbox user email in a separate encrypted sandbox store. Both stores wrap
 * shared preferences supplied by KeyStoreHelper for the given context. Ids are written as decimal
 * strings and read back as Long, with 0 standing for "not set". Sandbox status is worked out by
 * comparing the two ids. The current user record is not read from storage but fetched through the
 * injected use case.
 */
package com.mivenia.android.lib_base_data.auth.coordinator

import android.content.Context
import com.mivenia.android.lib_base_data.auth.domain.storage.EncryptedAccountStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.EncryptedSandboxStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.SharedPrefsAccountStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.SharedPrefsSandboxStorage
import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.util.KeyStoreHelper
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AccountCoordinator @Inject constructor(
    val context: Context,
    val myUserUseCase: BaseUseCase<in Void?,Record>
) {

    private val accountStorage: EncryptedAccountStorage
    private val sandboxStorage: EncryptedSandboxStorage

    init {
        accountStorage = EncryptedAccountStorage(
            SharedPrefsAccountStorage(
            KeyStoreHelper.providesSharedPreference(context))
        )
        sandboxStorage = EncryptedSandboxStorage(
            SharedPrefsSandboxStorage(
            KeyStoreHelper.providesSharedPreference(context))
        )
    }

    fun clearStorage() {
        // Only accountStorage is cleared here. The sandbox email in sandboxStorage is left in place.
        accountStorage.clear()
        accountStorage.clearPrefs()
    }

    /**
     * The use case is called with null input and its deferred result is awaited at once, so this
     * suspends until the record arrives; the !! throws if the use case yields null.
     */
    suspend fun getMyUser(): Record {
        return coroutineScope {
            async { myUserUseCase.invoke(null) }
        }.await()!!
    }

    /**
     * For example, primary 5 and current 9 gives true, while primary 5 and current 5 gives false;
     * an unset primary id reads as 0, which always gives false.
     */
    fun isInSandboxAccount(): Boolean {
        val primaryAccountId = getPrimaryAccountId()
        val accountId = getAccountId()

        return (primaryAccountId != 0L && primaryAccountId != accountId)
    }

    fun getAccountDisplayName(): String? = accountStorage.accountDisplayName

    fun getAccountId(): Long {
        // toLong throws NumberFormatException if the stored text is not numeric; values written by
        // setAccountId always parse.
        return accountStorage.accountId?.toLong() ?: 0L
    }

    fun getPrimaryAccountId(): Long {
        return accountStorage.primaryAccountId?.toLong() ?: 0L
    }

    fun getSuperSandboxUserEmail(): String? {
        return sandboxStorage.superSandboxUserEmail
    }

    fun getUserEmail(): String? {
        return accountStorage.accountEmail
    }

    /**
     * The match is case-sensitive on the stored email's suffix, and a missing email counts as
     * false.
     */
    fun isTrackviaUser(): Boolean {
        val email =  this.getUserEmail()
        if (email != null) {
            return email.endsWith("@company.example")
        }
        return false
    }

    fun setAccountDisplayName(accountDisplayName: String?) {
        accountStorage.accountDisplayName = accountDisplayName
    }

    fun setAccountId(accountId: Long) {
        // Storing 0 reads back the same as an absent id, so isInSandboxAccount treats a primary id
        // of 0 as unset.
        accountStorage.accountId = accountId.toString()
    }

    fun setPrimaryAccountId(primaryAccountId: Long) {
        accountStorage.primaryAccountId = primaryAccountId.toString()
    }

    fun setSuperSandboxUserEmail(superSandboxUserEmail: String?) {
        sandboxStorage.superSandboxUserEmail = superSandboxUserEmail
    }

    fun setUserEmail(userEmail: String?) {
        accountStorage.accountEmail = userEmail
    }
}
