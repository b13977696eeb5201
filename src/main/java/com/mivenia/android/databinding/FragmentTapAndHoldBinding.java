/*
 * Declares the typed binding for the fragment_tap_and_hold layout. It holds a final reference to
 * each view the layout exposes, plus a bindable TapAndHoldViewState that a concrete subclass
 * applies to those views. Callers get an instance through the static inflate or bind methods. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. The state is read back
 * through getViewState and written only through the subclass's setViewState, which also schedules
 * the rebind.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivenia.android.R;
import com.mivenia.android.ui.discovery.grid.TapAndHoldViewState;

public abstract class FragmentTapAndHoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView floatingTapTextView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Button tapAndHoldButton;

  @NonNull
  public final ConstraintLayout tapAndHoldContainer;

  @NonNull
  public final TextView tapAndHoldDescriptionTextView;

  @NonNull
  public final LottieAnimationView tapAndHoldLottieView;

  @NonNull
  public final View tapAndHoldMessageView;

  @NonNull
  public final TextView tapAndHoldTitleTextView;

  /**
   * Null until a subclass's setViewState stores it; subclasses read this field each time they
   * apply bindings, so it is the single source for every bound view value.
   */
  @Bindable
  protected TapAndHoldViewState mViewState;

  /**
   * Receives views already located by a subclass; _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve for change listeners.
   */
  protected FragmentTapAndHoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView floatingTapTextView, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Button tapAndHoldButton, ConstraintLayout tapAndHoldContainer,
      TextView tapAndHoldDescriptionTextView, LottieAnimationView tapAndHoldLottieView,
      View tapAndHoldMessageView, TextView tapAndHoldTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingTapTextView = floatingTapTextView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tapAndHoldButton = tapAndHoldButton;
    this.tapAndHoldContainer = tapAndHoldContainer;
    this.tapAndHoldDescriptionTextView = tapAndHoldDescriptionTextView;
    this.tapAndHoldLottieView = tapAndHoldLottieView;
    this.tapAndHoldMessageView = tapAndHoldMessageView;
    this.tapAndHoldTitleTextView = tapAndHoldTitleTextView;
  }

  @Nullable
  public TapAndHoldViewState getViewState() {
    return mViewState;
  }

  /**
   * Abstract so the concrete binding can register a listener on the new state and mark its views
   * for rebinding, not merely store the reference.
   */
  public abstract void setViewState(@Nullable TapAndHoldViewState viewState);

  @NonNull
  public static FragmentTapAndHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTapAndHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTapAndHoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTapAndHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, passing the fixed layout id so ViewDataBinding inflates
    // fragment_tap_and_hold and builds the matching binding object.
    return ViewDataBinding.<FragmentTapAndHoldBinding>inflateInternal(inflater, R.layout.fragment_tap_and_hold, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTapAndHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTapAndHoldBinding>inflateInternal(inflater, R.layout.fragment_tap_and_hold, null, false, component);
  }

  @Deprecated
  public static FragmentTapAndHoldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one; the result is
    // cast to this type.
    return (FragmentTapAndHoldBinding)bind(component, view, R.layout.fragment_tap_and_hold);
  }
}
