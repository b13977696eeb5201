/*
 * Declares one no-argument method, verifyDeepLinkNav, that returns nothing.
 */
package com.mivenia.android.lib_base_ui.interfaces;

public interface DeepLinkNavigator {
  public void verifyDeepLinkNav();
}
