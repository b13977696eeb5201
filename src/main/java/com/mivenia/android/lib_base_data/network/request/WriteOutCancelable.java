/*
 * Contract for an upload body whose writing can be stopped: cancelWritingOut asks it to stop and
 * wasCancelled reports whether that was asked.
 */
package com.mivenia.android.lib_base_data.network.request;

public interface WriteOutCancelable {
    void cancelWritingOut();

    boolean wasCancelled();
}
