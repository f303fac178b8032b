/*
 * Shows the notes of one folder as two lists, pinned notes and the other notes, each fed by
 * LiveData from FolderDetailViewModel. onViewCreated first wires views, swipe buttons and clicks,
 * then builds the view model from the navigation arguments and observes it. Each emitted note list
 * is mapped to NoteElementItem rows on one background thread and handed back to its adapter on the
 * UI thread. Swipe buttons either trash a note through the view model or flip its pin flag and
 * write it straight to the database. Note clicks show an interstitial ad first and then forward to
 * the host's FolderDetailListener, which is captured in onAttach.
 */
package com.elroren.note.iphone.folderdetail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.MainActivity
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.helper.SwipeActionCallback
import com.elroren.note.iphone.helper.rotate
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewFolderDetailFragmentBinding
import com.elroren.note.iphone.model.NoteEntity
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import app.ads.AdsSdk
import java.util.concurrent.Executors
import kotlin.concurrent.thread

class FolderDetailFragment : Fragment() {

    /**
     * Arguments are read lazily through NavArgsLazy. If the fragment has no arguments bundle, the
     * first read of args throws IllegalStateException.
     */
    private val argsHolder = NavArgsLazy(FolderDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val args: FolderDetailFragmentArgs get() = argsHolder.value
    /**
     * Both arguments are read through args on every access rather than being copied into fields.
     */
    private val autoCreateNoteArg: Boolean get() = args.autoCreateNote
    private val folderIdArg: Long get() = args.folderId

    /**
     * The binding is non-null only between onCreateView and onDestroyView. requireBinding throws
     * if it is called outside that window.
     */
    private var binding: NewFolderDetailFragmentBinding? = null
    private fun requireBinding() = binding!!

    /**
     * This is assigned in observeViewModel, which runs after setupViews. The lambdas built in
     * setupViews read it only when they are invoked.
     */
    private lateinit var viewModel: FolderDetailViewModel
    /**
     * Stays null when the host does not implement FolderDetailListener. Note clicks, the create
     * button and folder events then do nothing.
     */
    private var listener: FolderDetailListener? = null

    /**
     * Lazy because requireContext needs an attached fragment. The first use is building an adapter
     * in setupViews.
     */
    private val passwordRepository by lazy { PasswordRepository(requireContext()) }

    /**
     * One thread maps both lists, so each list reaches its adapter in the order it was emitted.
     */
    private val listExecutor = Executors.newSingleThreadExecutor()

    /**
     * Looks the note up in allNotes, so one handler serves both lists. An id that is no longer
     * there does nothing, and the listener is reached only from the showInterstitialAd callback.
     */
    private val noteClickHandler: (Long?) -> Unit = { noteId ->
        viewModel.allNotes.value?.firstOrNull { it.id == noteId }?.let { note ->
            AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                listener?.onNoteClick(note)
            }
        }
    }

    /**
     * Both adapters share the same password repository and the same click handler, so a click in
     * either list resolves through allNotes.
     */
    private val pinnedAdapter by lazy {
        NoteItemAdapter(passwordRepository, noteClickHandler)
    }
    private val noteAdapter by lazy {
        NoteItemAdapter(passwordRepository, noteClickHandler)
    }

    private fun setupNoteList() {
        val rv = requireBinding().rvNote
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = noteAdapter

        // The callback object is kept in no field. Its only link to the list is the rv passed to
        // its constructor.
        object : SwipeActionCallback(requireContext(), rv) {
            override fun populateButtons(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<SwipeButton>) {
                // The swipe position indexes otherNotes directly. This works because the rows are
                // mapped one to one, in order, from that list. A stale position past the end, such
                // as pos 2 on a two-note list, gives null and does nothing.
                underlayButtons.add(SwipeButton(
                    rv.resources.getString(R.string.delete),
                    rv.resources.getDimensionPixelSize(R.dimen._12ssp),
                    ContextCompat.getColor(requireContext(), R.color.color_red),
                    object : OnButtonClickListener {
                        override fun onClick(pos: Int) {
                            viewModel.otherNotes.value?.getOrNull(pos)?.let { viewModel.trashNote(it) }
                        }
                    }
                ))
                // Flips isPinned on a note from the unpinned list and saves it through
                // togglePinAndSave.
                underlayButtons.add(SwipeButton(
                    rv.resources.getString(R.string.pin),
                    rv.resources.getDimensionPixelSize(R.dimen._12ssp),
                    ContextCompat.getColor(requireContext(), R.color.md_deep_purple),
                    object : OnButtonClickListener {
                        override fun onClick(pos: Int) {
                            viewModel.otherNotes.value?.getOrNull(pos)?.let { togglePinAndSave(it) }
                        }
                    }
                ))
            }
        }
    }

    /**
     * Mirrors setupNoteList but indexes pinnedNotes, and its second button is labelled unpin
     * instead of pin.
     */
    private fun setupPinnedList() {
        val rv = requireBinding().rvNotePin
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = pinnedAdapter

        object : SwipeActionCallback(requireContext(), rv) {
            override fun populateButtons(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<SwipeButton>) {
                underlayButtons.add(SwipeButton(
                    rv.resources.getString(R.string.delete),
                    rv.resources.getDimensionPixelSize(R.dimen._12ssp),
                    ContextCompat.getColor(requireContext(), R.color.color_red),
                    object : OnButtonClickListener {
                        override fun onClick(pos: Int) {
                            viewModel.pinnedNotes.value?.getOrNull(pos)?.let { viewModel.trashNote(it) }
                        }
                    }
                ))
                underlayButtons.add(SwipeButton(
                    rv.resources.getString(R.string.unpin),
                    rv.resources.getDimensionPixelSize(R.dimen._12ssp),
                    ContextCompat.getColor(requireContext(), R.color.md_deep_purple),
                    object : OnButtonClickListener {
                        override fun onClick(pos: Int) {
                            viewModel.pinnedNotes.value?.getOrNull(pos)?.let { togglePinAndSave(it) }
                        }
                    }
                ))
            }
        }
    }

