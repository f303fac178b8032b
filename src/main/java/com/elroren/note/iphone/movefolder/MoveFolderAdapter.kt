/*
 * Shows MoveFolderItem rows through a ListAdapter and passes the tapped row's folderId to
 * callback. Each holder sets its click listener once, in init. That listener reads the item last
 * bound, so a recycled holder reports its current row without needing a new listener.
 */
package com.elroren.note.iphone.movefolder

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewItemChooseFolderBinding

class MoveFolderAdapter(private val callback: (Long?) -> Unit) :
    ListAdapter<MoveFolderItem, MoveFolderAdapter.MoveFolderViewHolder>(MoveFolderDiffCallback()) {

    override fun onBindViewHolder(holder: MoveFolderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoveFolderViewHolder {
        val binding = NewItemChooseFolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoveFolderViewHolder(binding, callback)
    }

    class MoveFolderViewHolder(private val binding: NewItemChooseFolderBinding, private val folderCallback: (Long?) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // item is null until the first bind, so a tap before then does nothing.
                item?.let { folderCallback(it.folderId) }
            }
        }

        fun bind(item: MoveFolderItem) {
            this.item = item
            binding.setFolder(item)
            binding.executePendingBindings()
            // Selectable rows use main_color and others md_grey_600, applied to both the name text
            // and the icon tint.
            val color = if (item.selectable) ContextCompat.getColor(itemView.context, R.color.main_color)
            else ContextCompat.getColor(itemView.context, R.color.md_grey_600)
            binding.tvFolderName.setTextColor(color)
            binding.ivFolder.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            // setOnClickListener in init made the view clickable; setting it false here stops taps
            // on the current folder from firing the listener.
            binding.root.isClickable = item.selectable
        }

        private var item: MoveFolderItem? = null
    }
}
