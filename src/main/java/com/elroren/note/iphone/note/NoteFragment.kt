/*
 * Edits one note, shown as a list of elements in a RecyclerView, and writes it to NotesDatabase
 * through short-lived background executors. onViewCreated wires the views and listeners and then
 * calls loadNote, which fills the adapter either from a stored note or from default title and body
 * lines. Edits go to the adapter's live list. saveNote compares that list and the note's flags
 * against the savedNote snapshot, writes only when they differ, reloads the stored row to refresh
 * both note and savedNote, and then runs its follow-up action on the UI thread. Back presses,
 * Done, option changes and images returned from the camera, picker or drawing screen all end in
 * saveNote.
 */
package com.elroren.note.iphone.note

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.divyanshu.draw.activity.DrawingActivity
import com.elroren.note.iphone.NoteHost
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.dialog2.TextFormatSheet
import com.elroren.note.iphone.helper.createImageFile
import com.elroren.note.iphone.helper.KeyboardController
import com.elroren.note.iphone.helper.NoteSwipeCallback
import com.elroren.note.iphone.helper.KeyboardHeightListener
import com.elroren.note.iphone.helper.hideKeyboard
import com.elroren.note.iphone.helper.isVisible
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.helper.saveImage
import com.elroren.note.iphone.helper.setVisibleAnimated
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NoteFragmentBinding
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr
import com.elroren.note.iphone.widget.EditNoteDetailControllerView
import com.elroren.note.iphone.widget.EditNoteOverviewControllerView
import com.elroren.note.iphone.widget.TouchyRecyclerView
import com.github.florent37.runtimepermission.RuntimePermission
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlin.math.abs

class NoteFragment : Fragment(), KeyboardHeightListener, EditNoteDetailControllerView.OnDetailActionListener, EditNoteOverviewControllerView.OnOverviewActionListener, NoteElementAdapter.OnDataChangedListener {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: NoteFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Set just before the camera is launched and read when request 273 returns, so that the
     * captured file can be found.
     */
    private var photoPath: String? = null
    /**
     * Stays null unless the attaching context implements NoteElementCallback, and then every
     * listener?.… call does nothing.
     */
    private var listener: NoteElementCallback? = null
    private var host: NoteHost? = null
    /**
     * The entity being edited. loadNote and each saveNote that writes replace it with the stored
     * row.
     */
    private var note: NoteEntity = NoteEntity()
    /**
     * Snapshot of the last stored state, with its elements and their textAttr copied. Null means
     * the note was never stored, so hasChanges reports a change.
     */
    private var savedNote: NoteEntity? = null
    private val defaultElements by lazy { createDefaultElements() }
    /**
     * Selecting an element first saves the note and only then passes the element to the listener.
     */
    private val adapter by lazy { NoteElementAdapter(requireContext(), ArrayList(), this) { elem -> saveNote { listener?.onElementSelected(elem) } } }
    /**
     * Swiping a row away removes the element at that row's adapter position.
     */
    private val swipeHelper by lazy { NoteSwipeCallback(requireContext(), adapter) { vh, _ -> adapter.removeElementAt(vh.adapterPosition) } }
    private val args: NoteFragmentArgs by navArgs()
    private var folder: FolderEntity? = null
    private var keyboardController: KeyboardController? = null
    private var keyboardVisible = false
    /**
     * Null when the argument is absent or not numeric, for example "abc".
     */
    private val argFolderId: Long?
        get() = args.folderId?.toLongOrNull()
    private val argNoteId: Long?
        get() = args.noteId?.toLongOrNull()

    /**
     * Each call builds new element objects, so resetToNewNote and onContentCleared never share
     * instances with the adapter's earlier list.
     */
    private fun createDefaultElements() = listOf(
        NoteElement(hint = getString(R.string.title_hint), textAttr = TextAttr(style = NoteTextStyle.TITLE, isBold = true)),
        NoteElement(hint = getString(R.string.body_hint), textAttr = TextAttr(style = NoteTextStyle.SUB_HEAD))
    )

    /**
     * Callers run on executor threads, so the list replacement is posted to the UI thread.
     */
    private fun submitElements(elements: List<NoteElement>) = requireActivity().runOnUiThread { adapter.replaceElements(elements) }

