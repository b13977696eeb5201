/*
 * Holds typed references to the views of the fast_start_form_field_details layout plus one
 * nullable Integer variable, and offers static factories that inflate that layout or attach to a
 * view already inflated from it. The public inflate and bind overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which hand the layout resource to
 * ViewDataBinding's inflateInternal or bind. The concrete subclass resolves the views and passes
 * them to the protected constructor, so each view field is final and set once; only the variable
 * can change afterwards.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.MediumTextView;

public abstract class FastStartFormFieldDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView borderedCircleImageView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView checkboxList;

  @NonNull
  public final TextView choiceNameTextView;

  @NonNull
  public final LinearLayout choicesWrapper;

  @NonNull
  public final MediumTextView choises;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button deleteFieldButton;

  @NonNull
  public final NestedScrollView details;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final MediumTextView field;

  @NonNull
  public final LinearLayout fieldTypeContainer;

  @NonNull
  public final ImageView fieldTypeIcon;

  @NonNull
  public final MediumTextView fieldTypeText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final MediumTextView label;

  @NonNull
  public final TextInputEditText labelText;

  @NonNull
  public final TextInputLayout labelTextContainer;

  @NonNull
  public final ConstraintLayout newChoiceLayoutContainer;

  @NonNull
  public final FrameLayout typeContainer;

  /**
   * Backing field for the bindable variable. getIncludeVar reads it directly, while writes go
   * through the subclass's setIncludeVar.
   */
  @Bindable
  protected Integer mIncludeVar;

  /**
   * The argument order must match the order in which the subclass passes its cast array slots.
   * Views of the same type, such as the four MediumTextViews, would be swapped silently by a
   * misordered call rather than rejected by the compiler.
   */
  protected FastStartFormFieldDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView borderedCircleImageView, LinearLayout bottomSheet, RecyclerView checkboxList,
      TextView choiceNameTextView, LinearLayout choicesWrapper, MediumTextView choises,
      ImageView closeImageView, Button deleteFieldButton, NestedScrollView details, Button doneBtn,
      MediumTextView field, LinearLayout fieldTypeContainer, ImageView fieldTypeIcon,
      MediumTextView fieldTypeText, LinearLayout header, MediumTextView label,
      TextInputEditText labelText, TextInputLayout labelTextContainer,
      ConstraintLayout newChoiceLayoutContainer, FrameLayout typeContainer) {
    // The local field count is handed to ViewDataBinding, which sizes its observer registrations
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderedCircleImageView = borderedCircleImageView;
    this.bottomSheet = bottomSheet;
    this.checkboxList = checkboxList;
    this.choiceNameTextView = choiceNameTextView;
    this.choicesWrapper = choicesWrapper;
    this.choises = choises;
    this.closeImageView = closeImageView;
    this.deleteFieldButton = deleteFieldButton;
    this.details = details;
    this.doneBtn = doneBtn;
    this.field = field;
    this.fieldTypeContainer = fieldTypeContainer;
    this.fieldTypeIcon = fieldTypeIcon;
    this.fieldTypeText = fieldTypeText;
    this.header = header;
    this.label = label;
    this.labelText = labelText;
    this.labelTextContainer = labelTextContainer;
    this.newChoiceLayoutContainer = newChoiceLayoutContainer;
    this.typeContainer = typeContainer;
  }

  /**
   * Implemented by the subclass, which stores the value in mIncludeVar.
   */
  public abstract void setIncludeVar(@Nullable Integer IncludeVar);

  @Nullable
  public Integer getIncludeVar() {
    // Returns null until setIncludeVar or setVariable assigns a value.
    return mIncludeVar;
  }

  @NonNull
  public static FastStartFormFieldDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FastStartFormFieldDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FastStartFormFieldDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the public and the deprecated paths end in this method or the overload below, so the
    // layout resource named here decides what every inflate returns.
    return ViewDataBinding.<FastStartFormFieldDetailsBinding>inflateInternal(inflater, R.layout.fast_start_form_field_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FastStartFormFieldDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FastStartFormFieldDetailsBinding>inflateInternal(inflater, R.layout.fast_start_form_field_details, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FastStartFormFieldDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FastStartFormFieldDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for this layout id is cast to this type before it is handed back.
    return (FastStartFormFieldDetailsBinding)bind(component, view, R.layout.fast_start_form_field_details);
  }
}
