/*
 * Hosts the fast start navigation graph, passing the launch intent's extras as arguments to the
 * start destination. On tablets the activity is shown as a dialog. On other devices it gets
 * layered status bar backgrounds instead. While resumed it listens for the dismiss_trial_loading
 * broadcast and finishes when one arrives, registering the receiver in onResume and unregistering
 * it in onPause.
 */
package com.mivenia.android.ui.faststart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityFastStartBinding
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils.convertActivityIntoDialog

class FastStartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFastStartBinding
    private lateinit var navController: NavController
    private val permissionRequestCallbackHashMap = SparseArray<XviaPermissionRequestCallback>()

    // Create a listener to close myself when trial loading is dismissed
    private val trialLoadingListener = object : BroadcastReceiver() {

        // Any broadcast matching the filter finishes the activity; the intent's contents are not
        // read.
        override fun onReceive(context: Context, intent: Intent) {
            this@FastStartActivity.finish()
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("dismiss_trial_loading")
        }

        // From API 33 the receiver is registered as not exported, so only broadcasts from within
        // this app reach it; below that the two-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(trialLoadingListener, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(trialLoadingListener, intentFilter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFastStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tablets skip this styling because they are turned into a dialog further down.
        if (!isTablet) {
            StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(
                this,
                binding.fastStartContainer,
                binding.contentContainer,
            )
        }

        (supportFragmentManager.findFragmentById(R.id.fast_start_fragment) as NavHostFragment).apply {
            // Assigned before the null check so onSupportNavigateUp has a controller even when the
            // activity is recreated and the host restores its own graph.
            this@FastStartActivity.navController = this.navController
            // Only on first creation; on recreation the host restores the graph and back stack,
            // and setting the graph again would reset them.
            if (savedInstanceState == null) {
                val navController = this.navController

                val graph =
                    navController.navInflater.inflate(R.navigation.nav_graph_fast_start)

                this.navController.graph = graph

                navController.setGraph(
                    graph,
                    intent.extras, // Nav Args (or startup destination args) will be in the Intent extras
                )

                this@FastStartActivity.navController = navController
            }
        }
        if (isTablet) {
            convertActivityIntoDialog(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Sets the slide-down exit animation, matching the slide-up entry animation set in
        // onResume.
        overridePendingTransition(R.anim.animation_hold, R.anim.slide_out_down)
        // Paired with the registration in onResume so the receiver is registered only while
        // resumed; unregistering a receiver that is not registered throws.
        unregisterReceiver(trialLoadingListener)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.slide_in_up, R.anim.animation_hold)
        registerReceiver()
    }

    override fun onSupportNavigateUp() = navController.navigateUp()
}
