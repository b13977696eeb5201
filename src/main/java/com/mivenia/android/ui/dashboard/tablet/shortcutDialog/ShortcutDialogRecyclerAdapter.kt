/*
 * Renders shortcut elements as list rows, diffs updates by dashboard element id and title, and
 * uses that id as the stable row id. Each bind sets the row's data and theme. It then uses
 * connectivity and the element's offline flag to decide whether the row's buttons are active with
 * click handlers or disabled, and shows the matching icon glyph. Finally it tints the selector
 * button from the element's colors. Clicks are handed to a ClickListener supplied by the owner.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.RecyclerShortcutBinding
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import com.mivenia.android.lib_base_ui.ext.setTintForDrawableByIndex
import com.mivenia.android.lib_base_ui.ext.setTintForDrawableByLayerId
import com.mivenia.android.lib_base_ui.theme.ThemedModel

@Suppress("EXPERIMENTAL_API_USAGE")
class ShortcutDialogRecyclerAdapter(
    val themedModel: ThemedModel,
    val listener: ClickListener
) :
    ListAdapter<ShortcutRecyclerElement, ShortcutDialogRecyclerAdapter.ShortcutViewHolder>(
        ShortcutDiffUtilCallback()
    ) {

    init {
        // Stable ids come from getItemId below, so change animations follow the dashboard element
        // id.
        setHasStableIds(true)
    }

    /**
     * Handle case when we are in offline mode.
     *
     * @param holder - [ShortcutViewHolder] to modify for offline state
     * @return string char for offline mode
     */
    private fun setOfflineAndReturnIcon(holder: ShortcutViewHolder): String {
        // Listeners from an earlier bind of a recycled holder are not removed, and disabling the
        // views is what stops their clicks.
        holder.binding.selectorImageButton.isEnabled = false
        holder.binding.recyclerShortcutBarcodeImageView.isEnabled = false
        return XVFontIcons.getIconTextFor(XVFontIcons.cloudOffOutline)
    }

    /**
     * Handle case when we are in
     * online mode
     */
    private fun setOnlineAndReturnIcon(
        holder: ShortcutViewHolder,
        element: ShortcutRecyclerElement
    ): String {
        // Listeners are set again on every bind because holders are recycled, so they must capture
        // the element of the current position.
        holder.binding.selectorImageButton.setOnClickListener {
            listener.onShortcutItemClicked(
                element
            )
        }
        holder.binding.recyclerShortcutBarcodeImageView.setOnClickListener {
            listener.onBarcodeClicked(
                element
            )
        }
        // Views are re-enabled explicitly, since a recycled holder may have been disabled by an
        // earlier offline bind.
        holder.binding.selectorImageButton.isEnabled = true
        holder.binding.recyclerShortcutBarcodeImageView.isEnabled = true
        return XVFontIcons.getIconTextFor(XVFontIcons.barcode)
    }

    /**
     * Configure ImageButton tints, including the side_bar layer
     */
    private fun setupSelectorImageButton(
        holder: ShortcutViewHolder,
        element: ShortcutRecyclerElement
    ) {
        val button = holder.binding.selectorImageButton
        button.setTintForDrawableByLayerId(
            R.id.side_bar,
            themedModel.defaultTextColor
        )
        // The pressed color is applied to indexes [0, 1] and the background color id to the
        // reversed [1, 0], so each color reaches both indexes, in opposite order.
        val pointArray = arrayOf(0, 1)
        button.setTintForDrawableByIndex(pointArray, element.pressedColor)
        button.setTintForDrawableByIndex(pointArray.reversedArray(), element.backgroundColorId)
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        val element = getItem(position)
        val context = holder.binding.root.context
        // Connectivity is read at bind time, so rows bound before a change keep their state until
        // they are rebound.
        val isOffline = !context.isOnline

        holder.binding.apply {
            shortcutItem = element
            themedModel = this@ShortcutDialogRecyclerAdapter.themedModel
            setIsOffline(isOffline)
            recyclerShortcutBarcodeImageView.text = when {
                // Only the combination of offline and not available offline disables the row. For
                // example, offline with isAvailableOffline true still takes the online branch and
                // gets the barcode icon and handlers.
                isOffline && !element.isAvailableOffline -> {
                    setOfflineAndReturnIcon(holder)
                }
                else -> {
                    setOnlineAndReturnIcon(holder, element)
                }
            }
            setupSelectorImageButton(holder, element)
        }
        // The accessibility label falls back to a fixed placeholder when there is no dashboard
        // element or it has no name.
        holder.binding.root.contentDescription =
            element.dashboardElement?.name
                ?: "ERROR_NO_DASH_NAME_ACCESSIBILITY"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ShortcutViewHolder(
            RecyclerShortcutBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemId(position: Int): Long {
        // Without a dashboard element, RecyclerView's default getItemId is used, which returns
        // NO_ID.
        return getItem(position).dashboardElement?.id ?: super.getItemId(position)
    }

    open class ShortcutViewHolder(val binding: RecyclerShortcutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Listener interface
     */
    interface ClickListener {
        fun onShortcutItemClicked(shortcutElement: ShortcutRecyclerElement)
        fun onBarcodeClicked(shortcutElement: ShortcutRecyclerElement)
    }
}

/**
 * Items are the same shortcut when they point at the same dashboard element; their contents are
 * the same when everything the row shows is unchanged.
 */
class ShortcutDiffUtilCallback : DiffUtil.ItemCallback<ShortcutRecyclerElement>() {

    /**
     * Two elements that both lack a dashboard element have equal ids (null == null), so they count
     * as the same item when their titles match.
     */
    override fun areItemsTheSame(oldItem: ShortcutRecyclerElement, newItem: ShortcutRecyclerElement): Boolean =
        oldItem.dashboardElement?.id == newItem.dashboardElement?.id && oldItem.shortcutTitle == newItem.shortcutTitle

    /**
     * Changes to fields not compared here, such as the dashboard element's name used for the
     * content description, do not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: ShortcutRecyclerElement, newItem: ShortcutRecyclerElement): Boolean =
        oldItem.shortcutTitle == newItem.shortcutTitle &&
                oldItem.shortcutDescription == newItem.shortcutDescription &&
                oldItem.hasBarcode == newItem.hasBarcode &&
                oldItem.backgroundColorId == newItem.backgroundColorId &&
                oldItem.pressedColor == newItem.pressedColor &&
                oldItem.isAvailableOffline == newItem.isAvailableOffline
}
