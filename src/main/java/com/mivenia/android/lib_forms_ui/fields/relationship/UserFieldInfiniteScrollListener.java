/*
 * Asks a subclass for the next page once the list is scrolled to its end, gated by a loading flag
 * that the caller sets and clears.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship;

import android.widget.AbsListView;

public abstract class UserFieldInfiniteScrollListener implements AbsListView.OnScrollListener {
    /**
     * Starts true, so no page is requested until setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    protected boolean isOnline = true;

    public abstract void loadMore( int currentCount );

    public boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading( boolean isLoading ) {
        this.isLoading = isLoading;
    }

    public void setIsOnline( boolean value ) {
        this.isOnline = value;
    }

    @Override
    public void onScrollStateChanged( AbsListView absListView, int i ) {
    }

    // load more once the last item is visible and nothing is loading
    @Override
    public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
        // Example: with 10 first, 5 visible and 15 total, loadMore(15) runs. It runs again on each
        // callback until isLoading is set true.
        if ( !isLoading && ( firstVisibleItem + visibleItemCount == totalItemCount ) ) {
            loadMore( totalItemCount );
        }
    }
}
