package com.mivenia.android.ui.dashboard.tablet.binding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.joanzapata.iconify.IconDrawable
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.isChart
import com.mivenia.android.lib_base_data.ext.isGridView
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardUIElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.enums.DashboardShortcutPosition
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import com.mivenia.android.lib_base_data.util.DateUtils
import com.mivenia.android.lib_base_ui.ext.getAccentColor
import com.mivenia.android.lib_base_ui.ext.getDashboardUIElement
import com.mivenia.android.lib_base_ui.ext.isSimpleDashboard
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.theme.ThemedModel
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogRecyclerAdapter
import java.util.Date

object DashboardBindings {

    /**
     * Sets the image resource on the given [ImageView].
     * @param view the ImageView to set the image on
     * @param imageRes the resource id of the image to set
     */
    @BindingAdapter("app:customImageSrc")
    @JvmStatic
    fun setImageSrc(view: ImageView, imageRes: Int) {
        view.setImageResource(imageRes)
    }

    /**
     * Sets the image resource on the given [ImageView] and tints it.
     * @param view the ImageView to set the image on
     * @param imageRes the resource id of the image to set
     * @param color the color to apply to the image
     */
    @BindingAdapter("app:customImageSrc", "app:customImageColor", requireAll = true)
    @JvmStatic
    fun setImageSrc(view: ImageView, @DrawableRes imageRes: Int, @ColorInt color: Int) {
        view.setImageResource(imageRes)
        // Tinting is posted so that it runs after the current binding pass rather than
        // immediately. The background is tinted in preference to the drawable, so an ImageView
        // with a background never gets its image tinted here.
        view.post {
            (view.background ?: view.drawable)?.setTint(color)
        }
    }

    /**
     * Sets the card background to the accent color of the shortcut position.
     * @param view the CardView to color
     * @param dashboardShortcutPosition the position of the shortcut
     */
    @BindingAdapter("app:customCardBackgroundColor")
    @JvmStatic
    fun setCardBackgroundColor(
        view: CardView,
        dashboardShortcutPosition: DashboardShortcutPosition
    ) {
        view.setCardBackgroundColor(dashboardShortcutPosition.getAccentColor(view.context))
    }

    /**
     * Tints the background, or else the drawable, of the given [ImageView].
     * @param view the ImageView to tint
     * @param color the color to apply to the image
     */
    @BindingAdapter("app:customImageColor")
    @JvmStatic
    fun setImageColor(view: ImageView, @ColorInt color: Int) {
        // The background is tinted in preference to the drawable. The safe call means nothing
        // happens when the view has neither a background nor a drawable.
        view.post {
            (view.background ?: view.drawable)?.setTint(color)
        }
    }

    /**
     * Set the skeleton text of the textView by [DashboardContentElement]
     * @param textView the textView to set the text on
     * @param dashboardContentElement the dashboard model which the data should be displayed for
     */
    @BindingAdapter("app:skeletonText")
    @JvmStatic
    fun setTextForDashboardSkeletonView(
        textView: TextView,
        dashboardContentElement: DashboardContentElement
    ) {
        val dashboardElement = dashboardContentElement.dashboardElement
        val isErrorState = dashboardContentElement.isErrorState
        // The element counts as unavailable only when it lacks offline support and there is no
        // connection at the moment of binding.
        val isNotAvailableOffline = !dashboardContentElement.isAvailableOffline &&
                !textView.context.isOnline
        // The error state takes precedence over offline unavailability, so an erroring element
        // that is also offline shows the error text.
        when {
            isErrorState -> {
                textView.setText(
                    when {
                        dashboardElement.isChart -> R.string.dashboard_error_chart
                        else -> R.string.dashboard_error_lane
                    }
                )
                textView.show(true)
            }

            isNotAvailableOffline -> {
                textView.setText(
                    when {
                        dashboardElement.isChart -> R.string.chart_not_available_offline
                        else -> R.string.lanes_not_available_offline
                    }
                )
                textView.show(true)
            }

            else -> {
                // The text is still assigned even though the view is hidden, so it holds a value
                // if something else shows it later.
                textView.text =
                    textView.context.getString(R.string.view_not_available_offline)
                textView.show(false)
            }
        }
    }

    /**
     * Set the view button icon by [DashboardContentElement]
     * @param view the button ImageView to set the icon on
     * @param dashboardContentElement the dashboard model which the data should be displayed for
     */
    @BindingAdapter("app:customDashboardViewButtonImageSrc")
    @JvmStatic
    fun setViewButtonImageSrc(
        view: ImageView,
        dashboardContentElement: DashboardContentElement
    ) {
        // The icon comes from the UI element resolved for the context, so it follows whatever that
        // lookup returns for this dashboard element.
        val icon = dashboardContentElement.dashboardElement.getDashboardUIElement(view.context).icon
        val iconDrawable = IconDrawable(view.context, icon)

        view.setImageDrawable(iconDrawable)
    }

