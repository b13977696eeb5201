/*
 * Hosts the help hub screen. onCreate inflates the view binding, layers the status bar backgrounds
 * over the nav host fragment, and then styles the toolbar with the account theme's primary and
 * menu colors. The launch overrides hand login, version mismatch, maintenance and lock screen
 * navigation to shared helpers. Hosted screens call setToolbarTitle to show a themed title, which
 * works only after onCreate has set the binding.
 */
package com.mivenia.android.ui.navigation.helpHub

import android.os.Bundle
import android.view.View

import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityHelpHubBinding
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.makeThemedTitleTextWithType
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils.ext.startLockscreenActivity
import com.mivenia.android.utils._startLoginActivityForResult
import com.mivenia.android.utils._startLoginActivityNewTask
import com.mivenia.android.utils._startMaintenanceActivity
import com.mivenia.android.utils._startVersionMismatchActivity

class HelpHubActivity: BaseActivity() {

    /**
     * Assigned in onCreate, and reading it before then throws.
     */
    private lateinit var binding: ActivityHelpHubBinding

    override fun getToolbarId(): Int {
        return R.id.help_hub_toolbar
    }

    override fun launchLoginActivityForResult() {
        _startLoginActivityForResult()
    }

    override fun launchLoginActivityNewTask() {
        _startLoginActivityNewTask()
    }

    override fun launchVersionMismatchActivity() {
        _startVersionMismatchActivity()
    }

    override fun launchMaintenanceActivity() {
        _startMaintenanceActivity()
    }

    override fun launchLockScreenActivity() {
        startLockscreenActivity()
    }

    private fun setupToolbar() {
        val helpHubToolbar = binding.helpHubToolbar
        val menuColor = AccountThemeConfig.getInstance().menuColor
        setSupportActionBar(helpHubToolbar)
        helpHubToolbar.apply {
            setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this@HelpHubActivity))
            setActionBarDisplayUp(R.drawable.ic_close)
            setTitleTextColor(menuColor)
            // The lightbulb icon is tinted with menuColor to match the title text, and if
            // getDrawable returns null the image view is cleared.
            binding.helpHubActivityToolbarImageview.setImageDrawable(
                getDrawable(R.drawable.ic_lightbulb)?.apply {
                    setTint(menuColor)
                }
            )
            setNavigationContentDescription("Close")
        }
    }

    override fun onAppEnteredForeground() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpHubBinding.inflate(layoutInflater)
        // setContentView must run before the findViewById lookup below and before setupToolbar
        // reads the binding.
        setContentView(binding.root)
        StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(this, binding.root, findViewById<View>(R.id.help_hub_nav_host_fragment))
        setupToolbar()
    }

    fun setToolbarTitle(title: String) {
        binding.helpHubActivityToolbarTitle.apply {
            text = this@HelpHubActivity.makeThemedTitleTextWithType(title, FontCache.FontType.INTER_MEDIUM)
            // The plain title is kept for accessibility, since the displayed text carries theme
            // styling.
            contentDescription = title
        }
    }

}
