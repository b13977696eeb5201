package com.mivenia.android.lib_base_ui.widgets.skeleton

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.lib_base_ui.ext.createSkeleton
import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback

/**
 * Enables the use of a skeleton view when a [RecyclerView] is loading data. This adapter can hold
 * datasets of any type.
 *
 * All of the skeleton properties are optional.
 *
 * @param context The context to use for inflating views.
 * @param maskColor The color to apply to the mask layer of the skeleton view.
 * @param cornerRadius Defines the radius of each corner of the skeleton view.
 * @param showShimmer Triggers a shimmer effect while the view holder is in the view hierarchy.
 * @param shimmerColor Sets the color of the shimmer effect.
 * @param shimmerDurationInMillis Defines the length of time that the shimmer effect takes while iterating through the layout.
 * @property diffUtilCallback [DiffUtilCallback] used to determine changes in the datasets.
 */
abstract class SkeletonViewRecyclerViewAdapter<T>(
    @LayoutRes private val listItemLayoutResId: Int = 0,
    private val itemCount: Int = 3,
    private val context: Context,
    @ColorInt private val maskColor: Int = ContextCompat.getColor(
        context,
        SkeletonLayout.DEFAULT_MASK_COLOR
    ),
    private val cornerRadius: Float = 25f,
    private val showShimmer: Boolean = true,
    @ColorInt private val shimmerColor: Int = ContextCompat.getColor(
        context,
        SkeletonLayout.DEFAULT_SHIMMER_COLOR
    ),
    private val shimmerDurationInMillis: Long = 2000L,
    val diffUtilCallback: DiffUtilCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items = mutableListOf<T>()

    /**
     * Computes the difference against the current items, appends the new items
     * and dispatches the updates to this adapter.
     *
     * @param items The new items.
     */
    fun addAll(items: List<T>) {
        // The callback gets the current list before it grows, so the diff compares the old items
        // with the incoming ones.
        diffUtilCallback.setItems(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        // Items are appended after calculateDiff and before dispatch, so the adapter already
        // reports the new size when RecyclerView applies the updates.
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Classes that extend this adapter should call this method in [onCreateViewHolder].
     */
    protected fun createSkeletonView(parent: ViewGroup): SkeletonRecyclerViewHolder {
        // Passing parent lets the inflater build the item's layout params, and attachToRoot stays
        // false because RecyclerView attaches holders itself.
        val inflate = LayoutInflater.from(parent.context)
            .inflate(listItemLayoutResId, parent, false)
        // The cast throws ClassCastException if createSkeleton returns anything other than a
        // SkeletonLayout.
        val skeleton = inflate.createSkeleton(
            maskColor,
            cornerRadius,
            showShimmer,
            shimmerColor,
            shimmerDurationInMillis
        ) as SkeletonLayout
        // Copying the inflated view's params keeps the skeleton the same size as a real item.
        skeleton.layoutParams = inflate.layoutParams
        skeleton.showSkeleton()
        return SkeletonRecyclerViewHolder(skeleton)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract override fun getItemViewType(viewType: Int): Int

    abstract override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun processItemsAdd(items: List<T>)
}
