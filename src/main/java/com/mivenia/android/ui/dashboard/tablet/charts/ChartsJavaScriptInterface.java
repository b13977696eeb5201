/*
 * Exposes a node-click handler to WebView JavaScript; it receives series and node indices plus a
 * key and value string.
 */
package com.mivenia.android.ui.dashboard.tablet.charts;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface ChartsJavaScriptInterface {
   @JavascriptInterface
   void handleNodeClick(int seriesIndex, int nodeIndex, @NotNull String key, @NotNull String value);
}
