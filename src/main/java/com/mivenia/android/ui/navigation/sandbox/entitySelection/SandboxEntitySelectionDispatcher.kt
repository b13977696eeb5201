/*
 * Handles the sandbox entity selection screen's actions: it fetches pages of users or roles that
 * can be entered, and it signs into a sandbox as a chosen user or role. dispatchAction sends fetch
 * actions to processFetchEntityAction, which posts EntitiesLoading, builds a request from the
 * paging state and filters, and loads users for super admins or roles for app admins. Each page is
 * cut to 25 items, added to reducedEntitiesForViewState, and the whole list so far is posted.
 * Before starting a fresh list, the caller must call clearViewStateRecords and
 * resetApiRecordOffsets.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import com.mivenia.android.lib_base_ui.mvi.MviResult
import androidx.lifecycle.MutableLiveData

import com.mivenia.android.R
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.network.exception.UserNotActiveException
import com.mivenia.android.lib_base_data.persistence.model.isAppAdminInAnyApp
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.user.XvRole
import com.mivenia.android.lib_base_data.util.AppUtils
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import com.mivenia.android.ui.navigation.sandbox.baseDispatcher.BaseSandboxDispatcher
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItem
import com.mivenia.android.ui.navigation.sandbox.filter.getAppIdFilter
import com.mivenia.android.ui.navigation.sandbox.filter.getRoleTypeFilter

import javax.inject.Inject

/**
 * The same LiveData instance is passed to the base class with a wider type, so results posted here
 * and by the base class go to one observer stream.
 */
