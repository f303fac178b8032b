/*
 * Shows NoteElementItem rows in a RecyclerView and uses ListAdapter's diffing. Each holder is
 * inflated once and then refilled by bind for whatever item is at its position. The holder keeps
 * that item, so the click listener, which is set once, reports the current note id. The lock
 * drawable comes from the shared PasswordRepository state, not from the item.
 */
package com.elroren.note.iphone.folderdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.helper.loadImageContent
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NoteElementItemBinding

class NoteItemAdapter(
    private val repository: PasswordRepository,
    private val onItemClick: ((noteId : Long?) -> Unit)?
) : ListAdapter<NoteElementItem, NoteItemAdapter.NoteItemViewHolder>(NoteElementItemDiffCallback()) {
    override fun onBindViewHolder(holder: NoteItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteItemViewHolder {
        val binding = NoteElementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteItemViewHolder(binding, repository, onItemClick)
    }

    class NoteItemViewHolder(
        private val binding: NoteElementItemBinding,
        private val repository: PasswordRepository,
        private val onItemClick: ((noteId: Long?) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The item is read only when the row is clicked, so a holder clicked before its
                // first bind does nothing. The callback itself may be null.
                item?.let { onItemClick?.invoke(it.noteId) }
            }
        }

        private var item: NoteElementItem? = null
        
        fun bind(item: NoteElementItem) {
            this.item = item

            binding.tvTitle.text = item.title
            binding.tvSubTitle.text = item.subTitle
            binding.tvInfo.text = item.folderName

            binding.ivNote.loadImageContent(item.previewImage)
            // Visibility follows the item's lock flag. The drawable below shows whether the
            // repository is unlocked, and it is the same for every row.
            binding.ivIcon.setVisible(item.isLock)
            binding.ivIcon.setImageResource(
                if (repository.isUnlocked()) {
                    R.drawable.ic_unlock_black
                } else {
                    R.drawable.ic_lock_black_24dp
                }
            )
            binding.divider.setVisible(item.dividerVisible)

            // The image view is hidden when there is no preview path, even though loadImageContent
            // has already been called with it.
            binding.ivNote.setVisible(!item.previewImage.isNullOrEmpty())
        }
    }
}
