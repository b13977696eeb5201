/*
 * Butter Knife binding for FormActivity. The one-argument constructor searches the window's decor
 * view and assigns the required FrameLayout to contentContainer; findRequiredViewAsType throws if
 * that view is missing or has another type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.mivenia.android.ui.forms;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;

public class FormActivity_ViewBinding implements Unbinder {
    private FormActivity target;

    @UiThread
    public FormActivity_ViewBinding(FormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FormActivity_ViewBinding(FormActivity target, View source) {
        this.target = target;

        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.activity_content_container, "field 'contentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
    }
}