    /**
     * Set the transparent wrapper width depending on whether the [DashboardElement] is a simple dashboard
     * @param view the wrapper view to set the width on
     * @param dashboardElement the dashboard element
     */
    @BindingAdapter("app:customDashboardViewHolderTransparentWrapperWidth")
    @JvmStatic
    fun setTransparentWrapperLayoutWidth(view: View, dashboardElement: DashboardElement) {
        // A simple dashboard stretches the wrapper to its parent; any other element wraps its
        // content.
        if (dashboardElement.isSimpleDashboard()) {
            val layoutParams = view.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        } else {
            val layoutParams = view.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
        }
        view.requestLayout()
    }

    /**
     * Set the margins to the layout
     * @param view the element to set margins to
     * @param dashboardContentElement the model for dashboard
     */
    @BindingAdapter("app:customMarginEnd")
    @JvmStatic
    fun setMarginEndForDashboardElement(
        view: View,
        dashboardContentElement: DashboardContentElement
    ) {
        // The view's parent must be a ConstraintLayout, otherwise this cast throws. Only grid
        // views get the end margin replaced; every other margin is carried over from the current
        // params.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.marginStart,
            layoutParams.topMargin,
            if (dashboardContentElement.dashboardElement.isGridView)
                view.resources.getDimensionPixelSize(R.dimen.simpleDashboardGridButtonEndMargin)
            else
                layoutParams.marginEnd,
            layoutParams.bottomMargin
        )
        view.layoutParams = layoutParams

