/*
 * Bottom sheet for moving a note to another folder. It shows a header taken from the note's
 * elements and a list of folders, and reports the chosen FolderEntity through
 * OnFolderSelectedListener. The note comes in as a Parcelable argument under "BUNDLE_NOTE".
 * onViewCreated binds the header, sets up the close and create-folder actions and attaches the
 * adapter, and only then calls initViewModel. That method observes the folder rows and feeds them
 * to the adapter. A tapped row gives back only a folder id, which is matched against the view
 * model's latest folder list.
 */
package com.elroren.note.iphone.movefolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elroren.note.iphone.dialog.CreateFolderDialog
import com.elroren.note.iphone.folderdetail.NoteElementItem
import com.elroren.note.iphone.helper.loadImageContent
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.binding.MoveFolderSheetBinding
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity

class ChooseFolderBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * getNote reads the argument set here, so a sheet built with the bare constructor throws
         * IllegalArgumentException in onViewCreated.
         */
        fun newInstance(note: NoteEntity): ChooseFolderBottomSheet {
            return ChooseFolderBottomSheet().apply {
                arguments = bundleOf("BUNDLE_NOTE" to note)
            }
        }
    }

    private var binding: MoveFolderSheetBinding? = null
    /**
     * The callback reads the lateinit viewModel; it runs only on a tap, which comes after
     * initViewModel in onViewCreated; an id with no match in getFolders reports nothing.
     */
    private val adapter by lazy {
        MoveFolderAdapter {
            viewModel.getFolders().firstOrNull { folder -> folder.id == it }?.let {
                listener?.onFolderSelected(it)
            }
        }
    }
    private lateinit var viewModel: ChooseFolderViewModel

    /**
     * Throws NullPointerException if called before onCreateView has assigned binding.
     */
    private fun getBinding(): MoveFolderSheetBinding = binding!!

    private fun getNote(): NoteEntity {
        return arguments?.getParcelable<NoteEntity>("BUNDLE_NOTE")
            ?: throw IllegalArgumentException("param note must no be null")
    }

    private fun bindHeader(note: NoteEntity) = with(getBinding()) {
        // Picks the first IMAGE element with non-null content; with none, imageUri is null and the
        // preview is hidden.
        val imageUri = note.elements.find { it.noteType == NoteElementType.IMAGE && it.content != null }?.content
        ivNotePreview.loadImageContent(imageUri)
        ivNotePreview.setVisible(imageUri != null)
        tvHeaderTitle.text = NoteEntity.firstNonEmptyText(note.elements)
        tvHeaderSubTitle.text = NoteElementItem.fromNote(note).subTitle
        // The subtitle is hidden when NoteElementItem.fromNote gives an empty or null text.
        tvHeaderSubTitle.setVisible(!tvHeaderSubTitle.text.isNullOrEmpty())
    }

    private fun initViewModel() {
        val factory = ChooseFolderViewModelFactory(getNote(), requireContext())
        viewModel = ViewModelProvider(this, factory)[ChooseFolderViewModel::class.java]
        // ViewModelProvider scopes the view model to this fragment, so the factory's note is used
        // only on first creation; viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.getFolderItems().observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    private var listener: OnFolderSelectedListener? = null
    /**
     * Returns this sheet so the call can be chained after newInstance.
     */
    fun setOnFolderSelectedListener(listener: OnFolderSelectedListener): ChooseFolderBottomSheet {
        return this.apply { this.listener = listener }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MoveFolderSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header
        bindHeader(getNote())
        getBinding().ivClose.setOnBouncingClick { dismiss() }
        getBinding().rlCreateNew.setOnClickListener {
            CreateFolderDialog(requireActivity()).show()
        }

        // body
        getBinding().rvFolder.run {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = this@ChooseFolderBottomSheet.adapter
        }

        // view model
        initViewModel()
    }

    interface OnFolderSelectedListener {
        fun onFolderSelected(folder: FolderEntity)
    }
}
