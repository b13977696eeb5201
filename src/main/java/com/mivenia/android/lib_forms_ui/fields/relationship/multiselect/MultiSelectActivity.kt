/*
 * Hosts the multi-select screen as a navigation graph inside a toolbar-topped layout. The
 * companion launchers store the caller's MultiSelectLocalChanges in MultiSelectDataHolder under a
 * fresh UUID and pass only that UUID, with the caller's bundle, as intent extras. onCreate hands
 * those extras to the graph as start arguments, reads the title and UUID, then themes the toolbar.
 * Back ends the screen with RESULT_OK and whatever bundle onBackPressedListener supplies.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.mvi.BaseMviActivity
import com.mivenia.android.lib_base_ui.util.makeThemedTitleText
import com.mivenia.android.lib_base_ui.widgets.XVSearchAutoCompleteTextView
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.databinding.MultiSelectActivityBinding
import com.mivenia.android.lib_forms_ui.forms.FormFragment
import java.util.UUID

class MultiSelectActivity: BaseMviActivity() {

    private lateinit var binding: MultiSelectActivityBinding
    private lateinit var navController: NavController
    private lateinit var toolbar: Toolbar

    private var toolbartitle: String = ""
    /**
     * Key under which the launcher stored the local changes; null when the extra is missing or is
     * not a UUID, because of the safe cast.
     */
    private var transactionUUID: UUID? = null

    /**
     * Needs navController and toolbartitle set first, which is why onCreate calls it last.
     */
    private fun initActionBar() {
        toolbar!!.let { it.setupWithNavController(navController) }
        toolbar!!.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this))
        toolbar!!.title = applicationContext.makeThemedTitleText(toolbartitle)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns null and leaves the title "" and the UUID null when the intent has no extras.
     */
    private fun unpackExtras(): Bundle? {
        return intent?.extras?.let {
            toolbartitle = it.getString("title", "") ?: ""
            transactionUUID = it.getSerializable("multi_select_local_changes_transaction_uuid") as? UUID
            it
        }
    }

    /**
     * On ACTION_DOWN, if a search field has focus and the touch lands outside its on-screen
     * rectangle, focus is cleared. For example, with the field spanning screen y 100–200, a tap at
     * rawY 500 clears it. The event still goes to super, so the tapped view handles it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is XVSearchAutoCompleteTextView) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    companion object {
        /**
         * Adds the UUID to the caller's own bundle before starting. The context must be a
         * FragmentActivity, or the cast throws ClassCastException.
         */
        fun startMultiSelectActivityForResult(context: Context, requestCode: Int, bundle: Bundle, multiSelectLocalChanges: MultiSelectLocalChanges) {
            val transactionUUID = UUID.randomUUID()

            MultiSelectDataHolder.setData(transactionUUID, multiSelectLocalChanges)

            val activity = context as FragmentActivity
            val intent = Intent(activity, MultiSelectActivity::class.java)
            bundle.putSerializable("multi_select_local_changes_transaction_uuid", transactionUUID)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
        }

        /**
         * Starts from the fragment's host activity, so that activity receives the result.
         * requireActivity throws IllegalStateException if the fragment is detached.
         */
        fun startMultiSelectActivityForResultNewFormFragment(formFragment: FormFragment, requestCode: Int, bundle: Bundle, multiSelectLocalChanges: MultiSelectLocalChanges) {
            val transactionUUID = UUID.randomUUID()

            MultiSelectDataHolder.setData(transactionUUID, multiSelectLocalChanges)

            val activity = formFragment.requireActivity()
            val intent = Intent(formFragment.context, MultiSelectActivity::class.java)
            bundle.putSerializable("multi_select_local_changes_transaction_uuid", transactionUUID)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, requestCode)
            formFragment.activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MultiSelectActivityBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)

        toolbar = binding.multiSelectActivityToolbar

        navController = findNavController(R.id.activity_multi_select_nav_host_fragment)

        // The graph gets the whole extras bundle, UUID included, so its destinations can read it
        // as arguments.
        navController.setGraph(R.navigation.nav_graph_multi_select, intent.extras)

        unpackExtras()

        //ActionBar
        initActionBar()
    }

    override fun getLayoutRes(): Int {
        return R.layout.multi_select_activity
    }

    /**
     * Wraps the listener's bundle in an empty Intent and returns it with RESULT_OK before
     * finishing.
     */
    override fun onCustomBackPressed() {
        val bundle = onBackPressedListener.onBackPressedDataPass()
        val intent = Intent()
        intent.putExtras(bundle)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The Up arrow goes through onBackPressedDispatcher, so it takes the same back path as the
     * system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            android.R.id.home ->
            {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
