/*
 * Property delegate that holds a fragment's view binding and drops it when that view is destroyed.
 * On each fragment ON_START it attaches an observer to the view lifecycle, at most once per view.
 * That observer's ON_DESTROY nulls the value and clears the flag, so the next view gets its own
 * observer.
 */
package com.mivenia.android.lib_base_ui.mvi

import androidx.fragment.app.Fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *  Use a class to synchronize the registered status of the [_value] while the nullable generic allows
 *  layouts to go through immediate release after view is destroyed
 */

class ViewBindingCleared<T>(
    val fragment: Fragment
): ReadWriteProperty<Fragment, T>
{
    private var _value: T? = null

    init {
        // Shared by both observers, it stops a restart with the same view from adding
        // destroyObserver twice.
        var registered = false
        val destroyObserver = object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(){
                registered = false
                _value = null
            }
        }
        fragment.lifecycle.addObserver(object: LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                if (!registered) {
                    // Deferred to ON_START because viewLifecycleOwner throws before the view
                    // exists, as it does when this init runs.
                    fragment.viewLifecycleOwner.lifecycle.addObserver(destroyObserver)
                    registered = true
                }
            }
        }
        )
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException("calling ViewBindingClearer is not available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

fun <T> Fragment.viewBindingCleared(): ViewBindingCleared<T> = ViewBindingCleared<T>(this)
