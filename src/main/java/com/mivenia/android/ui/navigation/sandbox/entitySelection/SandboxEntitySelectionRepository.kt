/*
 * Wraps the remote service calls the sandbox entity selection flow uses: listing assumable roles
 * and users, getting a sandbox code, exchanging a code for a token, and reading a user's role
 * assignments in an app. Each method is a suspend function that awaits one service call and
 * returns its result as is. Listing calls build their query parameters from the shared
 * SandboxEntitySelectionApiData through the request option helpers.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.response.CodeResponse
import com.mivenia.android.lib_base_data.network.response.ResponseRecords
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.persistence.model.user.UserRoleAssignments
import com.mivenia.android.lib_base_data.persistence.model.user.XvRole
import com.mivenia.android.utils.await
import com.mivenia.android.utils.getSandboxEntityRequestOptions
import com.mivenia.android.utils.getSandboxUserRequestOptions

import javax.inject.Inject

class SandboxEntitySelectionRepository @Inject constructor(
    private val trackViaService: TrackViaService
) {

    /**
     * The first matching check picks the endpoint: either app filter sends accountId and
     * appFilterId to the app-and-role-type endpoint, and with no filter only accountId goes to the
     * plain endpoint.
     */
    suspend fun getSandboxRoles(data: SandboxEntitySelectionApiData): List<XvRole> =
        when {
            data.isFilteredByAppAndRole() -> {
                trackViaService.getAssumableRolesFilteredByAppAndRoleType(
                    data.accountId,
                    data.appFilterId,
                    getSandboxEntityRequestOptions(data).paramMap
                ).await()
            }
            data.isFilteredByApp() -> {
                trackViaService.getAssumableRolesFilteredByAppAndRoleType(
                    data.accountId,
                    data.appFilterId,
                    getSandboxEntityRequestOptions(data).paramMap
                ).await()

            }
            else -> {
                trackViaService.getAssumableRoles(
                    data.accountId,
                    getSandboxEntityRequestOptions(data).paramMap
                ).await()
            }
        }


    /**
     * Users come back as raw ResponseRecords, leaving the mapping to the caller, and only
     * accountId plus the user request options are sent.
     */
    suspend fun getSandboxAccountUsers(data: SandboxEntitySelectionApiData): ResponseRecords {
        return trackViaService.getAssumableUsers(
            data.accountId,
            getSandboxUserRequestOptions(data).paramMap
        ).await()
    }

    /**
     * userId may be null and is passed on unchanged as the target user.
     */
    suspend fun getSandboxCode(accountId: Long, userId: Long?) : CodeResponse {

        return trackViaService.getSandboxCode(
            accountId,
            userId,
            "YOUR_CLIENT_ID"
        ).await()
    }

    /**
     * Sends the given sandbox code string with the account id and returns the resulting
     * OAuthToken.
     */
    suspend fun getSandboxRefreshToken(accountId: Long, sandboxCode: String) : OAuthToken {
        return trackViaService.getSandboxRefreshToken(
            accountId,
            sandboxCode,
            "YOUR_CLIENT_ID"
        ).await()
    }

    /**
     * All three ids are required here, unlike getSandboxCode where userId may be null.
     */
    suspend fun getSandboxRolesAssigment(accountId: Long, appId: Long, userId: Long): UserRoleAssignments =
        trackViaService.getUserRoleAssigments(accountId, appId, userId).await()


}
