/*
 * Supplies RxJava schedulers for computation, I/O and UI work, and every method returns a non-null
 * scheduler.
 */
package com.mivenia.android.lib_base_ui.util.schedulers;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface BaseSchedulerProvider {

  @NotNull
  Scheduler computation();

  @NotNull
  Scheduler io();

  @NotNull
  Scheduler ui();
}