class SandboxEntitySelectionDispatcher(
    private val repository: SandboxEntitySelectionRepository,
    val sessionManager: SessionCoordinatorManager,
    override val mviLiveDataResult: MutableLiveData<SandboxEntitySelectionResult> = MutableLiveData()
) : BaseSandboxDispatcher(sessionManager, mviLiveDataResult as MutableLiveData<MviResult>),
    BaseMviLiveDataDispatcher<SandboxEntitySelectionResult, SandboxEntitySelectionAction> {

    /**
     * Set by each reduce call: true when the server returned more than 25 items for the last page.
     */
    var hasMoreRecords = false
        private set
    /**
     * Running total of items kept across pages and sent as the next request's offset; the reduce
     * functions advance it, and only resetApiRecordOffsets sets it back to 0.
     */
    var offset: Int = 0
        private set
    /**
     * Starts at 1 and is never reset here; getRequestCount exposes it.
     */
    private var requestCount = 1
    /**
     * Read once at construction. It is checked before isAppAdmin, so a user who is both gets the
     * users list.
     */
    val isSuperAdmin = sessionManager.userCoordinator.isSuperAdmin
    private val isAppAdmin = AppUtils.apps.isAppAdminInAnyApp()

    /**
     * Replaced by updateFilterSelectionItems; its role type and app filters are read when each
     * fetch request is built.
     */
    val filterSelectionItems = mutableListOf<SandboxFilterSelectionItem>()
    /**
     * Holds items from every page since the last clearViewStateRecords; each reduce call appends
     * to it.
     */
    private val reducedEntitiesForViewState = mutableListOf<SandboxEntitySelectionRecyclerItem>()

    /**
     * Dependency injection uses this constructor, which creates a fresh LiveData for results.
     */
    @Inject
    constructor(
        repository: SandboxEntitySelectionRepository,
        sessionManager: SessionCoordinatorManager
    ) : this(repository, sessionManager, MutableLiveData<SandboxEntitySelectionResult>())

    override suspend fun dispatchAction(action: SandboxEntitySelectionAction) {
        when (action) {
            is SandboxEntitySelectionAction.SandboxEntityFetchAction -> {
                processFetchEntityAction(action)
            }

            is SandboxEntitySelectionAction.LoginAction -> {
                proceedWithSandboxLogin(action)
            }
        }
    }


    /** Get/build the data for all entities i.e. Users and Roles Based on the user's type i.e. Super admin or app admin */
    private suspend fun getEntityByUserType(data: SandboxEntitySelectionApiData) {
        try {
            // When the user is neither a super admin nor an app admin, nothing is posted after
            // EntitiesLoading.
            when {
                data.isSuperAdmin -> {
                    getSandboxUsers(data)
                }
                data.isAppAdmin -> {
                    getSandboxRoles(data)
                }
                else -> {
                }
            }
        } catch (e: Throwable) {
            // Any error from either fetch path is posted as IntentFailure, with an empty message
            // when the error has none.
            mviLiveDataResult.value =
                SandboxEntitySelectionResult.IntentFailure(errorMessage = e.localizedMessage ?: "")
        }
    }

    private suspend fun getSandboxRoles(data: SandboxEntitySelectionApiData) {
        // The increment happens after the request data was built, so it only affects the next
        // request.
        requestCount++
        val userRole = repository.getSandboxRolesAssigment(
            accountId = SessionCoordinatorManager.instance.getAccountId(),
            appId = AppUtils.currentApp?.id ?: 0L,
            userId = SessionCoordinatorManager.instance.getCurrentUser()?.id ?: 0L
        )

        // If the roles call returns null, EntitiesLoaded carries null and the paging state stays
        // unchanged. The current role is the first role assignment's roleId, or null when there is
        // none.
        mviLiveDataResult.value = SandboxEntitySelectionResult.EntitiesLoaded(
            sandboxAccountEntities = repository.getSandboxRoles(data = data)
                ?.let { installedRoles ->
                    reduceSandboxRoles(
                        roles = installedRoles,
                        userRoleId = userRole?.userRoleAssignments?.getOrNull(0)?.roleId
                    )
                },
            isSearchResult = data.isSearch
        )
    }

    private suspend fun getSandboxUsers(data: SandboxEntitySelectionApiData) {
        requestCount++
        val usersRecords = repository.getSandboxAccountUsers(data = data)
        // A null users response still posts EntitiesLoaded with null entities, and offset and
        // hasMoreRecords stay unchanged.
        val isSearchFetch = data.isSearch
        usersRecords?.let { record ->
            mviLiveDataResult.value = SandboxEntitySelectionResult.EntitiesLoaded(
                sandboxAccountEntities = reduceSandboxUserRecords(record.recordList),
                isSearchResult = isSearchFetch
            )
        } ?: kotlin.run {
            mviLiveDataResult.value = SandboxEntitySelectionResult.EntitiesLoaded(
                sandboxAccountEntities = null,
                isSearchResult = isSearchFetch
            )
        }
    }

    /** Start the steps to log the user into the corresponding sandbox environment*/
    private suspend fun proceedWithSandboxLogin(action: SandboxEntitySelectionAction.LoginAction) {
        when (action) {
            is SandboxEntitySelectionAction.LoginAction.EnterAsUser -> {
                proceedWithSandboxUserLogin(action)
            }

            is SandboxEntitySelectionAction.LoginAction.EnterAsRole -> {
                proceedWithSandboxRoleLogin(action)
            }
        }
    }

    /**
     * Needs no network call. It reuses the current session's refresh token and passes the role to
     * assume along with the sandbox id.
     */
    private fun proceedWithSandboxRoleLogin(role: SandboxEntitySelectionAction.LoginAction.EnterAsRole) {
        logoutThenLoginToSandbox(
            sandboxUserRefreshToken = sessionManager.authCoordinator.refreshToken,
            sandboxId = role.sandboxId,
            assumedRoleId = role.roleId,
            assumedRoleType = role.assumedRoleType
        )
    }

    private suspend fun proceedWithSandboxUserLogin(user: SandboxEntitySelectionAction.LoginAction.EnterAsUser) {
        try {
            val sandboxId = user.sandboxId
            // Two-step exchange: first get a sandbox code for the chosen user, then trade it for
            // that user's refresh token. If either call returns null, nothing is posted.
            repository.getSandboxCode(accountId = sandboxId, userId = user.userId)?.let { response ->
                val sandboxCode = response.code
                repository.getSandboxRefreshToken(
                    accountId = sandboxId, sandboxCode = sandboxCode
                )?.let { sandboxLogin ->
                    logoutThenLoginToSandbox(
                        sandboxUserRefreshToken = sandboxLogin.refreshToken.value, sandboxId = sandboxId
                    )
                }
            }
        } catch (error: Throwable) {
            val context = TrackViaInjector.getInstance().appComponent.appContext
            val errorMessage = context.getString(R.string.error_signing_in_sandbox)
            // An inactive user gets a second reason added to the generic sign-in error message.
            val finalErrorMessage = if (error is UserNotActiveException) {
                "${errorMessage}: ${context.getString(R.string.user_not_active)}"
            } else {
                errorMessage
            }
            mviLiveDataResult.value = SandboxEntitySelectionResult.IntentFailure(
                errorMessage = finalErrorMessage
            )
        }
    }

    private suspend fun processFetchEntityAction(action: SandboxEntitySelectionAction.SandboxEntityFetchAction) {
        // Loading is posted before the request, so the view can show progress while the suspend
        // calls run.
        mviLiveDataResult.value = SandboxEntitySelectionResult.EntitiesLoading

        // isSearch is true only for the SearchEntity variant; it is passed back on EntitiesLoaded
        // as isSearchResult.
        getEntityByUserType(
            data = SandboxEntitySelectionApiData(
                offset = offset,
                requestCount = requestCount,
                searchQuery = action.currentSearchQuery,
                isSuperAdmin = isSuperAdmin,
                isAppAdmin = isAppAdmin,
                accountId = action.selectedSandboxId,
                isSearch = action is SandboxEntitySelectionAction.SandboxEntityFetchAction.SearchEntity,
                roleTypeFilter = filterSelectionItems.getRoleTypeFilter,
                appFilterId = filterSelectionItems.getAppIdFilter
            )
        )
    }

    /**
     * Perform common actions on the Sandbox Roles records
     * */
    private fun reduceSandboxRoles(
        roles: List<XvRole>,
        userRoleId: Long?
    ): List<SandboxEntitySelectionRecyclerItem> {
        // The list is copied so trimming and reordering don't change the caller's list. The role
        // objects are shared, so the name change below does affect them.
        val rolesRecords = roles.toMutableList()

        // A record past the 25th only signals that more records are available
        hasMoreRecords = rolesRecords.size > 25
        if (hasMoreRecords) {
            // For example, 26 roles returned: the 26th is dropped, 25 are kept, and offset grows
            // by 25.
            rolesRecords.removeAt(25)
        }
        val currentRole = rolesRecords.firstOrNull { it.id == userRoleId }

        // The list is trimmed to 25 before the current role is moved to the front, so the current
        // role is only marked if it is among the kept 25.
        currentRole?.let { role ->
            role.name = appContext.getString(R.string.sandbox_current_role_title, role.name)
            rolesRecords.remove(element = role)
            // The current role moves to the front of this page only, not of the list gathered from
            // earlier pages.
            rolesRecords.add(0, role)
        }
        offset += rolesRecords.size

        reducedEntitiesForViewState.addAll(rolesRecords.map {
            SandboxEntitySelectionRecyclerItem(xvRole = it)
        })

        // A snapshot is returned, so later pages don't change a list that has already been posted.
        return reducedEntitiesForViewState.toList()
    }

    /**
     * Perform common actions on the Sandbox Users records
     * */
    private fun reduceSandboxUserRecords(records: List<Record>): List<SandboxEntitySelectionRecyclerItem> {
        val userRecords = records.toMutableList()
        // A record past the 25th only signals that more records are available
        hasMoreRecords = records.size > 25
        if (hasMoreRecords) {
            userRecords.removeAt(25)
        }

        offset += userRecords.size

        val appUserRecords = userRecords.map {
            getSandboxEntitySelectionRecyclerItemFromRecord(
                record = it
            )
        }.toMutableList()

        // The current user is matched by email against the signed-in session user.
        val currentUser =
            appUserRecords.firstOrNull { it.userEntity?.email == sessionManager.getCurrentUser()?.email }
        currentUser?.let { user ->

            user.userEntity?.apply {
                // The displayed name is rewritten with the current-user title format; the moved
                // item then leads this page only.
                name = appContext.getString(
                    R.string.sandbox_current_user_title,
                    user.userEntity?.name
                )
            }
            appUserRecords.remove(element = user)
            appUserRecords.add(0, user)
        }

        reducedEntitiesForViewState.addAll(appUserRecords)

        return reducedEntitiesForViewState.toList()
    }

    private fun getSandboxEntitySelectionRecyclerItemFromRecord(record: Record): SandboxEntitySelectionRecyclerItem {
        val fullIdentifier = record.identifier
        // An identifier is expected in the form name followed by an email in angle brackets. For
        // example, "Admin <admin>" gives the name "Admin" and the email "admin".
        val emailStartIndex = fullIdentifier?.indexOf("<") ?: -1

        val name: String?
        val email: String
        if (fullIdentifier != null && emailStartIndex > -1) {
            name = fullIdentifier.substringBefore("<").trim()
            email = fullIdentifier.substring(startIndex = emailStartIndex)
                .replace("<", "")
                .replace(">", "")
                .trim()
        } else {
            // A null identifier, or one without "<", gives no name and an empty email.
            name = null
            email = ""
        }

        return SandboxEntitySelectionRecyclerItem(
            userEntity = UserEntity(
                name = name, email = email, recordId = record.id.toLong()
            )
        )
    }

    /**
     * Clears only the gathered items; offset and hasMoreRecords keep their values.
     */
    fun clearViewStateRecords() {
        reducedEntitiesForViewState.clear()
    }

    fun updateFilterSelectionItems(items: List<SandboxFilterSelectionItem>): Boolean {
        filterSelectionItems.clear()
        // Returns false when items is empty, because nothing was added.
        return filterSelectionItems.addAll(items)
    }

    fun resetApiRecordOffsets() {
        // Only the offset is reset; requestCount keeps counting.
        offset = 0
    }

    fun getRequestCount() = requestCount

}
