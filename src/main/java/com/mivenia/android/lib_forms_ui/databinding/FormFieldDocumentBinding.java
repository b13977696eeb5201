/*
 * Wraps the form_field_document layout so callers reach its upload progress bar, input text, two
 * button rows with an icon and a label each, and pick-file prompt through typed final fields
 * instead of repeated view lookups. Callers either call inflate, which builds the layout and then
 * hands its root to bind, or call bind directly on a root they already have. bind looks up each
 * child by id in a fixed order and constructs the object only when all ten are found. The
 * constructor is private, so every instance comes from that path and every public field is
 * non-null.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.FileFieldLayout;

public final class FormFieldDocumentBinding implements ViewBinding {
  @NonNull
  private final FileFieldLayout rootView;

  @NonNull
  public final XVProgressBar fieldUploadProgress;

  @NonNull
  public final XVTextView formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  @NonNull
  public final LinearLayout sdcardBtn;

  @NonNull
  public final XVIconTextView sdcardBtnIcon;

  @NonNull
  public final XVTextView sdcardBtnLabel;

  @NonNull
  public final LinearLayout startRecordBtn;

  @NonNull
  public final XVIconTextView startRecordBtnIcon;

  @NonNull
  public final XVTextView startRecordBtnLabel;

  @NonNull
  public final TextView tapToPickFile;

  private FormFieldDocumentBinding(@NonNull FileFieldLayout rootView,
      @NonNull XVProgressBar fieldUploadProgress, @NonNull XVTextView formFieldInput,
      @NonNull LinearLayout formFieldInputLayout, @NonNull LinearLayout sdcardBtn,
      @NonNull XVIconTextView sdcardBtnIcon, @NonNull XVTextView sdcardBtnLabel,
      @NonNull LinearLayout startRecordBtn, @NonNull XVIconTextView startRecordBtnIcon,
      @NonNull XVTextView startRecordBtnLabel, @NonNull TextView tapToPickFile) {
    this.rootView = rootView;
    this.fieldUploadProgress = fieldUploadProgress;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
    this.sdcardBtn = sdcardBtn;
    this.sdcardBtnIcon = sdcardBtnIcon;
    this.sdcardBtnLabel = sdcardBtnLabel;
    this.startRecordBtn = startRecordBtn;
    this.startRecordBtnIcon = startRecordBtnIcon;
    this.startRecordBtnLabel = startRecordBtnLabel;
    this.tapToPickFile = tapToPickFile;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FileFieldLayout return type, so callers get
   * the field layout without casting.
   */
  @Override
  @NonNull
  public FileFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the inflated view itself; with true it would return the parent, and bind would
    // then search and cast the wrong view. The view is attached by hand afterwards only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_field_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldDocumentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, and the return
    // inside it runs only when all lookups succeed. Lookups stop at the first miss, so if both
    // sdcard_btn_icon and tap_to_pick_file are absent, id still holds R.id.sdcard_btn_icon at the
    // break and the message names only that one.
    missingId: {
      id = R.id.field_upload_progress;
      XVProgressBar fieldUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (fieldUploadProgress == null) {
        break missingId;
      }

      id = R.id.form_field_input;
      XVTextView formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      id = R.id.sdcard_btn;
      LinearLayout sdcardBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdcardBtn == null) {
        break missingId;
      }

      id = R.id.sdcard_btn_icon;
      XVIconTextView sdcardBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdcardBtnIcon == null) {
        break missingId;
      }

      id = R.id.sdcard_btn_label;
      XVTextView sdcardBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (sdcardBtnLabel == null) {
        break missingId;
      }

      id = R.id.start_record_btn;
      LinearLayout startRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtn == null) {
        break missingId;
      }

      id = R.id.start_record_btn_icon;
      XVIconTextView startRecordBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtnIcon == null) {
        break missingId;
      }

      id = R.id.start_record_btn_label;
      XVTextView startRecordBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtnLabel == null) {
        break missingId;
      }

      id = R.id.tap_to_pick_file;
      TextView tapToPickFile = ViewBindings.findChildViewById(rootView, id);
      if (tapToPickFile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FileFieldLayout, for example
      // when bind is given the root of a different layout.
      return new FormFieldDocumentBinding((FileFieldLayout) rootView, fieldUploadProgress,
          formFieldInput, formFieldInputLayout, sdcardBtn, sdcardBtnIcon, sdcardBtnLabel,
          startRecordBtn, startRecordBtnIcon, startRecordBtnLabel, tapToPickFile);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
