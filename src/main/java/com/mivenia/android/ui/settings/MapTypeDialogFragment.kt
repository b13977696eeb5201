/*
 * Builds a dialog with three radio buttons for the map type. It checks the button that matches the
 * stored mapTypeOption. Each later change of the checked button writes the matching GoogleMap type
 * straight back to UserSettingsManager, so there is no separate confirm step.
 */
package com.mivenia.android.ui.settings

import android.os.Bundle
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.gms.maps.GoogleMap

import com.mivenia.android.R
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton

/**
 * DialogFragment for selecting the Map Type
 */
class MapTypeDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {

        val dialog = AppCompatDialog(activity)

        dialog.setContentView(R.layout.fragment_maptype_dialog)

        val normalBtn = dialog.findViewById<XVRadioButton>(R.id.maptype_standard)
        val satelliteBtn = dialog.findViewById<XVRadioButton>(R.id.maptype_satellite)
        val hybridBtn = dialog.findViewById<XVRadioButton>(R.id.maptype_hybrid)

        dialog.setTitle(getString(R.string.general_setting_map_type_label))

        // Read once when the dialog is built, so the initial check shows the value stored at that
        // moment.
        val mapType = UserSettingsManager.getInstance(context).mapTypeOption

        val mapTypeGroup = dialog.findViewById<RadioGroup>(R.id.map_radio_group)

        // Any stored value other than normal or satellite checks the hybrid button.
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> normalBtn!!.isChecked = true
            GoogleMap.MAP_TYPE_SATELLITE -> satelliteBtn!!.isChecked = true
            else -> hybridBtn!!.isChecked = true
        }

        // The listener is attached after the initial check, so preselecting the stored type does
        // not write the setting back.
        mapTypeGroup!!.setOnCheckedChangeListener { radioGroup, viewId ->
            val changedMapType = when (viewId) {
                // Any checked id other than standard or satellite is saved as hybrid, which
                // mirrors the fallback used when the dialog is opened.
                R.id.maptype_standard -> GoogleMap.MAP_TYPE_NORMAL
                R.id.maptype_satellite -> GoogleMap.MAP_TYPE_SATELLITE
                else -> GoogleMap.MAP_TYPE_HYBRID
            }
            UserSettingsManager.getInstance(context).mapTypeOption = changedMapType
        }

        dialog.show()

        return dialog
    }

    companion object {

        const val TAG = "MapTypeDialogFragment"

        fun newInstance(): MapTypeDialogFragment {
            return MapTypeDialogFragment()
        }
    }
}
