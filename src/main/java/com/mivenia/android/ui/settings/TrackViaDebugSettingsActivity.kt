package com.mivenia.android.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import com.mivenia.android.R
import com.mivenia.android.lib_base_data.util.getSharedPreferences
import com.mivenia.android.ui.flow.FlowActivity

/**
 * Settings page for debug builds to allow developers to select
 * debug settings for use within the application
 */
class TrackViaDebugSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trackvia_debug_settings_activity)
        // replace rather than add, so when onCreate runs again after recreation the container
        // holds one settings fragment, not two.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes this screen instead of navigating to a parent; super still runs and its result
        // is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            // The ?. calls below leave a key missing from the preference XML without a listener
            // instead of failing.
            val view = super.onCreateView(inflater, container, savedInstanceState)

            // listen for clicks to open up the flow screen
            val flowRef = findPreference<Preference>("back_in_a_flow")
            flowRef?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // A plain preference: an EditTextPreference opens its text dialog on every
                    // click, before this listener runs, whatever it returns.
                    startActivity(Intent(requireActivity(), FlowActivity::class.java))
                    true
                }

            // store changes of the use_form_json setting in the shared preferences
            val ref = findPreference<SwitchPreferenceCompat>("use_form_json")
            ref?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference, newValue ->
                    val prefs = getSharedPreferences(requireContext()).edit()
                    // The switch sends a Boolean, so the cast holds. Returning true accepts the
                    // change, so the switch also updates and stores its own value.
                    prefs.putBoolean("use_form_json", newValue as Boolean).apply()
                    true
                }

            return view
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.trackvia_debug_preferences, rootKey)
        }
    }
}
