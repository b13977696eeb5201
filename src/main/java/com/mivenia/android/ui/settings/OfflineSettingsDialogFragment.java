/*
 * Builds a dialog for editing the maximum number of records synced per view, stored in
 * UserSettingsManager. The field is filled from the stored value. A text watcher then checks every
 * edit, saves each valid number at once, and shows errors in a label below the field.
 */
package com.mivenia.android.ui.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public class OfflineSettingsDialogFragment extends AppCompatDialogFragment {

  public static final String TAG = "OfflineSettingsDialogFragment";

  // Common

  public static OfflineSettingsDialogFragment newInstance() {
    return new OfflineSettingsDialogFragment();
  }

  // FragmentDialog Methods

  @Override
  public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
    final AppCompatDialog dialog = new AppCompatDialog(getActivity());
    dialog.setContentView(R.layout.fragment_offline_settings);

    // Get the views
    final XVEditText maxRecordsSyncPerView = dialog.findViewById(R.id.max_records_sync);
    final XVTextView maxRecordsSyncErrorTextView = dialog.findViewById(R.id.max_records_sync_error_label);

    dialog.setTitle(getString(R.string.general_setting_offline_title));
    // Set before the watcher is added, so filling the field does not save anything.
    maxRecordsSyncPerView.setText("" + UserSettingsManager.getInstance(getContext()).getMaxRecordsSyncedPerView());

    maxRecordsSyncPerView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on each keystroke. "250" saves 250 and clears the error, while 100000 or more shows
        // the too-many message without saving. "" or "12a" makes parseInt throw, so the text turns
        // red with the invalid-number message. Zero and negative numbers such as "-5" pass and are
        // saved.
        String editedText = maxRecordsSyncPerView.getText().toString();
        try {
          int newValue = Integer.parseInt(editedText);
          // This branch leaves the text color unchanged, so the text stays red only if the
          // previous edit was invalid.
          if (newValue >= 100000) {
            maxRecordsSyncErrorTextView.setText(getString(R.string.max_sync_records_err_too_many));
          } else {
            UserSettingsManager.getInstance(getContext()).setMaxRecordsSyncedPerView(newValue);
            maxRecordsSyncPerView.setTextColor(getResources().getColor(R.color.black));
            maxRecordsSyncErrorTextView.setText(null);
          }
        } catch (NumberFormatException ex) {
          maxRecordsSyncPerView.setTextColor(getResources().getColor(R.color.error_red));
          String errMessage = String.format(getString(R.string.max_sync_records_invalid_number), editedText);
          maxRecordsSyncErrorTextView.setText(errMessage);
        }
      }
    });

    dialog.show();

    return dialog;
  }

}
