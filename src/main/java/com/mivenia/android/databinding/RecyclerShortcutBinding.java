/*
 * Declares the views of the shortcut row layout and its three bindable inputs: an offline flag,
 * the shortcut element and a theme. The static inflate and bind factories all resolve to
 * R.layout.recycler_shortcut. The overloads without a component pass DataBindingUtil's default
 * component. The setters are abstract, so the subclass decides how each change marks the row dirty
 * and schedules a rebind. The getters only return whatever the subclass setters last stored.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement;
import com.mivenia.android.lib_base_ui.theme.ThemedModel;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

/**
 * The Data binding layout generated within the single shortcut item recycler view item, which display the shortcut item.
 */
public abstract class RecyclerShortcutBinding extends ViewDataBinding {

    @NonNull
    public final IconTextView recyclerShortcutBarcodeImageView;

    @NonNull
    public final XVTextView recyclerShortcutDescriptionTextView;

    @NonNull
    public final ImageView recyclerShortcutIconImageView;

    @NonNull
    public final XVTextView recyclerShortcutTitleTextView;

    @NonNull
    public final ImageButton selectorImageButton;

    @NonNull
    public final ConstraintLayout shortcutConstraintLayout;

    /**
     * This is a boxed Boolean, so it can be null. The subclass unboxes null as false, which means
     * online.
     */
    @Bindable
    protected Boolean mIsOffline;

    @Bindable
    protected ShortcutRecyclerElement mShortcutItem;

    @Bindable
    protected ThemedModel mThemedModel;

    /**
     * The subclass takes the views from its bindings array and passes them in. _localFieldCount is
     * the number of observable slots it registers.
     */
    protected RecyclerShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView recyclerShortcutBarcodeImageView, XVTextView recyclerShortcutDescriptionTextView, ImageView recyclerShortcutIconImageView, XVTextView recyclerShortcutTitleTextView, ImageButton selectorImageButton, ConstraintLayout shortcutConstraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerShortcutBarcodeImageView = recyclerShortcutBarcodeImageView;
        this.recyclerShortcutDescriptionTextView = recyclerShortcutDescriptionTextView;
        this.recyclerShortcutIconImageView = recyclerShortcutIconImageView;
        this.recyclerShortcutTitleTextView = recyclerShortcutTitleTextView;
        this.selectorImageButton = selectorImageButton;
        this.shortcutConstraintLayout = shortcutConstraintLayout;
    }

    @NonNull
    public static RecyclerShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the row root is not added to any view. The
        // caller must attach it, for example through a RecyclerView adapter.
        return ViewDataBinding.<RecyclerShortcutBinding>inflateInternal(inflater, R.layout.recycler_shortcut, null, false, _bindingComponent);
    }

    @NonNull
    public static RecyclerShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the root is added to root, which must then be non-null for the
        // attachment to happen.
        return ViewDataBinding.<RecyclerShortcutBinding>inflateInternal(inflater, R.layout.recycler_shortcut, root, attachToRoot, _bindingComponent);
    }

    public static RecyclerShortcutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerShortcutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view that is already inflated. It must come from recycler_shortcut, because the
        // result is cast to this type.
        return (RecyclerShortcutBinding)bind(_bindingComponent, view, R.layout.recycler_shortcut);
    }

    /**
     * Calling the setter, not writing the field, is what marks the row dirty and requests a
     * rebind.
     */
    public abstract void setIsOffline(@Nullable Boolean isOffline);

    @Nullable
    public Boolean getIsOffline() {
        // Returns null until setIsOffline has been called.
        return mIsOffline;
    }

    public abstract void setShortcutItem(@Nullable ShortcutRecyclerElement shortcutElement);

    @Nullable
    public ShortcutRecyclerElement getShortcutItem() {
        // Returns the element last passed to setShortcutItem, or null if it was never set.
        return mShortcutItem;
    }

    public abstract void setThemedModel(@Nullable ThemedModel theme);

    @Nullable
    public ThemedModel getThemedModel() {
        return mThemedModel;
    }
}
