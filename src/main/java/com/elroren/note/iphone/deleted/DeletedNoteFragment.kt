/*
 * Shows the trash, meaning notes that have a deletion date. The ViewModel's LiveData list goes to
 * showDeletedNotes, which maps it into adapter items on one background thread and submits them on
 * the UI thread. Swiping a row reveals Delete and Restore buttons that find the entity by adapter
 * position in the ViewModel's current list. Restore runs through NotesRepository on the io
 * scheduler, and delete runs through viewModel.deleteNote on a new thread after a confirmation
 * dialog. Tapping a row is forwarded to the host activity only if that activity implements
 * FolderDetailListener.
 */
package com.elroren.note.iphone.deleted

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.elroren.note.iphone.helper.setupDialog
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.folderdetail.FolderDetailListener
import com.elroren.note.iphone.folderdetail.NoteElementItem
import com.elroren.note.iphone.folderdetail.NoteItemAdapter
import com.elroren.note.iphone.helper.SwipeActionCallback
import com.elroren.note.iphone.inote.binding.DeletedNoteFragmentBinding
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.widget.MyTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlin.concurrent.thread

class DeletedNoteFragment : Fragment() {

    private var _binding: DeletedNoteFragmentBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in setupViewModel. The tap handler and swipe buttons read it, so they depend on
     * onViewCreated having run.
     */
    private lateinit var viewModel: DeletedNotesViewModel
    private val passwordRepository: PasswordRepository by lazy { PasswordRepository(requireContext()) }
    /**
     * lazy delays creating the adapter until setupRecyclerView, after onNoteIdSelected, which is
     * declared below, has been initialized. An eager initializer here would capture it while still
     * null.
     */
    private val adapter: NoteItemAdapter by lazy {
        NoteItemAdapter(
            passwordRepository,
            onNoteIdSelected
        )
    }
    /**
     * Looks the id up in the last emitted list. Nothing happens if LiveData has not emitted yet,
     * no entity has that id, or no host callback was set.
     */
    private val onNoteIdSelected: (Long?) -> Unit = { noteId: Long? ->
        // Forward to the host listener by looking up the note in our current list
        viewModel.getDeletedNotes().value?.firstOrNull { it.id == noteId }?.let { entity ->
            callback?.onNoteClick(entity)
        }
    }

    /**
     * One thread maps every emission, so each list reaches the adapter in the order it was emitted.
     */
    private val listExecutor = Executors.newSingleThreadExecutor()

    // Optional shared callback (hosted by activity); set in onAttach
    private var callback: FolderDetailListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement FolderDetailListener leave callback null, so row taps do
        // nothing.
        if (context is FolderDetailListener) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The exit and reenter scales both last 300 ms, matching the container transform below.
        val exitScale = MaterialElevationScale(false)
        exitScale.duration = 300
        exitTransition = exitScale

        val reenterScale = MaterialElevationScale(true)
        reenterScale.duration = 300
        reenterTransition = reenterScale

        // Shared element transition setup (container transform)
        sharedElementEnterTransition =
            MaterialContainerTransform().apply {
                // Drawing the transform in the nav host view keeps the animation from being
                // clipped to this fragment's bounds.
                drawingViewId = R.id.nav_host_fragment
                duration = 300
                // A transparent scrim leaves the outgoing screen visible, without dimming, during
                // the transform.
                scrimColor = Color.TRANSPARENT
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = DeletedNoteFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the enter transition until the first pre-draw, so the container transform starts
        // from a measured layout.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        // This also sets up the RecyclerView, so the adapter is attached before setupViewModel
        // starts delivering lists.
        setupBackButtons()
        setupViewModel()
    }


    private fun setupRecyclerView() {

        val recyclerView = binding.rvNote
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            // The label is needed because inside apply a bare adapter names the RecyclerView's own
            // property.
            adapter = this@DeletedNoteFragment.adapter
        }


