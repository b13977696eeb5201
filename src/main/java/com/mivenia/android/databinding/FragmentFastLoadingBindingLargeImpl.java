/*
 * Copies a FastStartLoadingViewState into the loading screen's views and updates only those whose
 * inputs changed. Replacing the state, invalidating, or a property change from the observed state
 * each sets bits in mDirtyFlags; replacing or invalidating also requests a rebind. executeBindings
 * snapshots and clears the bits, reads only the needed getters, and writes each view whose mask
 * matches. Bit 0x1 means the whole state, 0x2 through 0x40 mean single properties, and 0x80 means
 * full refresh, so each mask combines one property bit with 0x1 and 0x80. The icon's visibility is
 * computed from the animation's visibility.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class FragmentFastLoadingBindingLargeImpl extends FragmentFastLoadingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the text container's id to slot 7, because that view has no binding tag and must be
    // found by id.
    sViewsWithIds.put(R.id.fast_start_text_container, 7);
  }

  /**
   * Begins with all bits set, so the binding reports pending work until the constructor's
   * invalidateAll replaces the flags with 0x80.
   */
  private long mDirtyFlags = -1L;

  public FragmentFastLoadingBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 8 views into an array whose indices the private constructor reads: 0
    // root container, 1 exit button, 2 animation, 3 icon, 4 text, 5 error text, 6 retry button, 7
    // text container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentFastLoadingBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 reserves a single observation slot, used by the view state as slot 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[6]
        , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
    // Removes the lookup tags from the tagged views. The text container is skipped because it was
    // located by id.
    this.exitButton.setTag(null);
    this.fastLoadRetryButton.setTag(null);
    this.fastStartErrorTextView.setTag(null);
    this.fastStartIconImageView.setTag(null);
    this.fastStartTextView.setTag(null);
    this.loadingContainer.setTag(null);
    this.tapAndHoldLottieView.setTag(null);
    // Records this binding on the root so it can be retrieved from the view later.
    setRootTag(root);
    // Queues an initial bind so the views get values even if setViewState is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing, because 0x80 by itself satisfies every mask in
        // executeBindings.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Uses the setters' lock, so bits set on another thread are visible here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 63 is the id this layout uses for its viewState variable. Unknown ids return false so the
    // caller knows this layout lacks that variable.
    if (63 == variableId) {
      setViewState((com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState ViewState) {
    // Stops observing the old state and observes the new one in slot 0, so its property changes
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewState);
    this.mViewState = ViewState;
    synchronized(this) {
      // Sets 0x1, which matches every mask, because a different object may differ in any property.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is observed, so changes for any other slot report false.
        return onChangeViewState((com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewState(com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState ViewState, int fieldId) {
    // Field id 0 signals that the whole object changed, and it is handled like a replacement.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // closeButtonVisibility
    if (fieldId == 8) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // lottieAnimationVisibility
    else if (fieldId == 34) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // loadingIconDrawable
    else if (fieldId == 31) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // loadingText
    else if (fieldId == 32) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // errorMessageVisibility
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // retryVisibility
    else if (fieldId == 40) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // Unused properties return false, so no rebind is triggered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swaps the flags for zero under the lock, so bits set during this pass remain for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults that stay when viewState is null: a null text and 0 for each int. Since 0 is
    // View.VISIBLE, the exit, retry and error views then stay visible.
    java.lang.String viewStateLoadingText = null;
    com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState viewState = mViewState;
    int viewStateCloseButtonVisibility = 0;
    int viewStateLottieAnimationVisibility = 0;
    int fastStartIconVisibility = 0;
    int viewStateLoadingIconDrawable = 0;
    int viewStateRetryVisibility = 0;
    int viewStateErrorMessageVisibility = 0;

    // 0xff is the union of all flag bits, so the getters are skipped entirely when nothing is
    // dirty.
    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0x83L) != 0) {
          if (viewState != null) {
              viewStateCloseButtonVisibility = viewState.getCloseButtonVisibility();
          }
      }
      if ((dirtyFlags & 0x91L) != 0) {
          if (viewState != null) {
              viewStateLoadingText = viewState.getLoadingText();
          }
      }
      if ((dirtyFlags & 0x85L) != 0) {
          if (viewState != null) {
              viewStateLottieAnimationVisibility = viewState.getLottieAnimationVisibility();
          }
          // the icon is hidden while the animation is shown
          boolean lottieVisible = viewStateLottieAnimationVisibility == View.VISIBLE;
          if (lottieVisible) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
          // Example: a state that reports View.INVISIBLE for the animation makes lottieVisible
          // false, so the icon becomes VISIBLE. A null state gives 0, which is View.VISIBLE, so
          // the icon becomes INVISIBLE and still keeps its layout space.
          fastStartIconVisibility = lottieVisible ? View.INVISIBLE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x89L) != 0) {
          if (viewState != null) {
              viewStateLoadingIconDrawable = viewState.getLoadingIconDrawable();
          }
      }
      if ((dirtyFlags & 0xc1L) != 0) {
          if (viewState != null) {
              viewStateRetryVisibility = viewState.getRetryVisibility();
          }
      }
      if ((dirtyFlags & 0xa1L) != 0) {
          if (viewState != null) {
              viewStateErrorMessageVisibility = viewState.getErrorMessageVisibility();
          }
      }
    }
    // A write happens only when its property bit, 0x1 or 0x80 is set. For example, loadingText
    // alone sets 0x10, which matches only 0x91, so only the text view is updated.
    if ((dirtyFlags & 0x83L) != 0) {
      this.exitButton.setVisibility(viewStateCloseButtonVisibility);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      this.fastLoadRetryButton.setVisibility(viewStateRetryVisibility);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      this.fastStartErrorTextView.setVisibility(viewStateErrorMessageVisibility);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      // The icon and animation visibilities are written together, so both always reflect the same
      // state.
      this.fastStartIconImageView.setVisibility(fastStartIconVisibility);
      this.tapAndHoldLottieView.setVisibility(viewStateLottieAnimationVisibility);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // Hands the drawable value to the app's image adapter. With a null state it receives 0.
      com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setImageSrc(this.fastStartIconImageView, viewStateLoadingIconDrawable);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastStartTextView, viewStateLoadingText);
    }
  }
}
