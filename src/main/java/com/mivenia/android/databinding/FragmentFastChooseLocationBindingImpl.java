/*
 * Runs the fast-choose-location screen's bindings, keeping the layout's views in step with a
 * FastChooseLocationViewState and pushing edits to the app-name field back into it. Setting the
 * state registers it as observed field 0. Each property change it then reports sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings snapshots and clears the bits, then reads
 * only the properties whose own bit, the whole-object bit or the full-refresh bit is set. It
 * writes those values to three TextViews, the EditText and three visibility Groups.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class FragmentFastChooseLocationBindingImpl extends FragmentFastChooseLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression get slots 8 to 25. Slot 0 is the root, and slots 1 to
        // 7 hold the seven views with expressions, giving 26 slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.bottom_guideline, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.back_button, 12);
        sViewsWithIds.put(R.id.fast_start_choose_title, 13);
        sViewsWithIds.put(R.id.build_new_app_button, 14);
        sViewsWithIds.put(R.id.build_new_app_circle, 15);
        sViewsWithIds.put(R.id.build_new_app_icon, 16);
        sViewsWithIds.put(R.id.build_new_app_text, 17);
        sViewsWithIds.put(R.id.add_to_existing_button, 18);
        sViewsWithIds.put(R.id.add_to_existing_circle, 19);
        sViewsWithIds.put(R.id.add_to_existing_text, 20);
        sViewsWithIds.put(R.id.add_to_existing_icon, 21);
        sViewsWithIds.put(R.id.name_your_app_text, 22);
        sViewsWithIds.put(R.id.selected_app_text, 23);
        sViewsWithIds.put(R.id.selected_app_card_view, 24);
        sViewsWithIds.put(R.id.complete_form_button, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fires when the EditText's text changes. It reads the current text and passes it to
     * setNewAppName only if a view state is set, so typing with no state set is dropped.
     */
    private androidx.databinding.InverseBindingListener myFirstAppEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewState.newAppName
            //         is viewState.setNewAppName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(myFirstAppEditText);
            com.mivenia.android.ui.faststart.location.FastChooseLocationViewState viewState = mViewState;
            // viewState.setNewAppName((java.lang.String) callbackArg_0)
            boolean viewStateJavaLangObjectNull = false;
            // viewState != null
            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                viewState.setNewAppName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentFastChooseLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentFastChooseLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the view state. Each cast index must
        // match the slot that view occupies in the mapped layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        this.addToExistingAppGroup.setTag(null);
        this.buildNewAppGroup.setTag(null);
        this.fastStartChooseSelectOne.setTag(null);
        this.fastStartChooseSubtitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myFirstAppEditText.setTag(null);
        this.selectedAppValueText.setTag(null);
        this.superAdminUserGroup.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer and replaces its all-ones value with only the
        // full-refresh bit 0x100. Every mask in executeBindings includes that bit, so the first
        // pass binds every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the bit the flag mapping calls null. It is part of every mask in
                // executeBindings, so it forces a full rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any property or refresh bit is still set and executeBindings has not yet
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 63, the viewState variable, is accepted; any other id returns false so
        // the caller knows it was not set here.
        boolean variableSet = true;
        // viewState
        if (63 == variableId) {
            setViewState((com.mivenia.android.ui.faststart.location.FastChooseLocationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.mivenia.android.ui.faststart.location.FastChooseLocationViewState ViewState) {
        // Moves the change listener from the old state to the new one in local field 0, so later
        // property changes reach onFieldChange.
        updateRegistration(0, (com.mivenia.android.ui.faststart.location.FastChooseLocationViewState) ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 marks the whole object as changed, so every property is reread on the next
            // pass. notifyPropertyChanged then tells listeners on this binding that viewState
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view state, is observed; returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.faststart.location.FastChooseLocationViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(com.mivenia.android.ui.faststart.location.FastChooseLocationViewState ViewState, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // subtitleText
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selectOneText
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // newAppName
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selectedAppText
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // addToExistingAppGroupVisibility
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // superAdminOptionsVisibility
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // buildNewAppGroupVisibility
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view state is null: text values stay null and visibilities
        // stay 0, which is View.VISIBLE.
        java.lang.String viewStateSubtitleText = null;
        int viewStateBuildNewAppGroupVisibility = 0;
        java.lang.String viewStateSelectOneText = null;
        java.lang.String viewStateNewAppName = null;
        int viewStateAddToExistingAppGroupVisibility = 0;
        java.lang.String viewStateSelectedAppText = null;
        int viewStateSuperAdminOptionsVisibility = 0;
        com.mivenia.android.ui.faststart.location.FastChooseLocationViewState viewState = mViewState;

        // 0x1ff covers all nine bits, so when nothing is dirty all getters are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x100. For example, a newAppName
            // change sets 0x8: 0x8 & 0x109 is non-zero while 0x8 & 0x103 is zero, so only
            // newAppName is reread and written.
            if (((dirtyFlags & 0x103L) != 0)) {
                    if (viewState != null) {
                        // read viewState.subtitleText
                        viewStateSubtitleText = viewState.getSubtitleText();
                    }
            }
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (viewState != null) {
                        // read viewState.buildNewAppGroupVisibility
                        viewStateBuildNewAppGroupVisibility = viewState.getBuildNewAppGroupVisibility();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (viewState != null) {
                        // read viewState.selectOneText
                        viewStateSelectOneText = viewState.getSelectOneText();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (viewState != null) {
                        // read viewState.addToExistingAppGroupVisibility
                        viewStateAddToExistingAppGroupVisibility = viewState.getAddToExistingAppGroupVisibility();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (viewState != null) {
                        // read viewState.superAdminOptionsVisibility
                        viewStateSuperAdminOptionsVisibility = viewState.getSuperAdminOptionsVisibility();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (viewState != null) {
                        // read viewState.selectedAppText
                        viewStateSelectedAppText = viewState.getSelectedAppText();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (viewState != null) {
                        // read viewState.newAppName
                        viewStateNewAppName = viewState.getNewAppName();
                    }
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Group.setVisibility applies the value to every view the group references.
            this.addToExistingAppGroup.setVisibility(viewStateAddToExistingAppGroupVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.buildNewAppGroup.setVisibility(viewStateBuildNewAppGroupVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastStartChooseSelectOne, viewStateSelectOneText);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastStartChooseSubtitle, viewStateSubtitleText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // Writing back a name that just came from the inverse listener therefore does not
            // reset what the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myFirstAppEditText, viewStateNewAppName);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher depends on no state, so it is attached only on a full refresh. With the
            // before, on and after callbacks passed as null, only the inverse listener runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myFirstAppEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, myFirstAppEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedAppValueText, viewStateSelectedAppText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.superAdminUserGroup.setVisibility(viewStateSuperAdminOptionsVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x100 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewState.subtitleText
        flag 2 (0x4L): viewState.selectOneText
        flag 3 (0x8L): viewState.newAppName
        flag 4 (0x10L): viewState.selectedAppText
        flag 5 (0x20L): viewState.addToExistingAppGroupVisibility
        flag 6 (0x40L): viewState.superAdminOptionsVisibility
        flag 7 (0x80L): viewState.buildNewAppGroupVisibility
        flag 8 (0x100L): null
    flag mapping end*/
}