        // The callback object is not stored in any field here.
        object : SwipeActionCallback(
            requireContext(),
            binding.rvNote
        ) {
            /**
             * Delete is added before Restore, in that order.
             */
            override fun populateButtons(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<SwipeActionCallback.SwipeButton>
            ) {
                underlayButtons.add(
                    SwipeActionCallback.SwipeButton(
                        recyclerView.resources.getString(R.string.delete),
                        recyclerView.resources.getDimensionPixelSize(R.dimen._12ssp),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_red
                        ),
                        object : SwipeActionCallback.OnButtonClickListener {
                            override fun onClick(position: Int) {
                                // The position indexes the ViewModel list directly. This relies on
                                // showDeletedNotes keeping entity order. getOrNull ignores a stale
                                // position.
                                viewModel.getDeletedNotes().value?.getOrNull(position)
                                    ?.let { showDeleteDialog(it) }
                            }
                        })
                )
                underlayButtons.add(
                    SwipeActionCallback.SwipeButton(
                        recyclerView.resources.getString(R.string.restore),
                        recyclerView.resources.getDimensionPixelSize(R.dimen._12ssp),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_green
                        ),
                        object : SwipeActionCallback.OnButtonClickListener {
                            // Uses the same index lookup as Delete, so the same ordering rule
                            // applies.
                            override fun onClick(position: Int) {
                                viewModel.getDeletedNotes().value?.getOrNull(position)
                                    ?.let { restoreNote(it) }
                            }
                        })
                )

            }
        }
    }


    private fun setupBackButtons() {
        setupRecyclerView()
        // Both the text and the icon trigger the activity's back handling.
        binding.tvBack.setOnBouncingClick { requireActivity().onBackPressed() }
        binding.imgBack.setOnBouncingClick { requireActivity().onBackPressed() }
    }

    private fun setupViewModel() {
        val context = requireContext()
        // ViewModelProvider(this) scopes the ViewModel to the fragment, so it outlives view
        // recreation. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        val factory = DeletedNotesViewModelFactory(context)
        viewModel = ViewModelProvider(this, factory).get(
            DeletedNotesViewModel::class.java
        )
        viewModel.getDeletedNotes().observe(viewLifecycleOwner) { allNotes ->
            showDeletedNotes(allNotes)
        }
    }


    /**
     * Items are mapped in list order, so adapter positions equal indices in the ViewModel list.
     */
    private fun showDeletedNotes(allNotes: List<NoteEntity>) {
        // Prepare note elements
        listExecutor.execute {
            // An empty list yields no items, and lastOrNull then skips the divider change.
            val elements = mutableListOf<NoteElementItem>().apply {
                for (i in 0 until allNotes.size) {
                    // For example, three entities become items 0, 1 and 2, and only item 2 has its
                    // divider turned off.
                    add(NoteElementItem.fromDeletedNote(allNotes[i]))
                }

                // Hide the divider of the last item
                lastOrNull()?.dividerVisible = false
            }

            // submitList is called on the main thread. A list mapped after the fragment has
            // detached is dropped.
            activity?.runOnUiThread {
                adapter.submitList(elements)
            }
        }
    }


    // Restores a deleted note
    @SuppressLint("CheckResult")
    private fun restoreNote(note: NoteEntity) {

        val context = requireContext()
        // A new NotesRepository is built on each restore, over the shared database singleton.
        val appDatabase = NotesDatabase.getDatabase(context)
        val notesRepository = NotesRepository(appDatabase)

        val noteId = note.id
        // A note without an id is left untouched, with no message shown.
        if (noteId == null) return
        // The success callback is empty, and errors are only printed.
        notesRepository.restoreNote(noteId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
    }


    // Shows the note deletion confirmation dialog
    private fun showDeleteDialog(note: NoteEntity) {
        // Creating a dialog content view
        val message = requireActivity().getString(R.string.delete_note_confirm_message)

        // The view is inflated with a null parent because the dialog supplies its own container.
        val dialogContent = requireActivity().layoutInflater.inflate(
            R.layout.dialog_delete_note, null
        )
        dialogContent.findViewById<MyTextView>(R.id.delete_note_description).text =
            message

        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setPositiveButton(
            R.string.ok
        ) { dialog, button ->
            // Perform the database delete operation on a background thread
            thread {
                // The dismiss is posted back to the main thread because this block runs on an
                // worker thread. When note.id is null, the dialog still closes but nothing is
                // deleted.
                requireActivity().runOnUiThread { dialog.dismiss() }
                // The delete runs on the worker thread, not the UI thread.
                viewModel.deleteNote(note.id ?: return@thread)
            }
        }

        // Cancel only closes the dialog, and nothing is written.
        alertBuilder.setNegativeButton(R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }
        val alertDialog: AlertDialog = alertBuilder.create()

        // Setup custom dialog
        requireActivity().setupDialog(
            dialogContent, alertDialog, 0, "", null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept by the fragment.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down in onDestroy rather than onDestroyView, so a mapping already queued can still
        // finish. A task submitted after this point would be rejected by the executor.
        listExecutor.shutdown()
    }

}
