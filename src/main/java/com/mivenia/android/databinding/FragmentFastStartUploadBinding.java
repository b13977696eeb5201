/*
 * Holds typed references to the views of the fragment_fast_start_upload layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Several
 * layout variants share this abstract type. Each concrete subclass passes its views in through the
 * protected constructor, and the references marked Nullable are the ones a variant may pass as
 * null. Every factory path ends in a ViewDataBinding call keyed by the same layout id, so the data
 * binding library, not this class, decides which concrete subclass is returned.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.widgets.DemiBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentFastStartUploadBinding extends ViewDataBinding {
  /**
   * Nullable because the ConstraintLayout variant passes null here. Only the CoordinatorLayout
   * variant supplies a dim view.
   */
  @Nullable
  public final View bottomSheetDimView;

  @NonNull
  public final Button changeSelection;

  @NonNull
  public final Guideline contentGuidelineEnd;

  @NonNull
  public final Guideline contentGuidelineStart;

  /**
   * Null in the ConstraintLayout variant, which has no back view, so callers must check it before
   * use.
   */
  @Nullable
  public final ImageView fastStartBack;

  @NonNull
  public final ImageView fastStartClose;

  /**
   * This is the included bottom-sheet binding, and it is null in the ConstraintLayout variant. In
   * the CoordinatorLayout variant it is local field 0, and its changes mark the parent dirty.
   */
  @Nullable
  public final FastStartBottomSheetBinding fastStartTabletBottomSheet;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final View legend;

  @NonNull
  public final ImageButton resourceSelector;

  @NonNull
  public final CircleImageView selectedImage;

  @NonNull
  public final View subTitle;

  @NonNull
  public final DemiBoldTextView title;

  @NonNull
  public final Button transform;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Both fast-start
   * variants pass 1, and that slot is the included bottom-sheet binding.
   */
  protected FragmentFastStartUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetDimView, Button changeSelection, Guideline contentGuidelineEnd,
      Guideline contentGuidelineStart, ImageView fastStartBack, ImageView fastStartClose,
      FastStartBottomSheetBinding fastStartTabletBottomSheet, ConstraintLayout imageWrapper, View legend,
      ImageButton resourceSelector, CircleImageView selectedImage, View subTitle,
      DemiBoldTextView title, Button transform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDimView = bottomSheetDimView;
    this.changeSelection = changeSelection;
    this.contentGuidelineEnd = contentGuidelineEnd;
    this.contentGuidelineStart = contentGuidelineStart;
    this.fastStartBack = fastStartBack;
    this.fastStartClose = fastStartClose;
    this.fastStartTabletBottomSheet = fastStartTabletBottomSheet;
    this.imageWrapper = imageWrapper;
    this.legend = legend;
    this.resourceSelector = resourceSelector;
    this.selectedImage = selectedImage;
    this.subTitle = subTitle;
    this.title = title;
    this.transform = transform;
  }

  @NonNull
  public static FragmentFastStartUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component from DataBindingUtil, so any binding
    // adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFastStartUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentFastStartUploadBinding>inflateInternal(inflater, R.layout.fragment_fast_start_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFastStartUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFastStartUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentFastStartUploadBinding>inflateInternal(inflater, R.layout.fragment_fast_start_upload, null, false, component);
  }

  public static FragmentFastStartUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFastStartUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id and returns a plain ViewDataBinding, and
    // the cast narrows that result to this type.
    return (FragmentFastStartUploadBinding)bind(component, view, R.layout.fragment_fast_start_upload);
  }
}
