/*
 * Hosts the sandbox screens in a navigation host fragment under a toolbar coloured from the
 * account theme. onCreate inflates the view binding first and then sets up the toolbar and the
 * navigation controller. Both setup steps read the lateinit binding, so neither may run before
 * that inflation. Destination changes rewrite the toolbar title, and child screens can also call
 * setToolbarTitle and toggleToolbarIcon. The login, maintenance, version mismatch and lock screen
 * hooks required by BaseActivity each forward to a shared launcher function. A touch that lands
 * outside a focused search field takes focus away from it.
 */
package com.mivenia.android.ui.navigation.sandbox

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.NavHostFragment

import com.mivenia.android.R
import com.mivenia.android.databinding.ActivitySandboxBinding
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.makeThemedTitleTextWithType
import com.mivenia.android.lib_base_ui.widgets.XVSearchAutoCompleteTextView
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils._startLoginActivityForResult
import com.mivenia.android.utils._startLoginActivityNewTask
import com.mivenia.android.utils._startMaintenanceActivity
import com.mivenia.android.utils._startVersionMismatchActivity
import com.mivenia.android.utils.ext.startLockscreenActivity

@StabilityInferred(parameters = 0)
class SandboxActivity : BaseActivity() {

    private lateinit var binding: ActivitySandboxBinding

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySandboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, because findViewById returns the nav host container only once
        // the layout is attached.
        StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(
            this,
            binding.root,
            findViewById(R.id.sandbox_nav_host_fragment)
        )
        setupToolbar()
        setupNavigationComponent()
    }

    /**
     * {@inheritDoc}
     */
    override fun getToolbarId(): Int = R.id.sandbox_toolbar

    /**
     * {@inheritDoc}
     */
    override fun launchLoginActivityForResult() {
        _startLoginActivityForResult()
    }

    /**
     * {@inheritDoc}
     */
    override fun launchLoginActivityNewTask() {
        _startLoginActivityNewTask()
    }

    /**
     * {@inheritDoc}
     */
    override fun launchMaintenanceActivity() {
        _startMaintenanceActivity()
    }

    /**
     * {@inheritDoc}
     */
    override fun launchVersionMismatchActivity() {
        _startVersionMismatchActivity()
    }

    override fun launchLockScreenActivity() {
        startLockscreenActivity()
    }

    /**
     * {@inheritDoc}
     */
    override fun onAppEnteredForeground() {
        // no op
    }

    // region Private helper methods
    /**
     * Setup the [NavHostFragment]'s [NavController] and update the toolbar title on destination changes
     */
    private fun setupNavigationComponent() {
        // The cast throws if no fragment with this id exists or if it is not a NavHostFragment, so
        // the layout must declare that fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.sandbox_nav_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.navController
        // On every navigation change, the toolbar title becomes the new destination's label, so a
        // destination with no label leaves a null title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.sandboxToolbar.title = destination.label
        }
    }

    /**
     * Setup the sandbox screen's [Toolbar]
     */
    private fun setupToolbar() {
        val toolbar: Toolbar = binding.sandboxToolbar
        // This one theme colour is used for both the title text and the filter icon tint, so the
        // two always match.
        val menuIconColor = AccountThemeConfig.getInstance().menuColor
        setSupportActionBar(toolbar)

        toolbar.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this))

        setActionBarDisplayUp(R.drawable.ic_baseline_arrow_back_24)

        // Title
        toolbar.setTitleTextColor(menuIconColor)

        // Filter Icon
        val drawable = getDrawable(R.drawable.ic_filter_icon)
        // getDrawable can return null. When it does, the safe call skips the tint and the image
        // view is given no drawable.
        drawable?.setTint(menuIconColor)
        binding.sandboxActivityToolbarImageview.setImageDrawable(drawable)
        toolbar.navigationContentDescription = "Close"
    }

    /**
     * Set the [sandboxActivityToolbarTitle]'s text with the given [title]
     */
    fun setToolbarTitle(title: String) {
        // Writes to a separate title TextView in the toolbar, not to toolbar.title, which the
        // navigation listener keeps overwriting.
        val toolbarTitle: TextView = binding.sandboxActivityToolbarTitle
        toolbarTitle.text = makeThemedTitleTextWithType(title, FontCache.FontType.INTER_MEDIUM)
        toolbarTitle.contentDescription = title
        toolbarTitle.gravity = Gravity.CENTER
    }

    /**
     * A call without an argument passes false.
     */
    fun toggleToolbarIcon(show: Boolean = false) {
        binding.sandboxActivityToolbarImageview.show(show)
    }
    // endregion

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only a press, not a move or a release, can clear focus. It does so only when the focused
        // view is the search autocomplete field.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (view is XVSearchAutoCompleteTextView) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    // Raw screen coordinates are compared with the field's visible rect. For a
                    // rect spanning y 100 to 220, a press at y 500 lies outside, so focus is
                    // cleared.
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        view.clearFocus()
                    }
                }
            }
        }
        // The event is always passed on, so clearing focus never swallows the touch meant for the
        // view underneath.
        return super.dispatchTouchEvent(ev)
    }
}
