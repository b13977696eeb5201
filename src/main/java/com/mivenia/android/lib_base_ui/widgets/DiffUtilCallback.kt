/*
 * Base DiffUtil callback whose list sizes come from the two lists given to setItems; subclasses
 * compare items using the protected lists.
 */
package com.mivenia.android.lib_base_ui.widgets

import androidx.recyclerview.widget.DiffUtil

abstract class DiffUtilCallback<E> : DiffUtil.Callback() {

    protected lateinit var newList: List<E>
    protected lateinit var oldList: List<E>

    /**
     * Must be called before DiffUtil runs this callback, because both lists are lateinit and the
     * size getters throw until they are set.
     */
    fun setItems(oldList: List<E>, newList: List<E>) {
        this.oldList = oldList
        this.newList = newList
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
