package com.mivenia.android.ui.discovery.grid

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityDummyGridBinding
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.ext.runAfterDraw
import com.mivenia.android.lib_base_ui.util.isOrientationLandscape
import com.mivenia.android.utils._startLoginActivityForResult
import com.mivenia.android.utils._startLoginActivityNewTask
import com.mivenia.android.utils._startMaintenanceActivity
import com.mivenia.android.utils._startVersionMismatchActivity
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils.ext.startLockscreenActivity

/** Basic grid activity that shows a transparent dialog over the touch & hold text view.*/
class TapAndHoldGridActivity : BaseActivity() {
    private lateinit var binding: ActivityDummyGridBinding
    override fun onAppEnteredForeground() {}

    /** Setup the dialog that displays above the "touch and hold" text view on the Dummy Grid.*/
    private fun setupDialog() {
        // A landscape phone needs the scroll below; a tablet in either orientation, or any
        // portrait device, shows the dialog without scrolling.
        val isOrientationLandscape = isOrientationLandscape(windowManager)
        val isTablet = this.isTablet

        // If the orientation is landscape and the device is not a tablet
        if (isOrientationLandscape && !isTablet) {
            // The touch and hold text view is off screen on landscape phones.
            // We must scroll to where we can see both the text view and the underlying grid.
            // After it has been drawn!!!
            binding.dummyScrollView.runAfterDraw {
                // Move the ScrollView to where we can see the touch & hold text view
                // We show the screen below by scrolling it by a certain height down
                binding.dummyScrollView.scrollBy(
                    0, binding.dummyTextRow0Col0.height
                            + binding.dummyTextViewStart.height
                )

                // Now that we have "moved down" the screen, let's
                // create the dialog just like if the user held the touch and hold
                tapAndHoldDialog = TapAndHoldDialogFragment.newInstance(
                    binding.dummyTextRow1Col1,
                    getString(R.string.tap_and_hold_toast_text)
                ).apply { show(supportFragmentManager, TapAndHoldDialogFragment::class.java.simpleName) }
            }
        } else {    // Otherwise the orientation is portrait or we are a tablet
            // Waiting for the draw gives dummyTextRow1Col1 its final size and position before the
            // dialog is built from it.
            binding.dummyGridConstraintLayout.runAfterDraw {
                tapAndHoldDialog = TapAndHoldDialogFragment.newInstance(
                    binding.dummyTextRow1Col1,
                    getString(R.string.tap_and_hold_toast_text)
                ).apply { show(supportFragmentManager, TapAndHoldDialogFragment::class.java.simpleName) }
            }
        }
    }

    /**
     * Null until the after-draw callback runs, so a rotation or back press before then dismisses
     * nothing.
     */
    var tapAndHoldDialog: TapAndHoldDialogFragment? = null

    /** Sets the theming of the text views in the Dummy Grid.*/
    private fun setupTheming() {
        val buttonBgColor = AccountThemeConfig.getInstance().buttonBgColor
        themedTextViewArray.forEach { it.setTextColor(buttonBgColor) }
    }

    /** Setups the toolbar for this grid. shows a title app bar. */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        setActionBarDisplayUp()
        binding.toolbar.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this))
    }

    /** All the textviews affected by the theme */
    val themedTextViewArray: Array<TextView>
        get() = arrayOf(
            binding.dummyTextRow0Col0, binding.dummyTextRow1Col0, binding.dummyTextRow2Col0,
            binding.dummyTextRow3Col0, binding.dummyTextRow0Col2, binding.dummyTextRow1Col2,
            binding.dummyTextRow2Col2, binding.dummyTextRow3Col2
        )

    /**
     * Dismissing first keeps the old dialog, anchored to views of the old layout, from lingering
     * beside the one that onCreate shows again after recreate().
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismiss the dialog before the activity is recreated.
        tapAndHoldDialog?.dismiss()

        // Recreate the activity so the grid is drawn for the new configuration.
        recreate()
    }

    /**
     * setupDialog must follow setContentView, since its callbacks read views from the inflated
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDummyGridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Join the two backgrounds to look like one if not the same by transferring the color
        // of the top layer background to the bottom background
        StatusBarThemeUtils.applyLayeredBackgroundsWithWhiteContent(
            this,
            binding.root,
            binding.dummyScrollView
        )

        setupToolbar()
        setupTheming()
        setupDialog()
    }

    /**
     * Items with order Menu.NONE (0) come first. Map View (order 1) precedes Card View (order 2)
     * even though it is added later. Refresh always goes to the overflow menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Add Record
        menu.add(
            Menu.NONE,
            100,
            Menu.NONE,
            "Add Record"
        ).also {
            it.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.add))
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Card View
        menu.add(
            Menu.NONE, 600, 2, "Card View"
        )?.also {
            it.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.table))
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Map View
        menu.add(
            Menu.NONE, 350, 1, "Map View"
        ).also {
            it.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.map))
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Refresh Menu Item
        menu.add(
            Menu.NONE, 200, Menu.NONE, "Refresh Records"
        ).also {
            it.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.refresh))
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        return true
    }

    /**
     * If no dialog was ever shown, only the base back handling runs.
     */
    override fun onCustomBackPressed() {
        super.onCustomBackPressed()

        tapAndHoldDialog?.dismissWithFinish()
    }

    override fun onResume() {
        super.onResume()

        // Set the toolbar title.
        setActionBarTitle(getString(R.string.dummy_grid_title))
    }

    override fun getToolbarId() = R.id.toolbar

    override fun launchLockScreenActivity() {
        startLockscreenActivity()
    }

    override fun launchMaintenanceActivity() {
        _startMaintenanceActivity()
    }

    override fun launchVersionMismatchActivity() {
        _startVersionMismatchActivity()
    }

    override fun launchLoginActivityForResult() {
        _startLoginActivityForResult()
    }

    override fun launchLoginActivityNewTask() {
        _startLoginActivityNewTask()
    }
}
