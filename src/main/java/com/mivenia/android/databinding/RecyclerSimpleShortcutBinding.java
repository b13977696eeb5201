/*
 * Declares the views of the simple shortcut row and its single bindable input, a
 * ShortcutPanelElement. The views are a title, a nested RecyclerView and four guidelines. The
 * static inflate and bind factories all resolve to R.layout.recycler_simple_shortcut, and the
 * overloads without a component use DataBindingUtil's default component. setShortcutElement is
 * abstract, so a subclass owns dirty tracking and rebinding. The getter only returns the stored
 * field.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.ShortcutPanelElement;

/**
 * The data binding layout generated for the simple shortcut recycler item, which holds a title and a nested recycler view.
 */
public abstract class RecyclerSimpleShortcutBinding extends ViewDataBinding {

    @NonNull
    public final Guideline botGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Only the view is exposed here. Its adapter and layout manager must be set by the code that
     * uses this binding.
     */
    @NonNull
    public final RecyclerView simpleShortcutRecyclerView;

    @NonNull
    public final TextView simpleShortcutTitleTextView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline topGuideline;

    /**
     * The field is protected so the subclass setter can store the element.
     */
    @Bindable
    protected ShortcutPanelElement mShortcutElement;

    /**
     * The subclass passes the views cast from its bindings array. _localFieldCount is its number
     * of observable slots.
     */
    protected RecyclerSimpleShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline botGuideline, Guideline endGuideline, RecyclerView simpleShortcutRecyclerView, TextView simpleShortcutTitleTextView, Guideline startGuideline, Guideline topGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.botGuideline = botGuideline;
        this.endGuideline = endGuideline;
        this.simpleShortcutRecyclerView = simpleShortcutRecyclerView;
        this.simpleShortcutTitleTextView = simpleShortcutTitleTextView;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public static RecyclerSimpleShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerSimpleShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself.
        return ViewDataBinding.<RecyclerSimpleShortcutBinding>inflateInternal(inflater, R.layout.recycler_simple_shortcut, null, false, _bindingComponent);
    }

    @NonNull
    public static RecyclerSimpleShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerSimpleShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<RecyclerSimpleShortcutBinding>inflateInternal(inflater, R.layout.recycler_simple_shortcut, root, attachToRoot, _bindingComponent);
    }

    public static RecyclerSimpleShortcutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerSimpleShortcutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from recycler_simple_shortcut, because the result is cast to this
        // type.
        return (RecyclerSimpleShortcutBinding)bind(_bindingComponent, view, R.layout.recycler_simple_shortcut);
    }

    /**
     * Calling this setter, not writing the field, is what schedules the rebind.
     */
    public abstract void setShortcutElement(@Nullable ShortcutPanelElement shortcutElement);

    @Nullable
    public ShortcutPanelElement getShortcutElement() {
        // Returns null until setShortcutElement has been called.
        return mShortcutElement;
    }
}
