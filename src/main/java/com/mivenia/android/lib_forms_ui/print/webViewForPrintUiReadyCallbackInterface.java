package com.mivenia.android.lib_forms_ui.print;

/**
 *  This callback is used when it detects the /dashboards url is being loaded, which corresponds
 *  to when the web application has actually started to open.  It is needed so the system
 *  can be notified when it should dismiss the progress spinner.
 */
public interface webViewForPrintUiReadyCallbackInterface {
    public void onUiReady();
}
