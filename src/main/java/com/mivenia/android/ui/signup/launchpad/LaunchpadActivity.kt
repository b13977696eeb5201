/*
 * Shows a launchpad with two ways into FastStartActivity, and both start it for a result under
 * FAST_START_REQUEST_CODE. When a successful result comes back, it goes straight to this screen's
 * caller in the start-building flow. Otherwise its app id, dashboard id and dashboard name are
 * unpacked and passed on to DispatchActivity. The start-building and trial flags come from the
 * launching intent and decide both the result handling and what the close button does. Back
 * presses do nothing, and on tablets the screen is shown as a dialog.
 */
package com.mivenia.android.ui.signup.launchpad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import com.f2prateek.dart.Dart
import com.mivenia.android.databinding.ActivityLaunchpadBinding
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.ui.UISharedUtils
import com.mivenia.android.lib_base_data.util.ConstantsKt.FAST_START_REQUEST_CODE
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.ui.faststart.FastStartActivity
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils.convertActivityIntoDialog

class LaunchpadActivity : BackPressedHandlerActivity() {
    lateinit var binding: ActivityLaunchpadBinding

    companion object{
        const val START_BUILDING_FLOW = "start_building_flow"
        const val TRIAL_FLOW = "trial_flow"

        //keys
        const val APP_ID = "app_id"
        const val DASH_NAME = "dash_name"
        const val DASH_ID = "dash_id"
        const val BUILD_FROM_SCRATCH = "build_from_scratch"
    }

    /**
     * Read once, on first use, from the launching intent; a missing bundle or key gives false.
     */
    private val startBuildingFlow by lazy {
        intent.extras?.getBoolean(START_BUILDING_FLOW) ?: false
    }
    private val isTrialFlow by lazy {
        intent.extras?.getBoolean(TRIAL_FLOW) ?: false
    }

    /**
     * Does nothing when the result carries no extras, so the screen stays open.
     */
    private fun handleFastStartRequestCode(data: Intent?) {
        data?.extras?.let {
            if(startBuildingFlow) {
                // hand the result back to the caller in the start-building flow
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else {
                // These literal keys must match what FastStartActivity puts in its result; a
                // missing long reads as 0 and a missing name becomes an empty string.
                val appId = it.getLong("FAST_START_APP_ID_RESULT_KEY")
                val dashId = it.getLong("FAST_START_DASHBOARD_ID_RESULT_KEY")
                val dashName = it.getString("FAST_START_DASHBOARD_NAME_KEY") ?: ""

                navigateToDashboardAndApp(appId, dashId, dashName)
            }
        }
    }

    /**
     * The fast-start button calls this without a bundle, so that launch carries neither
     * BUILD_FROM_SCRATCH nor TRIAL_FLOW.
     */
    private fun launchFastStartActivity(bundle: Bundle = Bundle()){
        UISharedUtils.getInstance(this).setHasOpenedTransform(true)
        val intent = Intent(this, FastStartActivity::class.java)
        intent.putExtras(bundle)
        // Must match the request code checked in onActivityResult, or the result is dropped.
        startActivityForResult(intent, FAST_START_REQUEST_CODE)
    }

    private fun navigateToDashboardAndApp(appId: Long, dashId: Long, dashName: String){
        val intent = Intent(this, DispatchActivity::class.java)
        // Always set to true, whatever isTrialFlow held for this launch.
        intent.putExtra(TRIAL_FLOW, true)
        intent.putExtra(APP_ID, appId)
        intent.putExtra(DASH_ID, dashId)
        intent.putExtra(DASH_NAME, dashName)

        startActivity(intent)
        finish()
    }

    private fun onClickBuildFromScratch(){
        val bundle = Bundle()
        bundle.putBoolean(BUILD_FROM_SCRATCH, true)
        bundle.putBoolean(TRIAL_FLOW, isTrialFlow)
        launchFastStartActivity(bundle)
    }

    private fun onCloseClicked(){
        // No result is set here, so a caller in the start-building flow receives RESULT_CANCELED.
        if (startBuildingFlow){
            finish()
        } else {
            startActivity(Intent(this, DispatchActivity::class.java))
            finish()
        }
    }

    private fun onClickFastStart(){
        launchFastStartActivity()
    }

    // back navigation is disabled on this screen
    override fun onCustomBackPressed() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the fast-start request is handled; a cancelled or other result
        // leaves the screen as it is.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                FAST_START_REQUEST_CODE -> {
                    handleFastStartRequestCode(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchpadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Dart.inject(this)
        // Runs after setContentView so ButterKnife can find views in the inflated layout.
        ButterKnife.bind(this)
        // Phones get the layered status-bar styling; tablets skip it and are turned into a dialog
        // at the end of onCreate.
        if (!isTablet){
            StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(this, binding.mainContainer, binding.contentContainer)
        }

        binding.uploadFormFrame.setOnClickListener {
            onClickFastStart()
        }
        binding.buildFromScratchFrame.setOnClickListener {
            onClickBuildFromScratch()
        }
        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }

        if (isTablet){
            convertActivityIntoDialog(this)
        }
    }
}
