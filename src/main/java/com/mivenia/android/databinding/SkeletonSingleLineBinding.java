/*
 * Holds the root LinearLayout of an inflated skeleton_single_line layout, with no child view
 * references. The inflate overloads inflate the resource and hand the result to bind, which is
 * also the entry point for a view that was inflated elsewhere.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;

/**
 * A view binding class for the `skeleton_single_line` view.
 *
 * @see LinearLayout
 */
public final class SkeletonSingleLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SkeletonSingleLineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonSingleLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. Attaching is left to the explicit addView
        // below, so a null parent combined with attachToParent true fails there.
        View root = inflater.inflate(R.layout.skeleton_single_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonSingleLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the only check on the view; a root that isn't a LinearLayout throws
        // ClassCastException.
        return new SkeletonSingleLineBinding((LinearLayout) rootView);
    }
}
