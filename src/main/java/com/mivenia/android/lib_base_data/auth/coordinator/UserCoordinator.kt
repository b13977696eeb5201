/*
 * Keeps the signed-in user's details in one preference-backed store and builds a stand-alone User
 * from them when the network cannot be reached. All of the properties (id, name, role, super-admin
 * flag and feature names) read and write the same authStorage, and makeOfflineUser combines them
 * into a User with a single account. getActiveUser asks the injected use case first. It falls back
 * to that offline user only when the failure is a NoConnectionException. The password is stored as
 * a SHA-512 hash, and it is also encrypted and cached per email under a key derived from a second
 * password and the device serial number.
 */
package com.mivenia.android.lib_base_data.auth.coordinator

import android.content.Context
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.auth.domain.storage.EncryptedUserStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.SharedPrefsUserStorage
import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.persistence.CachedLoginCredentialsDaoHelper
import com.mivenia.android.lib_base_data.persistence.model.CachedLoginCredentials
import com.mivenia.android.lib_base_data.persistence.model.UserTimeZone
import com.mivenia.android.lib_base_data.persistence.model.user.AccountFeature
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.security.SecurityUtils
import com.mivenia.android.lib_base_data.util.KeyStoreHelper
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.HashSet
import java.util.LinkedList
import java.util.TimeZone
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tozny.crypto.android.AesCbcWithIntegrity
import timber.log.Timber

/** Handles user preference data.
 * This class wraps several utility classes and manages the fetching of active users.
 * It can be injected.
 */
