/*
 * Wraps the system clock so callers get the current time in epoch milliseconds through an
 * instance.
 */
package com.mivenia.android.lib_base_data.util;

import java.util.Date;

public final class DateTime {
   public final long getCurrentTime() {
      return new Date().getTime();
   }
}
