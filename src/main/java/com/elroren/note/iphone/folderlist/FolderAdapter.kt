/*
 * Shows folders in a RecyclerView list and diffs each submitted list with FolderItemDiffCallback.
 * Each holder inflates a data-bound row and binds the FolderItem at its position. A row tap sends
 * the folder name view and that item's id to the optional onItemClick.
 */
package com.elroren.note.iphone.folderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.inote.binding.FolderItemBinding

class FolderAdapter(private val onItemClick: ((View, Long?) -> Unit)? = null) : ListAdapter<FolderItem, FolderAdapter.FolderViewHolder>(FolderItemDiffCallback()) {

    override fun onBindViewHolder(holder: FolderAdapter.FolderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder(FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)
    }

    class FolderViewHolder(private val binding: FolderItemBinding, private val clickListener: ((View, Long?) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        private var item: FolderItem? = null

        /**
         * The listener is set once per holder and reads item at tap time, so a recycled holder
         * reports whatever it was last bound to; taps before the first bind are ignored.
         */
        init {
            binding.root.setOnClickListener {
                if (item != null) {
                    clickListener?.invoke(binding.folderNameText, item?.id)
                }
            }
        }

        fun bind(item: FolderItem) {
            this.item = item
            binding.setItem(item)
            binding.executePendingBindings()
        }

    }
}