class UserCoordinator @Inject constructor(
  val context: Context,
  val notificationManager: XVNotificationManagerInterface,
  val userUseCase: BaseUseCase<in Long?, User>
) {

  /**
   * The user held in memory, which clearStorage resets to null.
   */
  var currentUser: User? = null

  /**
   * The wrapper that every property and password method below reads and writes, so they all share
   * one backing store.
   */
  private val authStorage: EncryptedUserStorage =
    EncryptedUserStorage(
      SharedPrefsUserStorage(
        KeyStoreHelper.providesSharedPreference(
          context
        )
      )
    )

  private val TAG = UserCoordinator::class.java.name

  /**
   * The user id, username and super-admin flag come from storage and not from the arguments; only
   * the account id and email come from the caller.
   */
  private fun makeOfflineUser(
    accountId: Long,
    emailAddress: String?,
    timeZone: TimeZone
  ): User {

    val offlineUser = User()
    val offlineAccount = XVAccount().apply {
      this.accountFeatures = this@UserCoordinator.accountFeatures
      this.id = accountId
      this.userIsSuperAdmin = this@UserCoordinator.isSuperAdmin
    }
    return offlineUser.apply {
      setIsOfflineUser(true)
      setAccounts(mutableListOf(offlineAccount))
      setEmail(emailAddress)
      setUsername(firstAndLastName)
      setTimeZone(
        UserTimeZone().apply {
          this.name = timeZone.id
          // TimeZone.rawOffset is in milliseconds and ignores daylight saving, so a UTC+2 zone
          // stores 7200000.
          this.offset = timeZone.rawOffset.toLong()
        }
      )
      setId(this@UserCoordinator.userId)
    }
  }

  /**
   * Both the stored data and the preferences are cleared in every case. Only the hashed password
   * and its preference survive, and only when keepPassword is true.
   */
  fun clearStorage(keepPassword: Boolean) {
    authStorage.clear()
    authStorage.clearPrefs()

    if (!keepPassword) {
      authStorage.clearHashedPassword()
      authStorage.clearHashedPasswordPref()
    }

    currentUser = null
  }

  /** Fetches the current user; without a connection an offline user is built from the stored data. */
  suspend fun getActiveUser(accountId: Long, emailAddress: String?): ActiveUserResponse {
    return try {
      val user = getUser(null)
      ActiveUserResponse(user, null)
    } catch (e: Exception) {
      val timeZone = UserSettingsManager.getTimeZone(appContext)
      var user: User? = null
      if (e is NoConnectionException) {
        // The stored time zone must be non-null here, or the !! throws from inside the catch
        // block.
        user = makeOfflineUser(accountId, emailAddress, timeZone!!)
      }
      ActiveUserResponse(user, e, true)
    }
  }

  var features: Set<String>?
    get() = authStorage.getFeatures()
    set(features) {
      authStorage.setFeatures(features)
    }

  /**
   * Result of getActiveUser; offline stays false on the success path.
   */
  data class ActiveUserResponse(
    val user: User?,
    val ex: Exception?,
    val offline: Boolean = false
  )

  /**
   * Shares the instance lock with setPasswordWithHash. storedPassword and the serial number must
   * match the ones used at encryption. Any exception, including a missing serial number, yields
   * null.
   */
  @Synchronized
  fun getPasswordWithHash(
    credentials: CachedLoginCredentials,
    storedPassword: String?
  ): String? {
    val serialNumber = SecurityUtils.getDeviceSerialNumber(context)
    // A wrong PIN gives other keys, so the MAC check fails and null is returned.
    return try {
      val keys = AesCbcWithIntegrity.generateKeyFromPassword(storedPassword, serialNumber!!.toByteArray(Charsets.UTF_8))
      AesCbcWithIntegrity.decryptString(AesCbcWithIntegrity.CipherTextIvMac(credentials.encryptedPassword), keys)
    } catch (e: Exception) {
      null
    }
  }

  /** Fetches the user in a coroutine and waits for the result.
   *
   * @param id the [Long] user account id
   */
  suspend fun getUser(id: Long?) = coroutineScope { async { userUseCase.invoke(id) } }.await()

  /**
   * Returns without calling the callback when the refresh token is empty. Otherwise the callback
   * runs on the main thread, with null if the fetch threw.
   */
  fun getUserAsync(id: Long?, callback: (User?) -> Unit) {
    var token = SessionCoordinatorManager.instance.authCoordinator.refreshToken
    if (token.isEmpty()) {
      return
    }
    // This runs in GlobalScope, outside any caller's scope, so it keeps running after the caller
    // goes away.
    kotlinx.coroutines.GlobalScope.launch {
      val user = try {
        userUseCase.invoke(id)
      } catch (e: Exception) {
        Timber.tag(TAG)
          .i("${"GetUserAsynch Error: There was an error fetching the user, "}$e")
        null
      }
      withContext(kotlinx.coroutines.Dispatchers.Main) {
        callback(user)
      }
    }
  }

  /**
   * Each stored name becomes an enabled, non-trial feature. 30L * 24 * 60 * 60 * 1000 = 2592000000
   * ms is added to the time of each read, and the L keeps the product a Long. The list is empty
   * when nothing is stored.
   */
  val accountFeatures: MutableList<AccountFeature>?
    get() {
      val features = authStorage.getFeatures() ?: mutableSetOf<String>()
      val featureList: MutableList<AccountFeature> = LinkedList()

      for (feature in features) {
        featureList.add(
          AccountFeature().apply {
            this.name = feature
            this.enabled = true
            this.trial = false
            this.isExpired = false
            // Offline features expire in 30 days
            this.expiry = Date(Date().time + 30L * 24 * 60 * 60 * 1000)
          }
        )
      }

      return featureList
    }

  var assumedRoleType: String
    get() = authStorage.getAssumedRoleType() ?: ""
    set(type) {
      authStorage.setAssumedRoleType(type)
    }

  /**
   * The stored string is read as an index into UserType.values(), so "2" gives the third constant.
   * A non-numeric or out-of-range value is caught and gives NONE.
   */
  val assumedUserType: UserType
    get() {
      val type = authStorage.getAssumedRoleType() ?: ""

      return if (type.isNullOrBlank()) {
        UserType.NONE
      } else {
        try {
          UserType.values()[type.toInt()]
        } catch (e: Exception) {
          e.printStackTrace()
          Timber.tag(TAG).e(e.message)
          UserType.NONE
        }
      }
    }

  /**
   * Returns -1 when nothing is stored.
   */
  var assumedRoleId: Long
    get() = authStorage.getAssumedRoleId()?.toLong() ?: -1
    set(id) {
      authStorage.setAssumedRoleId(id.toString())
    }

  /**
   * Setting stores the SHA-512 of the value, so reading back returns the hash and not the
   * password.
   */
  var hashedPassword: String
    get() = authStorage.getHashedPassword() ?: ""
    @Throws(NoSuchAlgorithmException::class)
    set(password) = authStorage.setHashedPassword(SecurityUtils.sha512(password))

  /**
   * Returns 0 when nothing is stored, and makeOfflineUser copies that 0 into the offline user.
   */
  var userId: Long
    get() = authStorage.getUserId()?.toLong() ?: 0
    set(userId) {
      authStorage.setUserId(userId.toString())
    }


  var firstAndLastName: String
    get() = authStorage.getFirstAndLastName() ?: ""
    set(firstAndLastName) {
      authStorage.setFirstAndLastName(firstAndLastName)
    }

  var isSuperAdmin: Boolean
    get() = authStorage.isSuperAdmin() ?: false
    set(superAdmin) {
      authStorage.setSuperAdmin(superAdmin)
    }

  @Synchronized
  fun setPasswordWithHash(
    emailAddress: String?,
    newPassword: String?,
    password: String?
  ) {
    try {
      // The hash is updated before the null check, so it changes even when password is null. A
      // hashing failure is only logged.
      authStorage.setHashedPassword(SecurityUtils.sha512(newPassword))
    } catch (e: Exception) {
      Timber.tag(TAG).e(e, e.message)
    }
    if (password == null) {
      return
    }
    val serialNumber = SecurityUtils.getDeviceSerialNumber(context)
    try {
      val keys = AesCbcWithIntegrity.generateKeyFromPassword(
        password,
        serialNumber!!.toByteArray(Charsets.UTF_8)
      )
      // The toString form of the cipher text is what CipherTextIvMac's string constructor in
      // getPasswordWithHash parses back.
      CachedLoginCredentialsDaoHelper.addUpdateCredential(emailAddress, AesCbcWithIntegrity.encrypt(newPassword, keys).toString())
    } catch (securityEx: GeneralSecurityException) {
      Timber.tag(TAG).e(securityEx.message)
    } catch (encEx: UnsupportedEncodingException) {
      Timber.tag(TAG).e(encEx.message)
    }
  }

  /**
   * A null list leaves storage untouched. An empty list, or one with no enabled, unexpired
   * entries, overwrites the stored names with an empty set. Duplicate names collapse in the set.
   */
  fun persistFeatures(userFeatures: List<AccountFeature?>? = null) {
    val featureSet: MutableSet<String> = HashSet()
    if (userFeatures == null) {
      return
    }
    for (feature in userFeatures) {
      if (feature != null) {
        if (feature.enabled && !feature.isExpired) {
          featureSet.add(feature.name)
        }
      }
    }

    authStorage.setFeatures(featureSet)
  }
}
