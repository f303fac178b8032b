/*
 * Search screen that sends each query typed into edtSearch to a SearchViewModel and lists the
 * results through a SearchResultAdapter. The view model is created in onViewCreated right after
 * setupViews, so the text watcher and the adapter's click action reach it only when the user later
 * types or taps. Tapping a result looks up the note by id in the view model, hides the keyboard,
 * and 200 ms later hands the note to the host's FolderDetailListener. A KeyboardController reports
 * keyboard height back here, so the close button can hide the keyboard before it leaves the
 * screen.
 */
package com.elroren.note.iphone.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.folderdetail.FolderDetailListener
import com.elroren.note.iphone.helper.KeyboardController
import com.elroren.note.iphone.helper.KeyboardHeightListener
import com.elroren.note.iphone.helper.hideKeyboard
import com.elroren.note.iphone.helper.isVisible
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.helper.showKeyboard
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.SearchBaseBinding
import com.elroren.note.iphone.model.NoteEntity
import com.google.android.material.transition.MaterialContainerTransform

class SearchNoteFragment : Fragment(), KeyboardHeightListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if it is read
     * outside that span.
     */
    private var binding: SearchBaseBinding? = null
    private val requireBinding: SearchBaseBinding
        get() = binding!!

    private var keyboardHelper: KeyboardController? = null
    private var keyboardVisible: Boolean = false

    private lateinit var viewModel: SearchViewModel
    /**
     * Built lazily on first use in setupViews, when a context exists for PasswordRepository.
     */
    private val adapter: SearchResultAdapter by lazy(AdapterProvider(this))

    private var folderListener: FolderDetailListener? = null

    override fun onAttach(context: Context) {
        // If the host does not implement FolderDetailListener, folderListener stays null and
        // result taps open nothing.
        super.onAttach(context)
        (context as? FolderDetailListener)?.let { folderListener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A container transform drawn over nav_host_fragment for 300 ms with a transparent scrim,
        // used as the shared element enter transition.
        MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            duration = 300L
            scrimColor = Color.TRANSPARENT
            sharedElementEnterTransition = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_note,
            container, false
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Released before super and before the binding is dropped.
        keyboardHelper?.release()
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard popup in a later message on the main looper. The listener is attached
        // right after, so height changes reach onKeyboardHeightChanged.
        Handler().post {
            keyboardHelper?.showPopup()
        }
        keyboardHelper?.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardHelper = KeyboardController(requireActivity(), view)
        setupViews()
        setupViewModel()
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Any nonzero height counts as visible, and 0 means hidden.
        keyboardVisible = height != 0
    }

    private fun setupViews() {
        requireBinding.rvResult.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = this@SearchNoteFragment.adapter
        }
        requireBinding.edtSearch.apply {
            showKeyboard()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    requireBinding.clearImage.setVisible(editable.toString().isNotEmpty())
                    // While the progress bar shows, text changes start no search, but the clear
                    // icon still updates.
                    if (!requireBinding.progressBar.isVisible()) {
                        viewModel.search(editable.toString())
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }

        requireBinding.textClose.setOnBouncingClick(BackPressHandler())
        requireBinding.clearImage.setOnClickListener {
            // Clearing goes through the watcher above, which hides clearImage and searches for the
            // empty string unless loading is shown.
            requireBinding.edtSearch.setText("")
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, SearchViewModelFactory(requireActivity().application)).get(SearchViewModel::class.java)
        viewModel.getLoading().observe(viewLifecycleOwner, Observer {
            requireBinding.progressBar.setVisible(it)
        })

        viewModel.getResults().observe(viewLifecycleOwner, Observer {
            // Each list replaces the adapter's list through diffing. The label formats
            // search_result_count with the list size, for example 3 for three hits.
            adapter.submitList(it)

            requireBinding.apply {
                resultLayout.setVisible(true)
                tvResult.text = getString(R.string.search_result_count, it.size)
            }
        })
    }

    /**
     * If the keyboard is visible, a tap only hides it; otherwise it goes back.
     */
    private inner class BackPressHandler : () -> Unit {
        override fun invoke() {
            if (keyboardVisible) requireBinding.edtSearch.hideKeyboard()
            else requireActivity().onBackPressed()
        }
    }

    /**
     * Lazy initializer for adapter. It keeps the fragment so the click action can later reach its
     * view model, binding and listener.
     */
    private class AdapterProvider(
        private val fragment: SearchNoteFragment
    ) : () -> SearchResultAdapter {
        override fun invoke(): SearchResultAdapter {
            return SearchResultAdapter(PasswordRepository(fragment.requireContext()), SelectNoteAction(this))
        }

        private class SelectNoteAction(
            private val provider: AdapterProvider
        ) : (Long) -> Unit {
            override fun invoke(id: Long) {
                val viewModel = provider.fragment.viewModel
                // Searches the view model's note list for the clicked id; an id with no match does
                // nothing.
                val note = viewModel.getNotes().find { it.id == id }

                note?.let {
                    provider.fragment.requireBinding.edtSearch.hideKeyboard()
                    // Opens the note 200 ms later through a Handler on the current thread's
                    // looper.
                    Handler().postDelayed(OpenNoteRunnable(it, this), 200)
                }
            }

            private class OpenNoteRunnable(
                private val entity: NoteEntity,
                private val selectAction: SelectNoteAction
            ) : Runnable {
                override fun run() {
                    selectAction.provider.fragment.folderListener?.onNoteClick(entity)
                }
            }
        }
    }
}
