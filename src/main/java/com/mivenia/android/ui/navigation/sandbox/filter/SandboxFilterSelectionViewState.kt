/*
 * Holds the immutable state the sandbox filter selection dialog renders: loading flag, filter
 * groups with their selections, render mode, error, dialog size resources and toolbar colors.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.os.Parcelable
import androidx.annotation.DimenRes
import com.mivenia.android.R
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.lib_base_ui.mvi.RenderState
import kotlinx.android.parcel.Parcelize

/**
 * Defaults run at each construction, so a fresh state gets a new unselected role-type group and
 * the theme colors current then; copy() reuses existing values instead.
 */
@Parcelize
data class SandboxFilterSelectionViewState(
    val isLoading: Boolean = false,
    val sandboxFilterSelectionParents: List<SandboxFilterSelectionParent> = listOf(getUserTypesForFilterSelection()),
    val renderState: RenderState = RenderState.UpdateWithRender,
    val throwable: Throwable? = null,
    @DimenRes val width: Int = R.dimen.tablet_dashboard_dialog_width,
    @DimenRes val height: Int = R.dimen.tablet_dashboard_dialog_height,
    val toolbarColor: Int = AccountThemeConfig.getInstance()
        .getPrimaryColor(TrackViaInjector.getInstance().appComponent.appContext),
    val toolbarItemsColor: Int = AccountThemeConfig.getInstance().menuColor,
) : MviViewState, Parcelable
