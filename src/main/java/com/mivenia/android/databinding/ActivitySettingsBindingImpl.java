/*
 * Concrete binding for the settings layout; it has no variables of its own and exists to wire up
 * views and forward work to one included banner binding. Static tables map each view id and the
 * include to a slot in a 42-entry array that mapBindings fills while walking the view tree. The
 * constructor passes those slots to the abstract parent, captures the root and the banner, and
 * marks everything dirty. A single dirty bit then drives the cycle: invalidateAll sets it and
 * requests a rebind, executeBindings clears it and runs the banner's pending bindings, and
 * hasPendingBindings reports either one.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 42 matches the bindings array: slot 0 is the root, slot 1 the included
        // banner, and slots 2 to 41 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Declares that the view in slot 0 contains one include, whose binding for layout
        // sanbox_banner is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"sanbox_banner"},
            new int[] {1},
            new int[] {com.mivenia.android.R.layout.sanbox_banner});
        // Maps each view id to its slot in the bindings array; for example R.id.toolbar lands in
        // slot 2 and R.id.helpText in slot 41.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivenia.android.R.id.toolbar, 2);
        sViewsWithIds.put(com.mivenia.android.R.id.settings_scroll_view, 3);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_start_guideline, 4);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_end_guideline, 5);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_general_header, 6);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_top_divider_view, 7);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_barcode_scanning_button, 8);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_offline_button, 9);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_maptype_button, 10);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_notifications_button, 11);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_auto_launch_title, 12);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_auto_launch_switch, 13);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_auto_nfc_divider, 14);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_allow_nfc_title, 15);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_allow_nfc_switch, 16);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_nfc_advanced_divider, 17);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_advanced_header, 18);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_download_engine_title, 19);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_download_engine_switch, 20);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_engine_info_divider, 21);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_info_header, 22);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_email_title, 23);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_user_email, 24);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_email_version_divider, 25);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_version_title, 26);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_version, 27);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_version_engine_version_divider, 28);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_engine_version_title, 29);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_engine_version, 30);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_api_version_engine_version_divider, 31);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_api_version_title, 32);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_api_version, 33);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_api_version_clients_divider, 34);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_compatible_clients_title, 35);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_compatible_clients_versions, 36);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_clients_divider, 37);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_open_source_button, 38);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_report_issue_button, 39);
        sViewsWithIds.put(com.mivenia.android.R.id.activity_settings_sign_out_button, 40);
        sViewsWithIds.put(com.mivenia.android.R.id.helpText, 41);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Binding for the included banner layout, taken from slot 1; every lifecycle and invalidation
     * call here is forwarded to it.
     */
    @Nullable
    private final com.mivenia.android.databinding.SanboxBannerBinding mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll call then narrows it to the single
     * bit 0x1 that this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 42-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked. Slots are passed in the
        // parent's alphabetical parameter order, so the first argument is bindings[18], which
        // sViewsWithIds assigns to activity_settings_advanced_header.
        super(bindingComponent, root, 0
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[18]
            , (android.widget.Switch) bindings[16]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[15]
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[31]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[32]
            , (android.widget.Switch) bindings[13]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[12]
            , (android.view.View) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.view.View) bindings[37]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[35]
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[36]
            , (android.widget.Switch) bindings[20]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[19]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[23]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[21]
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[30]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[29]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[6]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.view.View) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[7]
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[24]
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[27]
            , (android.view.View) bindings[28]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[26]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[41]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (com.mivenia.android.databinding.SanboxBannerBinding) bindings[1];
        // Registers this binding as the container of the banner binding, so the two are managed
        // together.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the view has been captured.
        this.mboundView01.setTag(null);
        // Stores this binding on root so a later bind call on the same view can find it.
        setRootTag(root);
        // Must come after mboundView0 is assigned, since invalidateAll calls into the banner
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also writes under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The banner is invalidated before requestRebind so the scheduled pass finds it with work
        // pending.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock; the banner is queried only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is accepted, the value is discarded, and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included banner observes with the same lifecycle as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first so an invalidation arriving during the rebind sets the bit again and
            // is not lost.
            mDirtyFlags = 0;
        }
        // Runs the banner's pending bindings as part of this pass; this binding has nothing of its
        // own to bind.
        executeBindingsOn(mboundView0);
    }
}
