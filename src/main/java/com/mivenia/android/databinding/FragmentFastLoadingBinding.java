/*
 * Declares the typed handle to the fragment_fast_loading layout. It holds eight final view
 * references and a nullable FastStartLoadingViewState that decides what those views show. Callers
 * get an instance from inflate or bind, then pass a state to setViewState, which each subclass
 * implements to record the state and schedule a rebind. The view fields are fixed at construction,
 * while mViewState can change many times and is read back through getViewState.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState;

public abstract class FragmentFastLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final XVTextView fastLoadRetryButton;

  @NonNull
  public final XVTextView fastStartErrorTextView;

  @NonNull
  public final ImageView fastStartIconImageView;

  @NonNull
  public final LinearLayout fastStartTextContainer;

  @NonNull
  public final XVTextView fastStartTextView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView tapAndHoldLottieView;

  /**
   * Holds the last state given to setViewState. It stays null until one is set, and it is
   * protected so subclasses can write it directly.
   */
  @Bindable
  protected FastStartLoadingViewState mViewState;

  /**
   * Receives views the subclass has already resolved. _localFieldCount tells the base class how
   * many observed objects it must track.
   */
  protected FragmentFastLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exitButton, XVTextView fastLoadRetryButton, XVTextView fastStartErrorTextView,
      ImageView fastStartIconImageView, LinearLayout fastStartTextContainer,
      XVTextView fastStartTextView, ConstraintLayout loadingContainer,
      LottieAnimationView tapAndHoldLottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.fastLoadRetryButton = fastLoadRetryButton;
    this.fastStartErrorTextView = fastStartErrorTextView;
    this.fastStartIconImageView = fastStartIconImageView;
    this.fastStartTextContainer = fastStartTextContainer;
    this.fastStartTextView = fastStartTextView;
    this.loadingContainer = loadingContainer;
    this.tapAndHoldLottieView = tapAndHoldLottieView;
  }

  /**
   * Each subclass must store the state, observe it and request a rebind. A null state leaves the
   * views showing default values.
   */
  public abstract void setViewState(@Nullable FastStartLoadingViewState viewState);

  @Nullable
  public FastStartLoadingViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentFastLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFastLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout root are not applied until
    // the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFastLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads both pass the fixed layout resource, so the returned object binds
    // fragment_fast_loading.
    return ViewDataBinding.<FragmentFastLoadingBinding>inflateInternal(inflater, R.layout.fragment_fast_loading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFastLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the parentless overload, this one lets the caller choose a parent and whether to
    // attach to it.
    return ViewDataBinding.<FragmentFastLoadingBinding>inflateInternal(inflater, R.layout.fragment_fast_loading, root, attachToRoot, component);
  }

  public static FragmentFastLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFastLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose root was inflated from fragment_fast_loading, and casts the result to
    // this type.
    return (FragmentFastLoadingBinding)bind(component, view, R.layout.fragment_fast_loading);
  }
}
