package com.mivenia.android.ui.maintenance

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.listener.AuthCallback
import com.mivenia.android.lib_base_data.listener.LogoutCallback
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.lib_base_ui.databinding.ActivityMaintenanceBinding
import com.mivenia.android.lib_base_ui.ext.buildLogOutDialog
import com.mivenia.android.lib_base_ui.ext.logoutUserAction
import com.mivenia.android.lib_base_ui.ext.startAndShowShimmer
import com.mivenia.android.lib_base_ui.ext.stopAndHideShimmer
import com.mivenia.android.lib_base_ui.util.TTNormsRegular
import com.mivenia.android.lib_base_ui.util.ttNormsDemiBold
import com.mivenia.android.ui.dispatch.DispatchActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows the maintenance screen with a retry and a sign-out action.
 *
 * @property viewModel -> The viewModel for this Activity
 * @property dataBinding -> The databinding used to update the UI
 *
 */
class MaintenanceActivity: BackPressedHandlerActivity() {

    val TAG = MaintenanceActivity::class.java.name

    /**
     * The ViewModel takes an Application in its constructor, so the Android factory is needed to
     * create it.
     */
    private val viewModel: MaintenanceActivityViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(application)
    }

    private lateinit var dataBinding : ActivityMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView<ActivityMaintenanceBinding>(
            this,
            R.layout.activity_maintenance
        )

        // While refreshing, both actions are blocked so a second retry or a sign-out cannot start
        // during a running attempt; the idle branch re-enables them.
        viewModel.uiState.observe(this, Observer { uiState ->
            if (uiState.isRefreshing) {
                dataBinding.activityMaintenanceModeShimmerLayout.startAndShowShimmer()
                dataBinding.activityMaintenanceModeTryAgainButton.isEnabled = false
                dataBinding.activityMaintenanceModeSignOutTextView.isClickable = false
            } else {
                dataBinding.activityMaintenanceModeShimmerLayout.stopAndHideShimmer()

                dataBinding.activityMaintenanceModeTryAgainButton.isEnabled = true
                dataBinding.activityMaintenanceModeSignOutTextView.isClickable = true
                // The image only changes in the idle state, so the drawable picked for a
                // refreshing state is never shown.
                setImageState(uiState.stateDrawable)
            }
        })

        initTextViewProperties()
        initOnClickListeners()
    }

    /**
     * Back presses are consumed, so this screen can only be left through retry or sign-out.
     */
    override fun onCustomBackPressed() {
        //init empty for do nothing on back pressed
    }

    private fun initTextViewProperties() {
        dataBinding.activityMaintenanceModeHeaderTextView.typeface = ttNormsDemiBold
        dataBinding.activityMaintenanceModeDescriptionTextView.typeface = TTNormsRegular
        dataBinding.activityMaintenanceModeTryAgainButton.typeface = ttNormsDemiBold
        dataBinding.activityMaintenanceModeSignOutTextView.typeface = ttNormsDemiBold
    }

    private fun initOnClickListeners() {

        dataBinding.activityMaintenanceModeTryAgainButton.setOnClickListener {
            onRefreshButtonClicked()
        }

        dataBinding.activityMaintenanceModeSignOutTextView.setOnClickListener {
            onSignOutButtonClicked()
        }
    }

    /**
     * Shows a Dialog to the User to give the User the opportunity to logout of the app.
     *
     */
    private fun onSignOutButtonClicked() {
        buildLogOutDialog { dialog, which ->
            dialog.dismiss()

            // The logout runs in a coroutine that is not tied to this Activity, so it is not
            // cancelled when the Activity is destroyed.
            GlobalScope.launch {
                SessionCoordinatorManager.instance.logoutUser(object : LogoutCallback {
                    override fun userDidLogOut() {
                        // Dispatch is started first; its flags clear the task, and finish() then
                        // ends this instance.
                        startDispatchActivity()
                        finish()
                    }
                }, logoutUserAction())
            }
        }
    }

    /**
     * Puts the screen into the refreshing state and refreshes the session. The callback finishes this Activity on a successful login,
     * stops refreshing on any error, starts the DispatchActivity on an IllegalArgumentException and otherwise logs the error.
     *
     */
    private fun onRefreshButtonClicked() {
        val loginCallback = object : AuthCallback {
            override fun userLoggedIn(userToken: OAuthToken, accountId: Long?) {
                Timber.tag(TAG).i("Success while login the user")
                finish()
            }

            // An IllegalArgumentException opens Dispatch without finishing this Activity. Every
            // error ends the refreshing state so the buttons become usable again.
            override fun userLoginFailed(e: Throwable) {
                if (e is IllegalArgumentException) { // TODO: May better to check for userRecoverableException?
                    viewModel.setIsRefreshing(false)
                    startActivity(Intent(this@MaintenanceActivity, DispatchActivity::class.java))
                } else {
                    viewModel.setIsRefreshing(false)
                    Timber.tag(TAG).e(e.message)
                }
            }
        }

        try {
            viewModel.setIsRefreshing(true)
            // Asks the server for a fresh session with the stored refresh token.
            GlobalScope.launch {
                val authCoordinator = SessionCoordinatorManager.instance.authCoordinator
                try {
                    val token = authCoordinator.refreshAccessToken(authCoordinator.refreshToken)
                    authCoordinator.setOAuthToken(token)
                    runOnUiThread { token?.let { loginCallback.userLoggedIn(it) } ?: loginCallback.userLoginFailed(IllegalStateException("No token")) }
                } catch (e: Exception) {
                    runOnUiThread { loginCallback.userLoginFailed(e) }
                }
            }
        } catch (e: XVUserRecoverableAuthException) {
            loginCallback.userLoginFailed(e)
        }
    }

    /**
     * Starts the DispatchActivity in a new task and clears the back stack.
     *
     */
    internal fun startDispatchActivity() {
        val intent = Intent(this, DispatchActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. It removes every Activity in the
        // task, so back from Dispatch cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Just a Setter to set the Image from the Barricade and Construction Worker.
     *
     */
    private fun setImageState(drawable: Drawable?) {
        dataBinding.activityMaintenanceModeImageView.setImageDrawable(drawable)
    }
}