    /**
     * Database reads run off the main thread. A note saved before its view was left (for the image
     * preview) is read back by its own id. With no usable note id, this starts a new note in
     * argFolderId, or in folder 0 when that id is absent too.
     */
    private fun loadNote() = Executors.newSingleThreadExecutor().apply { execute {
        (note.id ?: argNoteId)?.let {
            // When no row matches the id, note and savedNote stay as they were and the list is
            // rebuilt from whatever note already holds.
            NotesDatabase.getDatabase(requireContext()).notesDao().getNoteById(it)?.let { entity ->
                note = entity
                // The elements are copied so that later edits to note's elements cannot alter the
                // snapshot that hasChanges compares against.
                savedNote = entity.copy(elements = entity.elements.map { element -> element.copy(textAttr = element.textAttr.copy()) })
            }
            // Each element is copied before it reaches the adapter, which keeps the adapter's
            // edits away from the objects held by note.
            submitElements((note.elements.takeIf { it.isNotEmpty() } ?: defaultElements).map { it.copy() })
            // Runs on the same background thread because loadFolder reads the database
            // synchronously.
            loadFolder(note.idFolder)
        } ?: run {
            note = NoteEntity().apply { idFolder = argFolderId ?: 0L }
            submitElements(defaultElements)
            // The new note gets its cursor in the body after the delay set in scrollToEnd.
            scrollToEnd()
            argFolderId?.let { loadFolder(it) }
        }
    } }.shutdown()

    private fun showFolderName(folder: FolderEntity) = requireActivity().runOnUiThread {
        binding.tvBackNote.text = folder.name
    }

    /**
     * Must run off the main thread. If no folder matches, the label keeps its layout text.
     */
    private fun loadFolder(folderId: Long) {
        folder = NotesDatabase.getDatabase(requireContext()).folderDao().getFolderById(folderId)
        folder?.let { showFolderName(it) }
    }

    private fun hasChanges(): Boolean {
        val saved = savedNote ?: return true
        if (saved.isLock != note.isLock) return true
        if (saved.isPinned != note.isPinned) return true
        if (saved.idFolder != note.idFolder) return true
        if (saved.passwordRequire != note.passwordRequire) return true
        if (saved.elements.size != note.elements.size) return true
        if (adapter.elements.size != saved.elements.size) return true
        adapter.elements.forEachIndexed { index, element ->
            if (element != saved.elements[index]) return true
        }
        return false
    }

    /**
     * While the keyboard is open, a back action only hides it. Otherwise an interstitial is shown,
     * and closing happens in its callback through closeHost, which saves first.
     */
    private fun buildSaveAction(): () -> Unit = {
        if (keyboardVisible)
            requireView().hideKeyboard()
        else
            app.ads.AdsSdk.getInstance(requireContext()).showInterstitial(requireActivity(), "full_note_save_click") { closeHost() }
    }

    /**
     * If the permission is denied, nothing happens and action is not run.
     */
    private fun requestStoragePermission(action: () -> Unit) {
        // From Android 13 on these permissions are never granted, and the picker needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return action()
        val request = RuntimePermission.askPermission(this)
        request.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        request.onAccepted { result -> if (result.isAccepted) action() }
        request.onDenied { }
        request.ask()
    }

    private fun closeHost() = saveNote { host?.close() }

    /**
     * Saves the current note first. The new note keeps the current folder, or folder 0, and
     * because savedNote is null its first save always writes.
     */
    private fun resetToNewNote() = saveNote {
        note = NoteEntity().apply { idFolder = folder?.id ?: 0L }
        savedNote = null
        adapter.replaceElements(createDefaultElements())
        setVisibleAnimated(binding.tvDone, false)
    }

    /**
     * With no changes, action runs at once on the calling thread. With changes, it runs later on
     * the UI thread, after the write and the reload.
     */
    private fun saveNote(action: () -> Unit) {
        if (!hasChanges()) {
            action()
            return
        }
        // The note is updated in place, so noteToSave and note are the same object. It carries a
        // copy of the adapter's current list, which the UI thread may go on editing meanwhile.
        val noteToSave = note.apply {
            elements = adapter.elements.map { it.copy(textAttr = it.textAttr.copy()) }
            title = NoteEntity.firstNonEmptyText(adapter.elements)
            updatedTime = System.currentTimeMillis()
        }
        Executors.newSingleThreadExecutor().apply { execute {
            val dao = NotesDatabase.getDatabase(requireContext()).notesDao()
            dao.insertNote(noteToSave)
            // When the note had an id, that row is read back. Otherwise the result of insertNote
            // is not used, and the first row of getAllNotesDesc is taken as the stored note.
            val id = note.id
            if (id != null) {
                dao.getNoteById(id)?.let { stored ->
                    note = stored
                    savedNote = stored.copy(elements = stored.elements.map { element -> element.copy(textAttr = element.textAttr.copy()) })
                }
            } else {
                dao.getAllNotesDesc().firstOrNull()?.let {
                    note = it
                    savedNote = it.copy(elements = it.elements.map { element -> element.copy(textAttr = element.textAttr.copy()) })
                }
            }
            requireActivity().runOnUiThread(action)
        } }.shutdown()
    }

