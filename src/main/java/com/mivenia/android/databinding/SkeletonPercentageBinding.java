/*
 * Wraps the inflated skeleton_percentage layout, whose root must be a LinearLayout, and exposes
 * only that root because no child views are looked up. Both inflate overloads end in bind, so a
 * binding is built the same way whether the layout is inflated here or was inflated elsewhere and
 * passed to bind.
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
 * A view binding class for the `skeleton_percentage` view.
 *
 * @see LinearLayout
 */
public final class SkeletonPercentageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SkeletonPercentageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonPercentageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonPercentageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so parent only supplies layout parameters.
        // The optional attach happens through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.skeleton_percentage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonPercentageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new SkeletonPercentageBinding((LinearLayout) rootView);
    }
}
