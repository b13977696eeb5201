/*
 * Builds a dialog for two barcode-scanner preferences kept in UserSettingsManager: the match mode,
 * chosen with a radio group, and the camera flash switch. Each control starts from the stored
 * value and writes back on every change, so there is no save or cancel step.
 */
package com.mivenia.android.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.SwitchCompat;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton;

public class BarcodeSettingsDialogFragment extends AppCompatDialogFragment {

  public static final String TAG = "BarcodeSettingsDialogFragment";
  // Common

  public static BarcodeSettingsDialogFragment newInstance() {
    return new BarcodeSettingsDialogFragment();
  }

  // FragmentDialog Methods

  @Override
  public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
    final AppCompatDialog dialog = new AppCompatDialog(getActivity());
    dialog.setContentView(R.layout.fragment_barcode_settings);

    // View Binding
    XVRadioButton exactMatchRadioButton = dialog.findViewById(R.id.barcode_exact_match);
    XVRadioButton partialMatchRadioButton = dialog.findViewById(R.id.barcode_partial_match);

    dialog.setTitle(getString(R.string.general_setting_barcode_label));

    int existingOption = UserSettingsManager.getInstance(getContext()).getBarcodeScannerOption();

    RadioGroup barcodeOptionsGroup = dialog.findViewById(R.id.barcode_radio_group);
    // Stored option 0 selects exact match; any other value, such as 1 or 7, selects partial match.
    if (existingOption == 0) {
      exactMatchRadioButton.setChecked(true);
    } else {
      partialMatchRadioButton.setChecked(true);
    }

    // Attached after the initial selection, so opening the dialog writes nothing.
    barcodeOptionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        int newValue = 0;
        // Maps the choice back to its stored form: the exact-match id gives 0 and any other
        // checked id gives 1, so only 0 and 1 are ever written from here.
        if (checkedId != R.id.barcode_exact_match) {
          newValue = 1;
        }

        UserSettingsManager.getInstance(getContext()).setBarcodeScannerOption(newValue);
      }
    });

    // Configure the flash settings switch
    final SwitchCompat enableFlashSwitch = dialog.findViewById(R.id.barcode_flash_switch);
    // The switch is shown and wired only when flash is stored as enabled, so in this branch it
    // always starts checked. Otherwise it is removed from the layout with GONE and the stored
    // value is left as it is.
    if (UserSettingsManager.getInstance(getContext()).isBarcodeFlashEnabled()) {
      enableFlashSwitch.setChecked(UserSettingsManager.getInstance(getContext()).isBarcodeFlashEnabled());
      enableFlashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          UserSettingsManager.getInstance(getContext()).setBarcodeFlashEnabled(isChecked);
        }
      });
    } else {
      enableFlashSwitch.setVisibility(View.GONE);
    }

    dialog.show();

    return dialog;
  }

}