    /**
     * The no-argument Handler binds to the main looper here because it is created inside
     * runOnUiThread. Focus is refreshed after 300 ms.
     */
    private fun scrollToEnd() = requireActivity().runOnUiThread { Handler().postDelayed({ adapter.refreshFocus() }, 300L) }

    private fun showNoteOptions() {
        // The sheet receives the adapter's list itself, not a copy.
        note.elements = adapter.elements
        val sheet = NoteOptionsSheet.newInstance(note)
        sheet.setListener(object : NoteOptionsSheet.Listener {
            override fun onPinToggled() {
                note.isPinned = !note.isPinned
                saveNote { }
            }

            // Only the screen changes here. The cleared content is stored when Done or back
            // triggers a save.
            override fun onContentCleared() {
                adapter.replaceElements(createDefaultElements())
                setVisibleAnimated(binding.tvDone, true)
            }

            // Closes without saving.
            override fun onTrashed(note: NoteEntity) {
                host?.close()
            }

            // Setting passwordRequire makes hasChanges return true, so closeHost writes the lock
            // and then closes.
            override fun onLocked() {
                note.passwordRequire = true
                Toast.makeText(requireContext(), R.string.note_locked_message, Toast.LENGTH_SHORT).show()
                closeHost()
            }

            override fun onUnlocked() {
                note.passwordRequire = false
                saveNote { Toast.makeText(requireContext(), R.string.note_unlock_message, Toast.LENGTH_SHORT).show() }
            }

            override fun onRestored(note: NoteEntity) {
                host?.close()
            }

            /**
             * Stores a copy under a new id, with the same lines, folder, pin and lock. The open
             * note stays as it is.
             */
            override fun onDuplicated() {
                // The elements and their textAttr are copied, so further edits to the open note do
                // not reach the duplicate.
                val copy = note.copy(id = null, elements = adapter.elements.map { it.copy(textAttr = it.textAttr.copy()) },
                    title = NoteEntity.firstNonEmptyText(adapter.elements), updatedTime = System.currentTimeMillis())
                Executors.newSingleThreadExecutor().apply { execute { NotesDatabase.getDatabase(requireContext()).notesDao().insertNote(copy) } }.shutdown()
            }

            // A folder with no id is ignored, and the note keeps its folder.
            override fun onFolderChanged(folder: FolderEntity) {
                folder.id?.let {
                    note.idFolder = it
                    saveNote { Toast.makeText(requireContext(), getString(R.string.change_note_folder_success, folder.name ?: ""), Toast.LENGTH_SHORT).show() }
                }
            }

            // No save happens here. Any change is stored on a later save.
            override fun onFontChanged(font: NoteFont) = adapter.applyFont(font)
        })
        sheet.show(childFragmentManager, "TAG")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NoteHost) {
            this.host = context
        }
        if (context is NoteElementCallback) {
            this.listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_note, container, false)
        return binding.root
    }

    /**
     * The keyboard controller is released before the binding is cleared.
     */
    override fun onDestroyView() {
        keyboardController?.release()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posted so that the popup is shown after the current frame. The listener is registered
        // again on every resume.
        Handler().post { keyboardController?.showPopup() }
        keyboardController?.setListener(this)
    }

    override fun onAddNote() = resetToNewNote()

    /**
     * Needs the CAMERA permission. If creating the image file fails, a toast is shown and no
     * camera is launched. ActivityNotFoundException and SecurityException are only printed.
     */
    override fun onTakePhoto() {
        val request = RuntimePermission.askPermission(this)
        request.request(Manifest.permission.CAMERA)
        request.onAccepted { result ->
            if (result.isAccepted) {
                try {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        photoPath = photoFile.absolutePath
                    } catch (ioe: IOException) {
                        Toast.makeText(requireContext(), "Error, try again", Toast.LENGTH_LONG).show()
                    }
                    if (photoFile != null) {
                        // The authority comes from R.string.note_authorities and must match the
                        // FileProvider that the app declares.
                        val photoURI = FileProvider.getUriForFile(requireContext(), getString(R.string.note_authorities), photoFile)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, 273)
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }
        }
        request.ask()
    }

    override fun onDraw() {
        startActivityForResult(Intent(requireContext(), DrawingActivity::class.java), 819)
    }

    /**
     * keyboardController is created before the bindings so that onResume and onDestroyView find
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardController = KeyboardController(requireActivity(), view)
        binding.apply {
            rvNote.layoutManager = LinearLayoutManager(requireContext())
            rvNote.adapter = adapter
            // Animations are off, which keeps the views in place while adapter.replaceElements
            // swaps the list.
            rvNote.itemAnimator = null
            ItemTouchHelper(swipeHelper).attachToRecyclerView(rvNote)
            rvNote.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Example: a vertical scroll with dx = 0 and dy = -60 gives abs(60) > 50, so
                    // the keyboard hides. Small drags keep it open.
                    if (abs(dx - dy) > 50) requireView().hideKeyboard()
                }
            })
            controllerView.setActionListener(this@NoteFragment)
            overviewView.setActionListener(this@NoteFragment)
            // The back arrow and the folder label behave exactly like the system back button.
            imgBackNote.setOnBouncingClick { buildSaveAction().invoke() }
            tvBackNote.setOnBouncingClick { buildSaveAction().invoke() }
            ivMore.setOnBouncingClick { showNoteOptions() }
            rvNote.setOnNoChildClickListener(object : TouchyRecyclerView.OnNoChildClickListener {
                override fun onNoChildClick() {
                    // A tap on empty space refocuses the list only while the keyboard is hidden.
                    if (!keyboardVisible) scrollToEnd()
                }
            })
            tvDone.setOnClickListener {
                // Done hides itself and the keyboard only after saveNote's action runs.
                saveNote {
                    setVisibleAnimated(binding.tvDone, false)
                    requireView().hideKeyboard()
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = buildSaveAction().invoke()
        })
        // Runs after the adapter is attached, so the elements it submits are displayed.
        loadNote()
        val ads = app.ads.AdsSdk.getInstance(requireContext())
        // Preloads the placement that buildSaveAction shows later.
        ads.preloadInterstitial(requireActivity(), "full_note_save_click")
        ads.preloadNative(requireActivity(), "native_option_view")
    }

    override fun onChoosePhoto() = requestStoragePermission {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // The request code 546 is matched in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, ""), 546)
    }

    /**
     * Scanning does nothing.
     */
    override fun onScanPhoto() = Unit
    override fun onCheckList() = adapter.toggleCheckable()
    /**
     * A height of 0 means the keyboard is hidden: the overview bar replaces the editing bar, and
     * every element drops its focus flag.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        setVisibleAnimated(binding.controllerView, height != 0)
        setVisibleAnimated(binding.overviewView, height == 0)
        keyboardVisible = height != 0
        if (height == 0) adapter.elements.forEach { it.hasFocus = false }
    }

    override fun onFont() {
        // Does nothing when no element is selected. The sheet opens 200 ms later, and each
        // attribute change goes straight to the adapter.
        adapter.selectedElement?.textAttr?.let {
            Handler().postDelayed({
                val sheet = TextFormatSheet.newInstance(it)
                sheet.setListener(object : TextFormatSheet.OnAttrChangeListener {
                    override fun onAttrChanged(attr: TextAttr) = adapter.updateTextAttr(attr)
                })
                sheet.show(childFragmentManager, "TAG")
            }, 200L)
        }
    }

    override fun onDataChanged() {
        // The check keeps Done from animating again on every edit.
        if (!binding.tvDone.isVisible()) setVisibleAnimated(binding.tvDone, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // photo taken with the camera
                273 -> photoPath?.let {
                    adapter.addImageElement("file://$it")
                    saveNote { }
                }

                // image picked from storage
                546 -> data?.data?.let {
                    adapter.addImageElement(it.toString())
                    saveNote { }
                }

                // drawing returned as a byte array
                819 -> data?.getByteArrayExtra("bitmap")?.let {
                    // saveImage may return null, and then no element is added and nothing is
                    // saved.
                    val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                    saveImage(bitmap)?.let { file ->
                        adapter.addImageElement("file://${file.absolutePath}")
                        saveNote { }
                    }
                }
            }
        }
    }
}
