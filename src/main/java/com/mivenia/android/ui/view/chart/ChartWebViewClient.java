/*
 * Logs when the WebView starts and finishes loading a page, with the elapsed time, and tells a
 * listener the WebView is ready once loading ends. The listener is held through a weak reference,
 * so the ready call is skipped if it has already been collected.
 */
package com.mivenia.android.ui.view.chart;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class ChartWebViewClient extends WebViewClient {
	
	public interface OnReadyListener {
		public void setWebViewReady(boolean isReady);
	}
	
	private String TAG = ChartWebViewClient.class.getName();
	/**
	 * Weak, so this client does not keep the listener alive.
	 */
	private WeakReference<OnReadyListener> mActivityRef;
	
	public ChartWebViewClient(OnReadyListener listener) {
		super();
		mActivityRef = new WeakReference<OnReadyListener>(listener);
	}

	/**
	 * Holds the time onPageStarted saw; if onPageStarted never ran it stays zero.
	 */
	long [] timestamps = new long[1];

	@Override
	public void onPageFinished(WebView view, String url) {
		long difference = System.currentTimeMillis() - timestamps[0];
		// Timber fills %s with the url; the elapsed time is joined into the pattern directly.
		String msg = "onPageFinished. url: %s time:" + difference;
		Timber.tag(TAG).d(msg, url);

		if (mActivityRef.get() == null) {
			return;
		}
		
		mActivityRef.get().setWebViewReady(true);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Timber.tag(TAG).d("onPageStarted %s", url);
		timestamps[0] = System.currentTimeMillis();
	}
}
