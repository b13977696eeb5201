/*
 * A SwipeRefreshLayout whose spinner takes the account theme's button background color once, at
 * construction. @JvmOverloads provides the one- and two-argument constructors used by code and XML
 * inflation.
 */
package com.mivenia.android.lib_base_ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig

class XVSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(AccountThemeConfig.getInstance().getButtonBgColor())
    }

}
