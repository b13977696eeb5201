/*
 * Holds typed references to the views of the form_field_relationship_dialog layout: a LinearLayout
 * root containing a header, a title, a cached-status text, a search input, add-parent and barcode
 * buttons, a progress spinner, a text holder and a list. Callers either inflate the layout with
 * one of the two inflate methods, both of which end in bind, or call bind on a view that is
 * already inflated. bind resolves the nine children by id in a fixed order and only then calls the
 * private constructor, so a finished binding never holds a null view. The first id that cannot be
 * found stops the lookup with a NullPointerException naming that id.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.SearchAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

/**
 * Instances cannot change after construction, because every view field is final and is set once by
 * the constructor, and only bind calls the constructor.
 */
public final class FormFieldRelationshipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVIconTextView addParentButton;

  @NonNull
  public final XVIconTextView barcodeButton;

  @NonNull
  public final XVTextView dialogCachedStatus;

  @NonNull
  public final ListView dialogList;

  @NonNull
  public final SearchAutoCompleteTextView formFieldInput;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final XVProgressBar spinner;

  @NonNull
  public final LinearLayout textViewHolder;

  @NonNull
  public final XVTextView title;

  /**
   * Stores views that are already resolved and does no checks of its own; the non-null guarantee
   * comes from bind.
   */
  private FormFieldRelationshipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull XVIconTextView addParentButton, @NonNull XVIconTextView barcodeButton,
      @NonNull XVTextView dialogCachedStatus, @NonNull ListView dialogList,
      @NonNull SearchAutoCompleteTextView formFieldInput, @NonNull LinearLayout header,
      @NonNull XVProgressBar spinner, @NonNull LinearLayout textViewHolder,
      @NonNull XVTextView title) {
    this.rootView = rootView;
    this.addParentButton = addParentButton;
    this.barcodeButton = barcodeButton;
    this.dialogCachedStatus = dialogCachedStatus;
    this.dialogList = dialogList;
    this.formFieldInput = formFieldInput;
    this.header = header;
    this.spinner = spinner;
    this.textViewHolder = textViewHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as rootView, which is the view to place in
    // a dialog or container.
    return rootView;
  }

  @NonNull
  public static FormFieldRelationshipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldRelationshipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when given, still supplies the root's
    // layout params. Attaching is done by hand below because LayoutInflater.inflate returns the
    // parent when it attaches, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.form_field_relationship_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldRelationshipDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id still holding the id whose lookup just failed. Reaching
    // the return means all nine views were found, so the throw below runs only on failure.
    missingId: {
      id = R.id.add_parent_button;
      // findChildViewById is generic, so a view with this id but of another class fails at this
      // assignment with a ClassCastException rather than returning null.
      XVIconTextView addParentButton = ViewBindings.findChildViewById(rootView, id);
      if (addParentButton == null) {
        break missingId;
      }

      id = R.id.barcode_button;
      XVIconTextView barcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.dialog_cached_status;
      XVTextView dialogCachedStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogCachedStatus == null) {
        break missingId;
      }

      id = R.id.dialogList;
      ListView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.form_field_input;
      SearchAutoCompleteTextView formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.spinner;
      XVProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_view_holder;
      LinearLayout textViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolder == null) {
        break missingId;
      }

      id = R.id.title;
      XVTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class throws a
      // ClassCastException here.
      return new FormFieldRelationshipDialogBinding((LinearLayout) rootView, addParentButton,
          barcodeButton, dialogCachedStatus, dialogList, formFieldInput, header, spinner,
          textViewHolder, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; for example, a missing spinner is reported under the entry name spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
