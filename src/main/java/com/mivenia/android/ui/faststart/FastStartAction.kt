/*
 * Declares the sealed base type for fast start MVI actions.
 */
package com.mivenia.android.ui.faststart

import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class FastStartAction : MviAction
