/*
 * Shows a bottom sheet of actions for one note passed in through the fragment arguments. On view
 * creation it binds the note's pin, lock, word count and header into the rows, hides the editing
 * rows for a deleted note, and wires each row to a private action. Most actions only report to the
 * Listener given through setListener and then dismiss the sheet. Trash, restore and permanent
 * delete also write to the database through a NotesRepository built for that call, running the Rx
 * chain on the io scheduler. The note is unparcelled from the arguments on every read, so the
 * sheet has to be created through newInstance.
 */
package com.elroren.note.iphone.note

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.common.core.AppSettings
import app.ads.AdsSdk
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.dialog.lockPasswordValidation
import com.elroren.note.iphone.dialog2.FontPickerSheet
import com.elroren.note.iphone.folderdetail.NoteElementItem
import com.elroren.note.iphone.helper.copyText
import com.elroren.note.iphone.helper.countWords
import com.elroren.note.iphone.helper.loadImageContent
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.helper.setupDialog
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.OptionLayoutBinding
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.movefolder.ChooseFolderBottomSheet
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.widget.MyTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NoteOptionsSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. requireBinding asserts it is non-null, so binding and click code must
     * run only after the view exists.
     */
    private var binding: OptionLayoutBinding? = null
    /**
     * Stays null until setListener is called. Each action still runs its local steps, but with a
     * null listener nothing is reported.
     */
    private var listener: Listener? = null

    private val requireBinding get() = binding!!


    /**
     * Reads from the arguments again on each access. A sheet built without newInstance throws
     * IllegalArgumentException at the first read, which happens in onViewCreated.
     */
    private val note: NoteEntity
        get() {
            arguments?.getParcelable<NoteEntity>(BUNDLE_NOTE)?.let { return it }
            throw IllegalArgumentException("param note must no be null")
        }

    /**
     * The lock is reported and the sheet closed only when lockPasswordValidation invokes this
     * lambda; until then the sheet stays open.
     */
    private fun lockNote() {
        lockPasswordValidation {
            listener?.onLocked()
            dismiss()
        }
    }


    /**
     * Unlocking has no password step here: it reports at once and dismisses.
     */
    private fun unlockNote() {
        listener?.onUnlocked()
        dismiss()
    }

    private fun togglePin() {
        listener?.onPinToggled()
        dismiss()
    }


    /**
     * onRestored fires right after the repository chain is set up, not from its success callback,
     * so the listener cannot tell whether the call worked. Errors are only printed.
     */
    private fun restoreNote() {
        // Builds a repository for this one call.
        val database = NotesDatabase.getDatabase(requireContext())
        val repository = NotesRepository(database)
        // With a null id the whole block is skipped, so there is no repository call and no
        // onRestored.
        note.id?.let {
            repository.restoreNote(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                    },
                    { t: Throwable? ->
                        t?.printStackTrace()
                    }
                )
            // The sheet is not dismissed here, unlike the listener-only actions.
            listener?.onRestored(note)
        }
    }

    private fun duplicateNote() {
        listener?.onDuplicated()
        dismiss()
    }
    /**
     * Same pattern as restoreNote. The trash write is fire-and-forget, onTrashed receives the note
     * from the arguments right away, and the sheet is not dismissed here. The returned Disposable
     * is dropped, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private fun moveToTrash() {
        val database = NotesDatabase.getDatabase(requireContext())
        val repository = NotesRepository(database)
        note.id?.let {
            repository.trashNote(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                    },
                    { t: Throwable? ->
                        t?.printStackTrace()
                    }
                )
            listener?.onTrashed(note)
        }
    }

    /**
     * Reached only for a note whose deletedDate is not 0. It asks for confirmation using the
     * delete-note layout, and nothing is written until OK is tapped.
     */
    private fun deletePermanently() {
        val message = requireActivity().getString(R.string.delete_note_confirm_message)
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_delete_note, null)
        view.findViewById<MyTextView>(R.id.delete_note_description).text = message
        val builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            val database = NotesDatabase.getDatabase(requireContext())
            val repository = NotesRepository(database)
            note.id?.let {
                repository.deleteNote(it)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {

                        },
                        { t: Throwable? ->
                            t?.printStackTrace()
                        }
                    )
                dialog.dismiss()
                // A permanent delete is reported through onTrashed, the same callback moveToTrash
                // uses.
                listener?.onTrashed(note)
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        requireActivity().setupDialog(view, alertDialog,0,"",null)
    }

    /**
     * Whitespace-only text counts as empty, so the user sees a toast instead of an empty share.
     * onViewCreated uses the same test to grey out the share row.
     */
    private fun shareText() {
        val shareText = note.sharedText
        if (shareText.trim().isEmpty()) {
            Toast.makeText(requireContext(), R.string.share_text_error, Toast.LENGTH_LONG).show()
        } else {
            AppSettings.share(requireContext(), shareText)
        }
    }

    /**
     * Unlike shareText, this copies even blank text and always shows the success toast.
     */
    private fun copyText() {
        requireActivity().copyText(note.sharedText)
        Toast.makeText(requireContext(), R.string.note_copied_successful, Toast.LENGTH_LONG).show()
    }

    /**
     * Clearing is reported only after OK in showConfirmDialog; no note content is changed in this
     * class.
     */
    private fun confirmClear() {
        showConfirmDialog {
            listener?.onContentCleared()
            dismiss()
        }
    }

    // Asks to confirm clearing the note and runs the action on OK.
    private fun showConfirmDialog(runnable: Runnable) {
        val message = requireActivity().getString(R.string.clear_note_confirm_message)
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_delete_note, null)
        view.findViewById<MyTextView>(R.id.delete_note_description).text = message
        val builder = AlertDialog.Builder(requireContext())
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            runnable.run()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        requireActivity().setupDialog(view, alertDialog, 0, "", null)
    }

    /**
     * Choosing a folder reports it and closes this sheet. The picker is shown on
     * childFragmentManager, so it is a child of this sheet.
     */
    private fun showFolderPicker() {
        ChooseFolderBottomSheet.newInstance(note).apply {
            setOnFolderSelectedListener(object : ChooseFolderBottomSheet.OnFolderSelectedListener {
                override fun onFolderSelected(folder: FolderEntity) {
                    this@NoteOptionsSheet.listener?.onFolderChanged(folder)
                    this@NoteOptionsSheet.dismiss()
                }
            })
        }.show(childFragmentManager, "TAG")
    }

    /**
     * Unlike the folder picker, a font pick does not call dismiss() on this sheet.
     */
    private fun showFontPicker() {
        FontPickerSheet.newInstance().apply {
            setListener(object : FontPickerSheet.OnFontSelectedListener {
                override fun onFontSelected(font: NoteFont) {
                    this@NoteOptionsSheet.listener?.onFontChanged(font)
                }
            })
        }.show(childFragmentManager, "TAG")
    }

    /**
     * The label and icon show the action a tap will take, so a pinned note offers unpin.
     */
    private fun bindPin(note: NoteEntity) {
        val pinImg = if (note.isPinned) R.drawable.ic_unpin else R.drawable.ic_pin
        requireBinding.imgPin.setImageResource(pinImg)
        requireBinding.tvPin.text = getString(if (note.isPinned) R.string.unpin else R.string.pin)
    }

    /**
     * Same inverse labelling as bindPin: a locked note shows the unlock title and icon.
     */
    private fun bindLock(note: NoteEntity) {
        val lockTitle = if (note.isLock) R.string.unlock_note else R.string.lock_note
        val lockImg = if (note.isLock) R.drawable.ic_unlock_purple else R.drawable.ic_lock
        requireBinding.tvLock.text = getString(lockTitle)
        requireBinding.ivLock.setImageResource(lockImg)
    }

    private fun bindWordCount(note: NoteEntity) {
        requireBinding.tvWordCount.text = note.countWords().toString()
    }

    private fun bindHeader(note: NoteEntity) {
        // Uses the first image element that has content. For example, elements [TEXT, IMAGE with
        // null content, IMAGE with content] pick the third; with no match the preview is hidden.
        val image = note.elements.firstOrNull { it.noteType == NoteElementType.IMAGE && it.content != null }?.content
        requireBinding.ivNotePreview.loadImageContent(image)
        requireBinding.ivNotePreview.setVisible(image != null)
        requireBinding.tvHeaderTitle.text = NoteEntity.firstNonEmptyText(note.elements)
        // The subtitle reuses the derivation in NoteElementItem.fromNote for this note.
        requireBinding.tvHeaderSubTitle.text = NoteElementItem.fromNote(note).subTitle
        requireBinding.tvHeaderSubTitle.setVisible(requireBinding.tvHeaderSubTitle.text.isNullOrEmpty().not())
    }

    private fun loadNativeAd() {
        AdsSdk.getInstance(requireContext()).showCachedNative(requireActivity(), "native_option_view", requireBinding.nativeView)
    }

    /**
     * Decides by the lock flag read at tap time, which matches the label set by bindLock.
     */
    private fun toggleLock() {
        if (note.isLock) unlockNote() else lockNote()
    }

    // Expands the sheet fully once it has been laid out.
    private fun setupBottomSheet(view: View) {
        // The listener is never removed, so it runs on every global layout pass. Each pass forces
        // STATE_EXPANDED, so the sheet does not rest half open.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener {
                val dialog = dialog as BottomSheetDialog?
                dialog?.let {
                    val bottomSheetParent = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    bottomSheetParent?.let { layout ->
                        val bottomSheetBehavior = BottomSheetBehavior.from<View>(layout)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // With a zero peek height, a collapsed state shows none of the content.
                        bottomSheetBehavior.peekHeight = 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = OptionLayoutBinding.inflate(inflater, group, false)
        return requireBinding.root
    }

    /**
     * Returns this so it can be chained after newInstance. The listener lives only in this
     * instance and is not stored in the arguments.
     */
    fun setListener(listener: Listener): NoteOptionsSheet {
        this.listener = listener
        return this
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindPin(note)
        bindLock(note)
        bindWordCount(note)
        bindHeader(note)
        requireBinding.rlPin.setOnClickListener { togglePin() }
        requireBinding.rlLock.setOnClickListener {  toggleLock() }
        requireBinding.rlClearContent.setOnClickListener {  confirmClear() }
        requireBinding.rlCopyText.setOnClickListener { copyText() }
        requireBinding.rlChangeNoteFont.setOnClickListener { showFontPicker() }
        requireBinding.rlRestore.setOnClickListener { restoreNote() }
        requireBinding.rlDelete.setOnClickListener {
            // A note with a non-zero deletedDate is deleted for good after confirmation; any other
            // note goes to the trash.
            if (note.deletedDate != 0L) deletePermanently() else moveToTrash()
        }
        // The rlScan row is wired to duplicateNote.
        requireBinding.rlScan.setOnClickListener { duplicateNote() }
        requireBinding.ivClose.setOnBouncingClick { dismiss() }
        requireBinding.rlChangeFolder.setOnClickListener {
            showFolderPicker()
        }
        requireBinding.rlShareNote.setOnClickListener {
            shareText()
        }
        val shareText = note.sharedText
        // Same blank test as shareText. For example, a note whose shared text is only spaces gets
        // the grey tint, yet the row stays clickable and shows the error toast.
        val isEmptyShare = shareText.trim().isEmpty()
        val tintShareColor = ContextCompat.getColor(
            requireContext(),
            if (isEmptyShare)
            R.color.md_blue_grey_200 else R.color.black)
        requireBinding.tvShare.setTextColor(tintShareColor)
        // SRC_ATOP tints the icon's opaque pixels with the same colour as the label.
        requireBinding.ivShare.setColorFilter(tintShareColor, android.graphics.PorterDuff.Mode.SRC_ATOP)

        // The pin, lock, folder, clear and font rows apply only to live notes and are hidden once
        // isDeleted is set; Restore is shown only in that case.
        requireBinding.rlPin.visibility = if (note.isDeleted.not()) View.VISIBLE else View.GONE
        requireBinding.rlLock.visibility = if (note.isDeleted.not()) View.VISIBLE else View.GONE
        requireBinding.rlChangeFolder.visibility = if (note.isDeleted.not()) View.VISIBLE else View.GONE
        requireBinding.rlClearContent.visibility = if (note.isDeleted.not()) View.VISIBLE else View.GONE
        requireBinding.rlChangeNoteFont.visibility = if (note.isDeleted.not()) View.VISIBLE else View.GONE

        requireBinding.rlRestore.visibility = if (note.isDeleted) View.VISIBLE else View.GONE
        loadNativeAd()
        // Runs last and only registers a layout listener, so expansion takes effect on the next
        // layout pass.
        setupBottomSheet(view)
    }

    /**
     * Callbacks for the host. Folder and font picks pass the chosen value, while onRestored and
     * onTrashed pass the note read from this sheet's arguments.
     */
    interface Listener {
        fun onPinToggled()

        fun onUnlocked()

        fun onLocked()

        fun onContentCleared()

        fun onFolderChanged(folder: FolderEntity)

        fun onRestored(note: NoteEntity)

        fun onDuplicated()

        fun onTrashed(note: NoteEntity)

        fun onFontChanged(font: NoteFont)
    }

    companion object Factory {
        /**
         * Key under which the parcelable note is stored in the arguments bundle.
         */
        private const val BUNDLE_NOTE = "BUNDLE_NOTE"

        /**
         * Puts the note in the arguments, which the fragment keeps across recreation and which the
         * note getter reads back.
         */
        fun newInstance(note: NoteEntity): NoteOptionsSheet {
            return NoteOptionsSheet().apply {
                arguments = bundleOf(BUNDLE_NOTE to note)
            }
        }
    }
}
