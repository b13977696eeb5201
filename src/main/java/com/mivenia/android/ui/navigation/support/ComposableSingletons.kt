/*
 * Holds one shared composable lambda that renders SupportScreen, used as activity content.
 */
package com.mivenia.android.ui.navigation.support

import androidx.compose.runtime.Composable
import unnamed.SupportScreen

internal object ComposableSingletons {
    val lambda_1: @Composable () -> Unit = {
        SupportScreen()
    }
}
