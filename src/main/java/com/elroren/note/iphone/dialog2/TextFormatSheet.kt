/*
 * Edits one TextAttr in a bottom sheet: its style, its bold, italic, underline and strike-through
 * toggles, its alignment and its font. The attribute travels in the fragment arguments set by
 * newInstance(). Each handler changes the object returned by textAttr, repaints the affected
 * buttons and then passes the whole TextAttr to the optional OnAttrChangeListener. Font changes go
 * through a nested FontPickerSheet whose callback follows the same change, repaint and notify
 * path. A cached native ad is also placed into the sheet when its view is created.
 */
package com.elroren.note.iphone.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ads.AdsSdk
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elroren.note.iphone.helper.strikeThrough
import com.elroren.note.iphone.helper.underline
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewFontLayoutEditorBinding
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.NoteTextGravity
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr

class TextFormatSheet: BottomSheetDialogFragment() {

    private var _binding: NewFontLayoutEditorBinding? = null

    private var listener: OnAttrChangeListener? = null

    /**
     * Chainable. The listener lives only in a field and not in the arguments, so an instance
     * recreated by the system has none until this is called again.
     */
    fun setListener(listener: OnAttrChangeListener): TextFormatSheet {
        this.listener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NewFontLayoutEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // These calls style the two button labels themselves and do not depend on textAttr.
            tvUnderline.underline(true)
            tvStrikeThrough.strikeThrough(true)

            // Paint the initial selection from the arguments. Each call reads textAttr again and
            // throws if it is absent.
            applyStyleSelection(textAttr)
            applyToggleState(textAttr)
            applyAlignment(textAttr)

            // The buttons in each group share one listener, which tells them apart by view id.
            listOf(
                tvBold,
                tvStrikeThrough,
                tvItalic,
                tvUnderline
            ).forEach { it.setOnClickListener(styleToggleListener) }

            listOf(
                ivAlignLeft,
                ivAlignCenter,
                ivAlignRight
            ).forEach { it.setOnClickListener(alignmentListener)}

            listOf(
                tvTitle,
                tvHeading,
                tvSubHead,
                tvBody,
                tvMonospaced
            ).forEach {
                it.setOnClickListener(textStyleListener)
            }

            ivClose.setOnClickListener {
                dismiss()
            }
            
            tvFont.setOnClickListener { showFontPicker() }

            loadNativeAd()
        }
    }

    private fun showFontPicker() {
        FontPickerSheet.newInstance()
            .setListener(object : FontPickerSheet.OnFontSelectedListener {
                override fun onFontSelected(font: NoteFont) {
                    textAttr.font = font
                    applyToggleState(textAttr)
                    // applyStyleSelection also rewrites the tvFont label, so it must run after the
                    // font is set.
                    applyStyleSelection(textAttr)
                    notifyListener()
                }
            }).show(parentFragmentManager, "TAG")
    }

    private fun loadNativeAd() {
        // requireContext() and requireActivity() throw if the sheet is not attached. The ad is
        // placed into binding.nativeView under the placement key given here.
        AdsSdk.getInstance(requireContext()).showCachedNative(
            requireActivity(),
            "native_option_view",
            binding.nativeView
        )
    }

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Sends the whole current TextAttr, not only the field that changed.
     */
    private fun notifyListener() {
        listener?.onAttrChanged(textAttr)
    }

    /**
     * Flips the flag that matches the clicked id, for example isBold from false to true on tvBold.
     * It then repaints all four toggle backgrounds and notifies.
     */
    private val styleToggleListener = View.OnClickListener {
            when(it.id) {
                R.id.tvBold -> textAttr.isBold = !textAttr.isBold
                R.id.tvItalic -> textAttr.isItalic = !textAttr.isItalic
                R.id.tvUnderline -> textAttr.isUnderline = !textAttr.isUnderline
                R.id.tvStrikeThrough -> textAttr.isStrikeThrough = !textAttr.isStrikeThrough
            }

        applyToggleState(textAttr)
        notifyListener()
    }

    private val textStyleListener = View.OnClickListener {
        when(it.id) {
            // Choosing Title also forces bold on and repaints the toggles so that tvBold shows as
            // selected. Picking another style afterwards leaves bold on.
            R.id.tvTitle -> {
                textAttr.style = NoteTextStyle.TITLE
                textAttr.isBold = true
                applyToggleState(textAttr)
            }
            R.id.tvHeading -> textAttr.style = NoteTextStyle.HEADING
            R.id.tvSubHead -> textAttr.style = NoteTextStyle.SUB_HEAD
            R.id.tvBody -> textAttr.style = NoteTextStyle.BODY
            R.id.tvMonospaced -> textAttr.style = NoteTextStyle.MONO_SPACED
        }

        applyStyleSelection(textAttr)

        notifyListener()
    }

    /**
     * Bold and strike-through use the left and right rounded-end drawables, while italic and
     * underline use the square one. The underline test is written negated but chooses the same way
     * as the others.
     */
    private fun applyToggleState(attr: TextAttr) {
        binding.tvBold.setBackgroundResource(
            if (attr.isBold ) R.drawable.format_selected_style_left_radius else R.drawable.format_normal_style_left_radius
        )

        binding.tvStrikeThrough.setBackgroundResource(
            if (attr.isStrikeThrough) R.drawable.format_selected_style_right_radius else R.drawable.format_normal_style_right_radius
        )

        binding.tvItalic.setBackgroundResource(
            if (attr.isItalic) R.drawable.format_selected_style_without_radius else R.drawable.format_normal_style_without_radius
        )

        binding.tvUnderline.setBackgroundResource(
            if (!attr.isUnderline) R.drawable.format_normal_style_without_radius else R.drawable.format_selected_style_without_radius
        )
    }

    /**
     * Sets textGravity from the clicked view's id, then repaints the alignment buttons and
     * notifies.
     */
    private val alignmentListener = View.OnClickListener {
        when(it.id) {
            R.id.tvAlignLeft -> {
                textAttr.textGravity = NoteTextGravity.LEFT
            }
            R.id.tvAlignCenter -> {
                textAttr.textGravity = NoteTextGravity.CENTER
            }
            R.id.tvAlignRight -> {
                textAttr.textGravity = NoteTextGravity.RIGHT
            }
        }

        applyAlignment(textAttr)
        notifyListener()
    }

    /**
     * Only the button that equals textGravity gets a selected drawable. Left and right use rounded
     * ends, as in the toggle row.
     */
    private fun applyAlignment(attr: TextAttr) {
        binding.ivAlignLeft.setBackgroundResource(
            if (attr.textGravity == NoteTextGravity.LEFT) R.drawable.format_selected_style_left_radius else R.drawable.format_normal_style_left_radius
        )
        binding.ivAlignCenter.setBackgroundResource(
            if (attr.textGravity == NoteTextGravity.CENTER) R.drawable.format_selected_style_without_radius else R.drawable.format_normal_style_without_radius
        )
        binding.ivAlignRight.setBackgroundResource(
            if (attr.textGravity == NoteTextGravity.RIGHT) R.drawable.format_selected_style_right_radius else R.drawable.format_normal_style_right_radius
        )
    }

    private fun applyStyleSelection(attr: TextAttr) {
        // Because this when is an expression with no else, it must cover every NoteTextStyle, so a
        // new style constant needs a branch here.
        val selected = when (attr.style) {
            NoteTextStyle.TITLE -> binding.tvTitle
            NoteTextStyle.HEADING -> binding.tvHeading
            NoteTextStyle.SUB_HEAD -> binding.tvSubHead
            NoteTextStyle.BODY -> binding.tvBody
            NoteTextStyle.MONO_SPACED -> binding.tvMonospaced
        }

        listOf(
            binding.tvTitle,
            binding.tvHeading,
            binding.tvSubHead,
            binding.tvBody,
            binding.tvMonospaced,
        ).forEach {
            // Buttons are compared with the selected one by reference, so only that one is
            // highlighted and the previous choice is cleared.
            it.setBackgroundResource(
                if (it == selected) R.drawable.format_selected_style
                else R.drawable.format_normal_style
            )
        }

        binding.tvFont.text = attr.font.displayedName()
    }

    /**
     * Reads the TextAttr from the arguments on every access. It throws IllegalArgumentException
     * when the arguments or the entry are missing, so the sheet must be created through
     * newInstance().
     */
    private val textAttr: TextAttr
        get() {
            arguments?.let {
                val attr = it.getParcelable<TextAttr>(BUNDLE_ATTR)
                return attr ?: throw IllegalArgumentException("Param text attr must not be null")
            }

            throw IllegalArgumentException("Param text attr must not be null")
        }

    companion object {
        private const val BUNDLE_ATTR = "BUNDLE_ATTR"
        /**
         * Stores attr under BUNDLE_ATTR, the only place textAttr reads from.
         */
        fun newInstance(attr: TextAttr): TextFormatSheet {
            return TextFormatSheet().apply {
                arguments = bundleOf(
                    BUNDLE_ATTR to attr
                )
            }
        }
    }

    /**
     * Attr changes listener
     */
    fun interface OnAttrChangeListener {
        /**
         * Called after each edit made in the sheet, with the full current attribute set.
         */
        fun onAttrChanged(attr: TextAttr)
    }
}
