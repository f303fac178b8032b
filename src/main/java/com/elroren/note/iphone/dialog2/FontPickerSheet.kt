/*
 * Shows a bottom sheet that lists every NoteFont as a row drawn in that font, and reports the
 * tapped font to a caller-supplied listener. The sheet builds a FontAdapter whose listener first
 * dismisses the sheet and then forwards the font. Each FontViewHolder calls that listener with the
 * NoteFont at its adapter position. Callers chain newInstance(), setListener() and show().
 */
package com.elroren.note.iphone.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elroren.note.iphone.helper.setTextStyle
import com.elroren.note.iphone.helper.setOnBouncingClick
import com.elroren.note.iphone.inote.binding.FontListDialogFragmentBinding
import com.elroren.note.iphone.inote.binding.FontItemBinding
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.NoteTextGravity
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr

class FontPickerSheet: BottomSheetDialogFragment() {

    private var _binding: FontListDialogFragmentBinding? = null

    private var listener: OnFontSelectedListener? = null

    /**
     * Returns this so the call can sit between newInstance() and show() in one chain.
     */
    fun setListener(listener: OnFontSelectedListener): FontPickerSheet {
        this.listener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FontListDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The lambda becomes an OnFontSelectedListener by SAM conversion. It dismisses first,
            // then calls this sheet's listener, which does nothing if none was set.
            rvFont.adapter = FontAdapter {
                dismiss()
                listener?.onFontSelected(it)
            }

            ivClose.setOnBouncingClick {
                dismiss()
            }

            // Tapping the header title closes the sheet the same way the close icon does.
            tvHeaderTitle.setOnBouncingClick {
                dismiss()
            }
        }
    }

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    class FontAdapter(private val listener: OnFontSelectedListener?): RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

        /**
         * Rows follow NoteFont declaration order, and the view holder relies on that order to map
         * a position back to a font.
         */
        private val fonts: Array<NoteFont> = NoteFont.values()

        override fun getItemCount(): Int = fonts.size

        override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
            holder.bind(fonts[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
            val binding = FontItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FontViewHolder(binding, listener)
        }

        class FontViewHolder(private val binding: FontItemBinding, private val listener: OnFontSelectedListener?): RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    // Looks the font up in NoteFont.values() by position, which matches the
                    // adapter's fonts array index for index.
                    listener?.onFontSelected(NoteFont.values()[adapterPosition])
                }
            }

            fun bind(font: NoteFont) {

                with(binding) {
                    // Each title uses the SUB_HEAD style, centered, in the row's own font, so
                    // every row previews its typeface.
                    tvTitle.setTextStyle(TextAttr(
                        style = NoteTextStyle.SUB_HEAD,
                        textGravity = NoteTextGravity.CENTER,
                        font = font
                    ), false)

                    tvTitle.text = font.displayedName()
                }
            }

        }
    }

    /**
     * Font selected listener
     */
    fun interface OnFontSelectedListener {
        /**
         * When called from this sheet, it runs after dismiss() has already been called.
         */
        fun onFontSelected(font: NoteFont)
    }

    companion object {

        fun newInstance(): FontPickerSheet {
            return FontPickerSheet()
        }
    }
}
