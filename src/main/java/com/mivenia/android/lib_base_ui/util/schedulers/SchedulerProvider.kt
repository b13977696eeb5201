/*
 * Supplies the RxJava computation and IO schedulers and the Android main-thread scheduler through
 * a single shared singleton object.
 */
package com.mivenia.android.lib_base_ui.util.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider: BaseSchedulerProvider {

    override fun computation(): Scheduler = Schedulers.computation()
    override fun io(): Scheduler = Schedulers.io()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
