/*
 * Base activity that injects the session services in onCreate and then, when the session timeout
 * is enabled, marks the window secure. Subclasses supply a layout resource and may set a
 * back-press listener.
 */
package com.mivenia.android.lib_base_ui.mvi

import android.os.Bundle
import android.view.WindowManager

import androidx.annotation.LayoutRes

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector
import com.mivenia.android.lib_base_ui.interfaces.ActivityInteractor

import javax.inject.Inject

/**
 * Any Activity that overrides the [onCreate] method should call super.onCreate before
 * their own logic so that dependency injection occurs before.
 */
abstract class BaseMviActivity : BackPressedHandlerActivity() {

    /**
     * Stays unset until setOnBackPressListener is called, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var onBackPressedListener: ActivityInteractor.OnBackPressedDataPass

    @Inject
    lateinit var sessionManager: SessionCoordinatorManager

    @Inject
    lateinit var sessionTimeoutCoordinator: SessionTimeoutCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to precede the secure-flag check, which reads the injected
        // sessionTimeoutCoordinator.
        BaseUIInjector.getInstance().appComponent.inject( this)
        setFlagSecureIfSessionTimeoutEnabled()
    }

    /**
     * To be implemented by subclasses to set the [androidx.annotation.LayoutRes].
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int

    fun setOnBackPressListener(onBackPressListener: ActivityInteractor.OnBackPressedDataPass) {
        onBackPressedListener = onBackPressListener
    }

    private fun setFlagSecureIfSessionTimeoutEnabled() {
        if (sessionTimeoutCoordinator.isSessionTimeoutEnabled()) {
            // FLAG_SECURE stops screenshots and screen recording of this window and hides its
            // content in the recent-apps preview.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