    private fun setupViews() {
        val binding = requireBinding()
        setupNoteList()
        setupPinnedList()

        binding.tvBack.setOnBouncingClick { requireActivity().onBackPressed() }
        binding.imgBack.setOnBouncingClick { requireActivity().onBackPressed() }

        binding.ivCreateNote.setOnBouncingClick {
            // Passes the currently loaded folder to onFolderClick. Nothing happens while
            // folderSource has no value yet.
            viewModel.folderSource.value?.let { listener?.onFolderClick(it) }
        }

        binding.ivShowPin.setOnClickListener {
            binding.expandableLayout.toggle()
            // toggle has already run, so isExpanded holds the new state. Expanding turns the arrow
            // from -90 to 0 degrees, and collapsing turns it from 0 to -90.
            val (from, to) = if (binding.expandableLayout.isExpanded) -90f to 0f else 0f to -90f
            binding.ivShowPin.rotate(from, to)
        }

        binding.rlSearch.setOnClickListener {
            val activity = requireActivity() as? MainActivity
            if (activity != null) {
                // rlSearch is paired with the transition name search_container_view. Navigation
                // happens only when the host activity is MainActivity.
                val extras = FragmentNavigatorExtras(binding.rlSearch to "search_container_view")
                val directions = FolderDetailFragmentDirections.actionToSearchNote()
                activity.navController.navigate(directions, extras)
            }
        }
    }

    private fun observeViewModel() {
        // The factory receives both navigation arguments and the context. The provider is scoped
        // to this fragment, so the same view model is returned while the fragment lives.
        val vmFactory = FolderDetailViewModelFactory(
            autoCreateNoteArg,
            folderIdArg,
            requireContext()
        )
        viewModel = ViewModelProvider(this, vmFactory).get(FolderDetailViewModel::class.java)

        viewModel.otherNotes.observe(viewLifecycleOwner, Observer { list ->
            listExecutor.execute {
                val notes = list.map { NoteElementItem.fromNote(it) }
                // The last row draws no divider.
                notes.lastOrNull()?.dividerVisible = false
                // A list mapped after the fragment has detached is dropped.
                activity?.runOnUiThread {
                    noteAdapter.submitList(notes)
                }
            }
            // The section header visibility is set at once on the main thread, before the mapped
            // rows reach the adapter.
            requireBinding().tvNote.setVisible(list.isNotEmpty())
        })

        viewModel.pinnedNotes.observe(viewLifecycleOwner, Observer { pinned ->
            requireBinding().llPinNote.setVisible(pinned.isNotEmpty())
            listExecutor.execute {
                val notes = pinned.map { NoteElementItem.fromNote(it) }
                notes.lastOrNull()?.dividerVisible = false
                activity?.runOnUiThread {
                    pinnedAdapter.submitList(notes)
                }
            }
        })

        viewModel.folderSource.observe(viewLifecycleOwner, Observer {
            requireBinding().tvMain.text = it.name.orEmpty()
        })

        // Every value the view model posts on folder goes to the same listener callback that the
        // create button uses.
        viewModel.folder.observe(viewLifecycleOwner, Observer {
            listener?.onFolderClick(it)
        })

        viewModel.allNotes.observe(viewLifecycleOwner, Observer { notes ->
            requireBinding().tvNoteSize.text = when (notes.size) {
                0    -> getString(R.string.no_note)
                1    -> getString(R.string.only_one_note)
                else -> getString(R.string.note_size, notes.size)
            }
        })

        viewModel.trashResult.observe(viewLifecycleOwner, Observer { success ->
            val resId = if (success) R.string.soft_delete_note_message else R.string.an_error_occurred
            Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
        })
    }

    private fun recordFolderView() {
        // Runs on every view creation, so returning to this screen rewrites the same folder id.
        AppPreferences(requireContext()).lastOpenedFolderId = folderIdArg
    }

    private fun togglePinAndSave(entity: NoteEntity) {
        // Mutates the entity in place. That is the same object held in the LiveData list, so the
        // flag changes in memory before the database write lands.
        entity.isPinned = !entity.isPinned
        entity.updatedTime = System.currentTimeMillis()
        // The write runs off the main thread, on the database taken while the fragment is attached.
        val notesDao = NotesDatabase.getDatabase(requireContext()).notesDao()
        // Starts a new thread for each toggle, so two quick toggles have no guaranteed write
        // order.
        thread {
            notesDao.insertNote(entity)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FolderDetailListener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exit and reenter use elevation scale. Entry uses a container transform drawn inside
        // nav_host_fragment with a transparent scrim. All three last 300 ms.
        exitTransition = MaterialElevationScale(false).apply { duration = 300L }
        reenterTransition = MaterialElevationScale(true).apply { duration = 300L }
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            duration = 300L
            scrimColor = Color.TRANSPARENT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NewFolderDetailFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hold the shared element transition until the first frame is about to draw.
        postponeEnterTransition()
        // doOnPreDraw fires once, just before the first frame, and releases the postponed
        // transition.
        view.doOnPreDraw { startPostponedEnterTransition() }
        // setupViews must run before observeViewModel so the adapters are attached before any list
        // is submitted.
        setupViews()
        observeViewModel()
        recordFolderView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes a late requireBinding call fail fast instead of touching
        // a destroyed view.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown only stops new tasks, so a queued mapping may still run. Its UI post is skipped
        // once activity is null.
        listExecutor.shutdown()
    }
}
