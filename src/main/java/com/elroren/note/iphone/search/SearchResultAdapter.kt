/*
 * Shows search hits as rows with a title, subtitle, folder name, optional preview image and lock
 * icon, and diffs submitted lists with SearchNoteDiffCallback. Each holder keeps the last bound
 * SearchNoteItem, so a row click can pass its noteId to the optional onItemClick callback. All
 * holders share the one PasswordRepository, which is read on every bind to choose the lock icon.
 */
package com.elroren.note.iphone.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.helper.loadImageContent
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.SearchNoteItemBinding

class SearchResultAdapter(
    private val repository: PasswordRepository,
    private val onItemClick: ((Long) -> Unit)?
) : ListAdapter<SearchNoteItem, SearchResultAdapter.ResultViewHolder>(SearchNoteDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SearchNoteItemBinding.inflate(inflater, parent, false)
        return ResultViewHolder(binding, repository, onItemClick)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ResultViewHolder(
        private val binding: SearchNoteItemBinding,
        private val repository: PasswordRepository,
        private val onClick: ((Long) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind. A click before then, or on an item with a null noteId, calls
         * nothing.
         */
        private var item: SearchNoteItem? = null
        init {
            binding.root.setOnClickListener {
                item?.noteId?.let { onClick?.invoke(it)  }
            }
        }

        /**
         * Sets every view on each call, so a recycled row shows nothing from its previous item.
         */
        fun bind(item: SearchNoteItem) {
            this.item = item
            binding.tvTitleNote.text = item.title
            binding.tvValueNote.text = item.subTitle
            binding.ivNotePreview.loadImageContent(item.previewImage)
            binding.ivLock.setVisible(item.isLock)
            // The icon choice follows repository.isUnlocked() for every row, while isLock
            // only decides whether it shows.
            binding.ivLock.setImageResource(
                if (repository.isUnlocked()) R.drawable.ic_unlock_black
                else R.drawable.ic_lock_black_24dp
            )

            binding.divider.setVisible(item.dividerVisible)
            // Hidden when previewImage is null or empty. loadImageContent above still runs with
            // that path.
            binding.ivNotePreview.setVisible(item.previewImage.isNullOrEmpty().not())
            binding.tvFolderName.text = item.folderName
        }
    }
}
