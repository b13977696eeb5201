/*
 * Copies a FastStartLoadingViewState into the loading screen's views, updating only the views
 * whose inputs changed. setViewState, invalidateAll and property changes from the observed state
 * each set bits in mDirtyFlags; setViewState and invalidateAll also request a rebind.
 * executeBindings then takes and clears those bits and writes each view whose mask matches. Bit
 * 0x1 stands for the whole state, 0x2 to 0x40 each stand for one property, and 0x80 stands for a
 * full refresh, so each view's mask joins its own bit with 0x1 and 0x80. The icon's visibility is
 * derived from the animation's visibility rather than read from the state.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class FragmentFastLoadingBindingImpl extends FragmentFastLoadingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Places the text container at slot 7 of the array that mapBindings fills. That view is
    // located by its id rather than by a binding tag.
    sViewsWithIds.put(R.id.fast_start_text_container, 7);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x80.
   */
  private long mDirtyFlags = -1L;

  public FragmentFastLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into an array of 8 views, in the order the private
    // constructor reads them: 0 root container, 1 exit button, 2 animation, 3 icon, 4 text, 5
    // error text, 6 retry button, 7 text container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentFastLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because the view state is the only observed object, and it
    // sits in slot 0.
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
    // Clears the tags that marked these views for lookup. The text container is left out because
    // it was found by id.
    this.exitButton.setTag(null);
    this.fastLoadRetryButton.setTag(null);
    this.fastStartErrorTextView.setTag(null);
    this.fastStartIconImageView.setTag(null);
    this.fastStartTextView.setTag(null);
    this.loadingContainer.setTag(null);
    this.tapAndHoldLottieView.setTag(null);
    // Stores this binding on the root view so the binding can later be found from that view.
    setRootTag(root);
    // Schedules the first bind so every view receives a value even before any state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x80 alone matches every mask in executeBindings and
        // makes any earlier bits redundant.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the same lock the setters use, so it sees bits set from another
        // thread.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 63 is the id this layout uses for its viewState variable. Any other id returns false, which
    // tells the caller the variable does not belong to this layout.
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
    // Moves observation from the previous state to the new one in slot 0. After this, property
    // changes from the new state reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewState);
    this.mViewState = ViewState;
    synchronized(this) {
      // Sets bit 0x1, which matches every view mask, because any property may differ on the new
      // object.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed object, so changes reported for any other slot are ignored.
        return onChangeViewState((com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewState(com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState ViewState, int fieldId) {
    // Field id 0 means the whole object changed, so it is handled the same way as a new state.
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
    // Returns false for properties that no view uses, so no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock. A change that arrives during this pass then
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay when viewState is null: the text is null and every int is 0. Because 0
    // equals View.VISIBLE, a null state shows the exit, retry and error views.
    java.lang.String viewStateLoadingText = null;
    com.mivenia.android.ui.faststart.loading.FastStartLoadingViewState viewState = mViewState;
    int viewStateCloseButtonVisibility = 0;
    int viewStateLottieAnimationVisibility = 0;
    int fastStartIconVisibility = 0;
    int viewStateLoadingIconDrawable = 0;
    int viewStateRetryVisibility = 0;
    int viewStateErrorMessageVisibility = 0;

    // 0xff covers every flag bit, so all state reads are skipped when nothing is dirty.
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
          // Example: an animation visibility of View.GONE makes lottieVisible false, so the icon
          // is VISIBLE. A null state leaves the value at 0, which is View.VISIBLE, so the icon
          // becomes INVISIBLE and keeps its layout space.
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
    // Each write below runs only when its own bit, 0x1 or 0x80 is set. For example, a change to
    // retryVisibility alone sets 0x40, which matches only 0xc1, so only the retry button is
    // written.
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
      // Both views are written in the same pass, so the icon and the animation never get out of
      // step.
      this.fastStartIconImageView.setVisibility(fastStartIconVisibility);
      this.tapAndHoldLottieView.setVisibility(viewStateLottieAnimationVisibility);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // Passes the state's drawable value to the app's image adapter. With a null state that value
      // is 0.
      com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setImageSrc(this.fastStartIconImageView, viewStateLoadingIconDrawable);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastStartTextView, viewStateLoadingText);
    }
  }
}
