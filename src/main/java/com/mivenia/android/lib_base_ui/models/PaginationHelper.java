/*
 * Tracks a zero-based page index over a record count at 25 records per page, and copies each
 * bounded page change into one shared RequestOptions. Every getRequestObject method returns that
 * same instance, so a query set once stays on later page requests.
 */
package com.mivenia.android.lib_base_ui.models;

import com.mivenia.android.lib_base_data.network.request.RequestOptions;

/**
 * Tracks the paging state for a set of records, 25 records per page.
 *
 */
public class PaginationHelper {
    private long numOfRecords;
    private int currentPage;
    private RequestOptions opts;

    public PaginationHelper(int numOfRecords) {
        this.numOfRecords = numOfRecords;
        this.currentPage = 0;
        opts = new RequestOptions();
    }

    public void decrementPage() {

        if (hasPreviousPage()) {
            currentPage--;
            opts.setPage(currentPage);
        }
    }

    public int getCurrentPageNumber() {

        // Pulls the index back to the last page when the record count has shrunk, but does not
        // update the page stored in opts.
        if (currentPage > getTotalPages()) {
            currentPage = getTotalPages();
        }

        return currentPage;
    }

    public RequestOptions getRequestObjectForCurrentPageWithQuery(String query) {
        opts.setQuery(query);
        return opts;
    }

    public RequestOptions getRequestObjectForNextPage() {
        incrementPage();
        return getRequestObjectForCurrentPage();
    }

    public RequestOptions getRequestObjectForPreviousPage() {
        decrementPage();
        return getRequestObjectForCurrentPage();
    }

    /**
     * Returns the highest zero-based page index, not a page count: 50 records give 1, 51 give 2,
     * and both 0 and 1 to 25 records give 0.
     */
    public int getTotalPages() {

        if (numOfRecords == 0) {
            return 0;
        }

        if (numOfRecords % 25 == 0) {

            return ((int) (numOfRecords / 25)) - 1;

        } else {
            return (int) (numOfRecords / 25);
        }
    }

    public void incrementPage() {

        if (hasNextPage()) {
            currentPage++;
            opts.setPage(currentPage);
        }
    }

    /**
     * Moves the counter without the hasNextPage bound and leaves the page in opts unchanged.
     */
    public int getNextPageNumber() {

        return ++currentPage;
    }

    public long getNumOfRecords() {
        return numOfRecords;
    }

    public int getPreviousPageNumber() {

        return --currentPage;
    }

    public RequestOptions getRequestObjectForCurrentPage() {
        return opts;
    }

    /**
     * True while records remain past the current page: on page 0 with 26 records, 25 < 26, so a
     * next page exists.
     */
    public boolean hasNextPage() {

        long items = (currentPage + 1) * 25;

        if (items < numOfRecords) {
            return true;

        }

        return false;
    }

    public boolean hasOnePage() {

        if (numOfRecords <= 25) {
            return true;
        }

        return false;
    }

    public boolean hasPreviousPage() {

        if (currentPage != 0) {

            return true;

        }

        return false;
    }

    public void setCurrentPage(int page) {

        this.currentPage = page;
        opts.setPage(currentPage);
    }

    public void setTotalRecordsInView(long numOfRecords) {
        this.numOfRecords = numOfRecords;
    }
}
