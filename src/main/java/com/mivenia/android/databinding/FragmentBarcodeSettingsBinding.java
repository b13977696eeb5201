/*
 * Wraps the fragment_barcode_settings layout, whose root is a LinearLayout, and hands out its two
 * radio buttons, flash switch and radio group as typed fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id and builds the holder. If a
 * child is missing, bind throws a NullPointerException naming that id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton;
import com.mivenia.android.lib_base_ui.widgets.XVSwitchCompat;

/**
 * Instances are made only through bind, so every field is non-null once an instance exists.
 */
public final class FragmentBarcodeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVRadioButton barcodeExactMatch;

  @NonNull
  public final XVSwitchCompat barcodeFlashSwitch;

  @NonNull
  public final XVRadioButton barcodePartialMatch;

  @NonNull
  public final RadioGroup barcodeRadioGroup;

  private FragmentBarcodeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull XVRadioButton barcodeExactMatch, @NonNull XVSwitchCompat barcodeFlashSwitch,
      @NonNull XVRadioButton barcodePartialMatch, @NonNull RadioGroup barcodeRadioGroup) {
    this.rootView = rootView;
    this.barcodeExactMatch = barcodeExactMatch;
    this.barcodeFlashSwitch = barcodeFlashSwitch;
    this.barcodePartialMatch = barcodePartialMatch;
    this.barcodeRadioGroup = barcodeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching. The first null result breaks out of this block
    // with id still naming the missing view, so reaching the return means all four were found.
    missingId: {
      id = R.id.barcode_exact_match;
      XVRadioButton barcodeExactMatch = ViewBindings.findChildViewById(rootView, id);
      if (barcodeExactMatch == null) {
        break missingId;
      }

      id = R.id.barcode_flash_switch;
      XVSwitchCompat barcodeFlashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFlashSwitch == null) {
        break missingId;
      }

      id = R.id.barcode_partial_match;
      XVRadioButton barcodePartialMatch = ViewBindings.findChildViewById(rootView, id);
      if (barcodePartialMatch == null) {
        break missingId;
      }

      id = R.id.barcode_radio_group;
      RadioGroup barcodeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRadioGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException.
      return new FragmentBarcodeSettingsBinding((LinearLayout) rootView, barcodeExactMatch,
          barcodeFlashSwitch, barcodePartialMatch, barcodeRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
