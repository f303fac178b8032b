/*
 * Runs the folder list screen: a RecyclerView of folders with swipe-to-delete and swipe-to-rename,
 * buttons for a new folder, a new note, search, settings and recently deleted notes, and a native
 * ad slot. Data flows from FolderListViewModel's LiveData into the adapter and the deleted-notes
 * row. Taps go either to the host activity through FolderListCallback or to the navigation
 * controller. Every button and row tap, though not the swipe actions, first goes through
 * showInterstitialAd, and the real action runs only in the lambda passed to it. Views are set up
 * before viewModel is assigned, which works because their listeners read it only when the user
 * acts.
 */
package com.elroren.note.iphone.folderlist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.AppSettings
import ads.sdk.core.dialog.ExitDialogs
import app.ads.AdsSdk
import com.google.android.material.transition.MaterialElevationScale
import com.elroren.note.iphone.MainActivity
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.dialog.CreateFolderDialog
import com.elroren.note.iphone.dialog.RenameFolderDialog
import com.elroren.note.iphone.helper.setupDialog
import com.elroren.note.iphone.helper.SwipeActionCallback
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewFolderListFragmentBinding
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.widget.MyTextView
import kotlin.concurrent.thread

class FolderListFragment : Fragment() {

    /**
     * Set in onCreateView and null before that, when requireBinding would throw.
     */
    private var binding: NewFolderListFragmentBinding? = null
    private lateinit var viewModel: FolderListViewModel
    /**
     * Stays null unless the host context implements FolderListCallback; every callback?. call is
     * then a no-op.
     */
    private var callback: FolderListCallback? = null
    /**
     * Built on first access in setupViews. A row tap looks up the full FolderEntity by id in
     * viewModel.folders, so a null id matches only a folder whose id is also null, and an id
     * missing from that list does nothing.
     */
    private val adapter: FolderAdapter by lazy {
        FolderAdapter { view, folderId ->
            val folder = viewModel.folders.firstOrNull { it.id == folderId }
            folder?.let { folderEntity ->
                AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                    callback?.onFolderClick(folderEntity)
                }
            }
        }
    }

    private fun requireBinding(): NewFolderListFragmentBinding {
        return binding!!
    }

    private fun setupViews() {
        requireBinding().rvFolder.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = this@FolderListFragment.adapter
            // Attaches swipe actions (delete / rename) to the folder rows
            object : SwipeActionCallback(requireContext(), this) {
                override fun populateButtons(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<SwipeButton>) {
                    // The swipe position indexes viewModel.folders directly, so the adapter rows
                    // must keep that list's order; getOrNull turns a stale or out-of-range
                    // position into no action.
                    underlayButtons.add(SwipeButton(resources.getString(R.string.delete), resources.getDimensionPixelSize(R.dimen._12ssp),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_red
                        )) { pos ->
                        val folder = viewModel.folders.getOrNull(pos)
                        folder?.let { showDeleteDialog(it) }
                    })
                    underlayButtons.add(
                        SwipeButton(resources.getString(R.string.rename), resources.getDimensionPixelSize(R.dimen._12ssp),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.md_deep_purple
                            )) { pos ->
                        val folder = viewModel.folders.getOrNull(pos)
                            folder?.let { showRenameDialog(it) }
                    })
                }
            }
        }
        requireBinding().ivAddFolder.setOnClickListener {
            AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                CreateFolderDialog(requireActivity()).show()
            }
        }
        requireBinding().ivAddNote.setOnClickListener {
            AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                callback?.onAddClick()
            }
        }


        requireBinding().rlSearch.setOnClickListener {
            AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                (requireActivity() as? MainActivity)?.let { mainActivity ->
                    val extras = FragmentNavigatorExtras(requireBinding().rlSearch to "search_container_view")
                    // The search container is paired with the shared-element name
                    // search_container_view, so the transition can carry it into the search
                    // screen.
                    val navigateAction = FolderListFragmentDirections.actionNewFolderListFragmentToSearchNoteFragment()
                    mainActivity.navController.navigate(navigateAction, extras)
                }

            }
        }
        requireBinding().rlSettings.setOnClickListener {
            AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                (requireActivity() as? MainActivity)?.let { mainActivity ->
                    mainActivity.navigateTo(R.id.settingFragment)
                }
            }
        }

        requireBinding().rlRecentDeleted.setOnClickListener {
            AdsSdk.getInstance(requireContext()).showInterstitialAd(requireActivity(), "full_note_view_click") {
                callback?.onDeleteClick()
            }

        }

    }

    /**
     * The ViewModel is scoped to this fragment, but loadFolders and loadDeletedNotes run again on
     * every view creation.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this, FolderListViewModelFactory(
                requireContext()
            )
        ).get(FolderListViewModel::class.java)
        viewModel.loadFolders()
        viewModel.loadDeletedNotes()
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.folderItems.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewModel.notes.observe(viewLifecycleOwner, Observer {
            // Example: a list of three notes shows the recently deleted row with the text 3; an
            // empty list hides the row.
            requireBinding().rlRecentDeleted.setVisible(it.isNotEmpty())
            requireBinding().folderSize.text = "${it.size}"
        })
    }

    private fun showRenameDialog(folder: FolderEntity) {
        RenameFolderDialog(folder, requireActivity()).show()
    }

    private fun showDeleteDialog(folder: FolderEntity) {
        // A null folder name fills the message as an empty string.
        val message = requireActivity().getString(R.string.delete_folder_confirm_message, folder.name ?: "")
        val deleteDialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_delete_note, null)
        val description = deleteDialogView.findViewById<MyTextView>(R.id.delete_note_description)
        description.text = message
        val builder = AlertDialog.Builder(requireContext()).setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
            // A new note from this list no longer goes to the deleted folder.
            val preferences = AppPreferences(requireContext())
            // This reset runs on the main thread before the delete thread starts.
            if (preferences.lastOpenedFolderId == folder.id) preferences.lastOpenedFolderId = -1L
            // The delete runs on a new background thread so the database call stays off the main
            // thread, and the dialog is dismissed back on the UI thread only after the delete
            // returns.
            thread {
                NotesDatabase.getDatabase(requireContext()).folderDao().deleteFolder(folder)
                requireActivity().runOnUiThread { dialog.dismiss() }
            }
        }.setNegativeButton(R.string.cancel, DismissDialogListener)

        requireActivity().setupDialog(deleteDialogView, builder.create(), 0, "", null)
    }


    private fun showNativeAd() {
        AdsSdk.getInstance(requireContext()).showCachedNative(requireActivity(), "native_folder_list_view", binding!!.nativeView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is checked, not cast, so a host without FolderListCallback just leaves callback
        // null.
        if (context is FolderListCallback) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions last 300 ms; exit uses a non-growing scale and enter a growing one.
        exitTransition = MaterialElevationScale(false).apply {
            duration = 300
        }
        enterTransition = MaterialElevationScale(true).apply {
            duration = 300
        }
        // The host activity is cast to AppCompatActivity, which throws ClassCastException for any
        // other host.
        AppSettings.applyTheme(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewFolderListFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits for the view's first pre-draw, so it starts only after layout
        // has run.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }


        setupViews()
        observeViewModel()

        showNativeAd()

        // Registered with viewLifecycleOwner, so the handler is removed with this view. While it
        // is active, back shows the exit dialog instead of leaving the screen, and the activity
        // finishes only from the dialog's lambda.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ExitDialogs.show(requireActivity() as AppCompatActivity, null) {
                    requireActivity().finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not only its view.
        AdsSdk.getInstance(requireContext()).refreshAdData(requireActivity())
    }

    /**
     * One shared listener for the Cancel button; it only dismisses the dialog.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
