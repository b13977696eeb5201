/*
 * Binds a ShortcutDialogViewState to the shortcut dialog: it sizes the container, sets the title
 * image, title text and colour, and fills the shortcut list. It also routes the close icon's click
 * to the view model. setViewState observes the state through slot 0, and onFieldChange sets one
 * dirty bit per known property; executeBindings snapshots the bits and reapplies only the affected
 * views. The view model is bound to no view: it is read from mViewModel when the close icon is
 * clicked, so clicks made before a model is set do nothing.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class FragmentShortcutDialogBindingImpl extends FragmentShortcutDialogBinding implements com.mivenia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four guidelines have no bindings and are found by id at slots 5 to 8, while tagged
        // views fill slots 0 to 4.
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.top_guideline, 7);
        sViewsWithIds.put(R.id.image_guideline, 8);
    }
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentShortcutDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShortcutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.closeImageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.shortcutDialogRecyclerview.setTag(null);
        this.shortcutDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mivenia.android.generated.callback.OnClickListener(this, 1);
        // Sets 0x40, the bit every mask below includes, so the first pass binds everything,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted, one per setter; any other id leaves state alone and
        // returns false.
        if (63 == variableId) {
            setViewState((com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewState) variable);
        }
        else if (62 == variableId) {
            setViewModel((com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewState ViewState) {
        // Replacing the state moves the slot-0 listener and sets 0x1, which every state mask
        // includes.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 appears in no mask in executeBindings, so a new view model triggers a pass that
            // changes no view; its only effect is through the click path.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewState ViewState, int fieldId) {
        // A whole-object change sets 0x1 and refreshes every state-driven view. Specific ids set
        // single bits: 0x4 the shortcut list, 0x8 the title image, 0x10 the title text and 0x20
        // the title background colour. Width and height have no bit of their own and refresh only
        // on 0x1 or 0x40.
        if (fieldId == com.mivenia.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets changes made during the pass mark bits for the next one.
            mDirtyFlags = 0;
        }
        com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewState viewState = mViewState;
        int viewStateHeight = 0;
        int viewStateTitleImageColor;
        java.util.List viewStateShortcutRecyclerElementList;
        int viewStateTitleBackgroundResIdInt;
        android.text.SpannableString viewStateShortcutTitle;
        int viewStateTitleColorIdInt;
        int viewStateWidth;

        // 0x7d is every bit except 0x2, so a pass caused only by a new view model skips all reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                java.lang.Integer viewStateTitleBackgroundResId;
                if (viewState != null) {
                    // read viewState.titleImageColor
                    viewStateTitleImageColor = viewState.getTitleImageColor();
                    // read viewState.titleBackgroundResId
                    viewStateTitleBackgroundResId = viewState.getTitleBackgroundResId();
                }
                else {
                    viewStateTitleBackgroundResId = null;
                    viewStateTitleImageColor = 0;
                }
                // read safeUnbox(viewState.titleBackgroundResId)
                viewStateTitleBackgroundResIdInt = androidx.databinding.ViewDataBinding.safeUnbox(viewStateTitleBackgroundResId);
            }
            else {
                viewStateTitleImageColor = 0;
                viewStateTitleBackgroundResIdInt = 0;
            }
            // read viewState.shortcutTitle
            viewStateShortcutTitle = ((dirtyFlags & 0x51L) != 0 && viewState != null) ? (viewState.getShortcutTitle()) : (null);
            // read safeUnbox(viewState.titleColorId)
            viewStateTitleColorIdInt = ((dirtyFlags & 0x61L) != 0)
                    ? (androidx.databinding.ViewDataBinding.safeUnbox(((viewState) != (null)) ? (viewState.getTitleColorId()) : (null))) : (0);
            // Height and width are read together and only on 0x1 or 0x40; otherwise
            // viewStateHeight keeps its 0 initializer.
            if ((dirtyFlags & 0x41L) != 0 && viewState != null) {
                // read viewState.height
                viewStateHeight = viewState.getHeight();
                // read viewState.width
                viewStateWidth = viewState.getWidth();
            }
            else {
                viewStateWidth = 0;
            }
            // read viewState.shortcutRecyclerElementList
            viewStateShortcutRecyclerElementList = ((dirtyFlags & 0x45L) != 0 && viewState != null) ? (viewState.getShortcutRecyclerElementList()) : (null);
        }
        else {
            viewStateShortcutRecyclerElementList = null;
            viewStateShortcutTitle = null;
            viewStateHeight = 0;
            viewStateWidth = 0;
            viewStateTitleBackgroundResIdInt = 0;
            viewStateTitleImageColor = 0;
            viewStateTitleColorIdInt = 0;
        }
        // Only the full-invalidate bit reattaches the listener, since the listener never changes
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeImageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Example: with a null state, both height and width pass to the DashboardBindings
            // adapters as 0.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.linearLayout, viewStateHeight);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.linearLayout, viewStateWidth);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The background resource id and image colour are applied together, both refreshed
            // under mask 0x49.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setImageSrc(this.mboundView3, viewStateTitleBackgroundResIdInt, viewStateTitleImageColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setList(this.shortcutDialogRecyclerview, viewStateShortcutRecyclerElementList);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortcutDialogTitle, viewStateShortcutTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setTextViewBackgroundColor(this.shortcutDialogTitle, viewStateTitleColorIdInt);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback. The view model is
     * copied to a local once, so a concurrent setViewModel cannot swap it between the null check
     * and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel ViewModel = mViewModel;


        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // A null view model makes the click a no-op.
        if (ViewModelJavaLangObjectNull) {




            ViewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
