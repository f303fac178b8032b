package com.elroren.note.iphone.helper

import androidx.recyclerview.widget.DiffUtil

/**
 * List rows are the same item when their ids match, and unchanged when they are equal.
 */
open class IdDiffCallback<T : Any>(private val idOf: (T) -> Any?) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = idOf(oldItem) == idOf(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