        view.requestLayout()
    }

    /**
     * Set the margins to the layout
     * @param view the element to set margins to
     * @param dashboardElementSizeType the model for dashboard
     */
    @BindingAdapter("app:customMarginEndTop")
    @JvmStatic
    fun setMarginEnd(
        view: View,
        dashboardElementSizeType: DashboardElementSizeType,
    ) {
        // The view's parent must be a FrameLayout, otherwise this cast throws. Top and end margins
        // come from the size type, while start and bottom are preserved.
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.marginStart,
            view.resources.getDimensionPixelSize(dashboardElementSizeType.marginTopDp),
            view.resources.getDimensionPixelSize(dashboardElementSizeType.marginEndDp),
            layoutParams.bottomMargin
        )
        view.layoutParams = layoutParams

        view.requestLayout()
    }

    /**
     * Set the view button width by [DashboardElementSizeType]
     * @param view the view to set the width on
     * @param dashboardContentElement the model for dashboard
     */
    @BindingAdapter("app:customWidth")
    @JvmStatic
    fun setLayoutWidth(view: View, dashboardContentElement: DashboardContentElement) {
        // A simple dashboard fills the parent. Otherwise the width is a fixed size taken from the
        // element's size type.
        if (dashboardContentElement.dashboardElement.isSimpleDashboard()) {
            val layoutParams = view.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        } else {
            val layoutParams = view.layoutParams
            layoutParams.width = view.resources.getDimensionPixelSize(
                dashboardContentElement.dashboardElementSizeType.viewButtonWidthDp
            )
            view.layoutParams = layoutParams
        }
        view.requestLayout()
    }

    /**
     * Set the view height by Dimens resource
     * @param view the view to set the height on
     * @param dimenRes the res dimension to set the View height
     */
    @BindingAdapter("app:customHeight")
    @JvmStatic
    fun setLayoutHeight(view: View, @DimenRes dimenRes: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = view.resources.getDimensionPixelSize(dimenRes)
        view.layoutParams = layoutParams

        view.requestLayout()
    }

    /**
     * Set the view width by Dimens resource
     * @param view the view to set the width on
     * @param dimenRes the res dimension to set the View width
     */
    @BindingAdapter("app:customEnhancedLayoutContentWidth")
    @JvmStatic
    fun setEnhancedLayoutContentWidth(
        view: View,
        @DimenRes dimenRes: Int
    ) {
        val layoutParams = view.layoutParams
        layoutParams.width = view.resources.getDimensionPixelSize(dimenRes)
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    /**
     * Set the max width of the text view by Dimens resource
     * @param textView the TextView to set the max width on
     * @param dimenRes the res dimension to set the max width
     */
    @BindingAdapter("app:customMaxWidth")
    @JvmStatic
    fun setMaxLayoutWidth(textView: TextView, @DimenRes dimenRes: Int) {
        // This caps the width only, so text longer than the cap wraps or is truncated by the
        // TextView's own settings.
        textView.maxWidth = textView.resources.getDimensionPixelSize(dimenRes)
        textView.requestLayout()
    }

    /**
     * Set the image of the shortcut position
     * @param icon the ImageView to set the image on
     * @param dashboardShortcutPosition the shortcut model
     */
    @BindingAdapter("app:customImageSrc")
    @JvmStatic
    fun setImageSrc(icon: ImageView, dashboardShortcutPosition: DashboardShortcutPosition) {
        icon.setImageResource(dashboardShortcutPosition.imageSrc)
    }

    /**
     * Set the icon dynamic for [DashboardUIElement] whether the devices is OFFLINE or not
     * @param imageView the iv to set the icon on
     * @param dashboardUIElement contains the [XVFontIcons] painted icon
     * @param themedModel contains the dynamic color value
     * @param isItOffline true if devices is OFFLINE otherwise false
     */
    @BindingAdapter(
        value = ["app:dashUiElement", "app:themedElement", "app:isOffline"], requireAll = true
    )
    @JvmStatic
    fun setIconWithDashboardUiElement(
        imageView: ImageView,
        dashboardUIElement: DashboardUIElement?,
        themedModel: ThemedModel?,
        isItOffline: Boolean?
    ) {
        // All three attributes must resolve to non-null values. If any is null, the ImageView
        // keeps whatever image it already shows.
        if (dashboardUIElement != null && themedModel != null && isItOffline != null) {
            // Create an IconDrawable with the icon from the dashboardUIElement object and the themed color
            val iconDrawable = IconDrawable(imageView.context, dashboardUIElement.icon)
            // The offline color applies only when the device is offline and the element is not
            // available offline. An offline device with an offline-capable element still gets the
            // default color.
            iconDrawable.color(
                if (isItOffline && !dashboardUIElement.isAvailableOffline)
                    themedModel.offlineTextColor
                else
                    themedModel.defaultTextColor
            )
            // The icon size comes from a fixed dimension resource and ignores the ImageView's own
            // size.
            iconDrawable.sizePx(
                imageView.resources.getDimensionPixelSize(R.dimen.tablet_dashboard_shortcut_recycler_icon_size)
            )

            // Set the IconDrawable as the source for the ImageView
            imageView.setImageDrawable(iconDrawable)
        }
    }

    /**
     * This starts the shimmer only while the element is neither in error nor unavailable offline;
     * in either of those cases it stops and hides the shimmer.
     */
    @BindingAdapter("app:adjustShimmer")
    @JvmStatic
    fun adjustShimmer(
        shimmerView: ShimmerFrameLayout,
        dashboardContentElement: DashboardContentElement
    ) {
        // This uses the same error and offline condition as the skeleton text, so the shimmer
        // stops exactly when the message text becomes visible.
        val isError = dashboardContentElement.isErrorState ||
                (!dashboardContentElement.isAvailableOffline &&
                        !shimmerView.context.isOnline)

        if (!isError)
            shimmerView.showShimmer(true)
        else {
            shimmerView.stopShimmer()
            shimmerView.hideShimmer()
        }
    }

    /**
     * colorId is used as a color value, not a resource id, and becomes the TextView's entire
     * background.
     */
    @BindingAdapter("app:backgroundColorId")
    @JvmStatic
    fun setTextViewBackgroundColor(textView: TextView, @ColorInt colorId: Int) {
        textView.background = ColorDrawable(colorId)
    }


    @BindingAdapter("app:customSyncTime")
    @JvmStatic
    fun setCustomSyncTime(
        textView: TextView,
        dashboardContentElement: DashboardContentElement
    ) {
        val context = textView.context

        val syncTime =
            dashboardContentElement.syncTime
        // A syncTime of 0 is treated as never synced and leaves the text blank. Otherwise the
        // localized "last synced" string gets " %s %s" appended, filled with the relative time and
        // then the "time ago" string.
        textView.text =
            if (syncTime == 0L)
                ""
            else
                String.format(
                    context.getString(R.string.last_synced).plus(" %s %s"),
                    DateUtils.getMomentTime(Date(syncTime), context),
                    context.getString(R.string.time_ago)
                )
    }

    @BindingAdapter("app:imageDrawable")
    @JvmStatic
    fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    @BindingAdapter("app:imageResId")
    @JvmStatic
    fun setImageSrcResId(imageView: ImageView, drawable: Int) {
        imageView.setImageResource(drawable)
    }

    @BindingAdapter("app:loadUrl")
    @JvmStatic
    fun loadUrlInto(webView: WebView, url: String?) {
        // A null url leaves the WebView untouched. Any page still loading is stopped before the
        // new url is loaded.
        url?.let {
            webView.apply {
                stopLoading()
                loadUrl(it)
            }
        }
    }

    /**
     * This only acts when the RecyclerView's adapter is a ShortcutDialogRecyclerAdapter. With any
     * other adapter, or none, the list is ignored. A null list is passed through to submitList.
     */
    @BindingAdapter("listItems")
    @JvmStatic
    fun setList(recyclerView: RecyclerView, list: List<ShortcutRecyclerElement>?) {
        (recyclerView.adapter as? ShortcutDialogRecyclerAdapter)?.submitList(list)
    }
}
