/*
 * Shows sandbox items in a RecyclerView, each row with an uppercase initial badge tinted from the
 * account theme, and passes the tapped item to the constructor's callback. ListAdapter diffs each
 * submitted list with SandboxDiffUtil. onCreateViewHolder inflates a binding per row, and
 * onBindViewHolder fills it on every reuse and recolors the badge background.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.RecyclerSandboxBinding
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.util.FontCache
import java.util.Locale

class SandboxRecyclerAdapter constructor(
    val listener: (SandboxSelectionRecyclerItem?) -> Unit
) : ListAdapter<SandboxSelectionRecyclerItem, SandboxRecyclerAdapter.SandboxRecyclerViewHolder>(SandboxRecyclerAdapter.SandboxDiffUtil()) {

    override fun onBindViewHolder(
        holder: SandboxRecyclerViewHolder,
        position: Int
    ) {
        //region bind data
        val item = getItem(position)
        holder.binding.apply {
            sandboxItem = item
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows and not the one it first held.
            recyclerSandboxWrapper.setOnClickListener { v -> listener.invoke(item) }
            // An empty or null title, or a null item, leaves the letter blank.
            accountImage.text = item?.title?.firstOrNull()?.toString()?.uppercase(Locale.ROOT).orEmpty()
            accountImage.typeface = FontCache.get(FontCache.FontType.INTER_MEDIUM)
            sandboxTitleTextView.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
            recyclerSandboxPromotableTextView.typeface =
                FontCache.get(FontCache.FontType.INTER_REGULAR)
        }
        //endregion

        //region alpha color for the image view
        val bgColor = AccountThemeConfig.getInstance().buttonBgColor
        // The badge background must be a LayerDrawable, whose first layer is the shape that gets
        // tinted.
        val drawableStateless = holder.binding.accountImage.background as LayerDrawable
        val shape = drawableStateless.getDrawable(0)
        // Only a GradientDrawable layer is recolored; any other layer keeps the text and fill
        // colors from the layout.
        if (shape is GradientDrawable) {
            holder.binding.accountImage.setTextColor(bgColor)
            // The letter uses the theme button color as is, while the fill uses the same color
            // passed through changeAlpha with 13.
            shape.setColor(
                AccountThemeConfig.getInstance()
                    .changeAlpha(
                        bgColor,
                        13
                    )
            )
        }
        //endregion
    }

    class SandboxDiffUtil : DiffUtil.ItemCallback<SandboxSelectionRecyclerItem>() {
        /**
         * Identity is compared, so a new list of freshly built but equal items counts every row as
         * removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: SandboxSelectionRecyclerItem,
            newItem: SandboxSelectionRecyclerItem
        ): Boolean = newItem === oldItem

        /**
         * Falls back on equals, so data-class items with equal fields skip a rebind.
         */
        override fun areContentsTheSame(
            oldItem: SandboxSelectionRecyclerItem,
            newItem: SandboxSelectionRecyclerItem
        ): Boolean = newItem == oldItem

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SandboxRecyclerViewHolder = SandboxRecyclerViewHolder(
        RecyclerSandboxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )


    open class SandboxRecyclerViewHolder(val binding: RecyclerSandboxBinding) :
        RecyclerView.ViewHolder(binding.root)

}
