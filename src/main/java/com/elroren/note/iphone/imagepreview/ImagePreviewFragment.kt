/*
 * Shows one image from a path passed as a navigation argument, with two back controls that both go
 * back through the activity. The path is parsed lazily from the fragment arguments on first use.
 * The binding exists only between onCreateView and onDestroyView, and reading it outside that span
 * throws.
 */
package com.elroren.note.iphone.imagepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import com.elroren.note.iphone.helper.loadImageContent
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.inote.binding.FragmentImagePreviewNewBinding

class ImagePreviewFragment : Fragment() {

    /**
     * The arguments bundle is parsed on first access to value, and a fragment with no arguments
     * throws IllegalStateException there.
     */
    private val navArgs = NavArgsLazy(ImagePreviewFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val args: ImagePreviewFragmentArgs
        get() = navArgs.value

    private val imagePath: String
        get() = args.imagePath

    private var _binding: FragmentImagePreviewNewBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImagePreviewNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        binding.ivBack.setOnBouncingClick {
            requireActivity().onBackPressed()
        }
        binding.tvBack.setOnBouncingClick {
            requireActivity().onBackPressed()
        }
        // Reading imagePath here triggers the lazy parse, so a missing or null path throws
        // IllegalArgumentException from fromBundle at this point.
        binding.photoView.loadImageContent(imagePath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be collected while the fragment instance
        // lives on.
        _binding = null
    }
}
