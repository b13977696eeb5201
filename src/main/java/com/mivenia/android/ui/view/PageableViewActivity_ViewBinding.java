/*
 * Binds PageableViewActivity's paging views by resource id and routes clicks on the left and right
 * page buttons to didClickPreviousPageButton and didClickNextPageButton. The one-argument
 * constructor searches the window's decor view. The two button views are also kept here so that
 * unbind can remove their click listeners after clearing the activity's fields; unbind works once,
 * and a second call throws.
 */
package com.mivenia.android.ui.view;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public class PageableViewActivity_ViewBinding implements Unbinder {
    private PageableViewActivity target;

    /**
     * Held only so that unbind can detach the listeners set on these views.
     */
    private View pageRightView;
    private View pageLeftView;

    @UiThread
    public PageableViewActivity_ViewBinding(PageableViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PageableViewActivity_ViewBinding(final PageableViewActivity target, View source) {
        this.target = target;

        View view;
        target.pagingBar = Utils.findRequiredView(source, R.id.paging_actions, "field 'pagingBar'");
        target.onePageRecordView = Utils.findRequiredView(source, R.id.one_page_record_view, "field 'onePageRecordView'");
        // One lookup serves both the field and the click handler, so a missing id produces an
        // error message that names both.
        view = Utils.findRequiredView(source, R.id.page_left, "field 'pageLeftButton' and method 'didClickPreviousPageButton'");
        target.pageLeftButton = Utils.castView(view, R.id.page_left, "field 'pageLeftButton'", ImageButton.class);
        pageLeftView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap is less likely to
        // start two page requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.didClickPreviousPageButton();
            }
        });
        target.currentPageTitle = Utils.findRequiredViewAsType(source, R.id.current_page, "field 'currentPageTitle'", XVTextView.class);
        view = Utils.findRequiredView(source, R.id.page_right, "field 'pageRightButton' and method 'didClickNextPageButton'");
        target.pageRightButton = Utils.castView(view, R.id.page_right, "field 'pageRightButton'", ImageButton.class);
        pageRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.didClickNextPageButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any repeated unbind throw "Bindings already cleared."
        PageableViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagingBar = null;
        target.onePageRecordView = null;
        target.pageLeftButton = null;
        target.currentPageTitle = null;
        target.pageRightButton = null;

        // Removing the listener stops the view from keeping a listener that refers to the activity
        // after unbind.
        pageLeftView.setOnClickListener(null);
        pageLeftView = null;
        pageRightView.setOnClickListener(null);
        pageRightView = null;
    }
}
