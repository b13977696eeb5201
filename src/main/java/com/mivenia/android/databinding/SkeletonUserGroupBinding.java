/*
 * Binds a skeleton_user_group layout by keeping a reference to its LinearLayout root and nothing
 * else. Inflation by either inflate overload funnels into bind, which rejects a null view and
 * casts the root.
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
 * A view binding class for the `skeleton_user_group` view.
 *
 * @see LinearLayout
 */
public final class SkeletonUserGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SkeletonUserGroupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonUserGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterward means the view is added at most once,
        // and only when asked. The parent must not be null in that case.
        View root = inflater.inflate(R.layout.skeleton_user_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonUserGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root isn't a LinearLayout.
        return new SkeletonUserGroupBinding((LinearLayout) rootView);
    }
}
