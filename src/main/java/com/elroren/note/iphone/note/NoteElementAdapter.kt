/*
 * Drives a RecyclerView over a mutable list of note elements and picks an image, checklist-text or
 * canvas holder for each element type. Text holders report focus, new-line and delete-on-empty
 * events back here; the adapter then inserts, restyles or refocuses rows and calls the owner's
 * data-changed listener. The selection is an index set only by focus events, and the image,
 * checkable, text-attribute and focus actions use it. Inserts, removals and moves do not update
 * it. Checking a checklist item can move it in the list when the preference to keep unchecked
 * items at the top is on. Focus is requested with a payload of true in notifyItemChanged, which
 * rebinds the row and then asks a CheckListViewHolder to focus its text field.
 */
package com.elroren.note.iphone.note

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.inote.binding.CanvasNoteItemBinding
import com.elroren.note.iphone.inote.binding.NewImageNoteElementItemBinding
import com.elroren.note.iphone.inote.binding.TextNoteItemBinding
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.TextAttr

class NoteElementAdapter(
    private val context: Context,
    val elements: MutableList<NoteElement>,
    private val onDataChangedListener: OnDataChangedListener,
    private val imageClickListener: (NoteElement) -> Unit
) : RecyclerView.Adapter<NoteElementViewHolder>(), NoteItemFocusListener, NoteElementListener {
    /**
     * NO_POSITION means no selection. A stale index past the list end reads as null through
     * getOrNull.
     */
    private var selectedIndex = RecyclerView.NO_POSITION
    /**
     * Set once the adapter is attached; scrollToPosition does nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null
    private val preferences = AppPreferences(context)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    //判断选中项
    val selectedElement: NoteElement?
        get() {
            return elements.getOrNull(selectedIndex)
        }

    private val hasMultipleTextElements: Boolean
        get() {
            // Counts TEXT elements of either kind. For a note with one text line and two images
            // this is false, so onDeleteOnEmptyLine changes nothing.
            return elements.filter { it.noteType == NoteElementType.TEXT }.size > 1
        }

    //移动对应的item
    private fun onNoteItemCheckedChanged(position: Int) {
        // Runs as the checked-change callback given to each CheckListViewHolder; any exception
        // from the list edits is caught and only printed.
        try {
            val targetElement = elements.getOrNull(position)
            // Does nothing for a stale position or when the unchecked-at-top preference is off.
            if (targetElement == null || !preferences.uncompletedChecklistAtTop) {
                return
            }

            // An unchecked item jumps above the unbroken run of checked checklist TEXT items
            // directly above it. For example, with A and B checked and C unchecked at 2, [A, B, C]
            // becomes [C, A, B].
            if (!targetElement.isChecked) {
                // With position 0 the loop is empty and nothing moves. If the row just above is
                // not a checked checklist item, the add and remove put the item back at its own
                // index.
                for (i in (position - 1) downTo 0) {
                    val item = elements[i]
                    if (item.noteType == NoteElementType.TEXT && item.checkable && item.isChecked) {
                        // Reaching index 0 means every row above is checked, so the item goes to
                        // the top. The old copy, pushed down by the insert, is at position + 1 and
                        // is removed there. Index 0 is the last pass, so continue ends the loop.
                        if (i == 0) {
                            elements.add(i, targetElement)
                            elements.removeAt(position + 1)
                            notifyItemRangeChanged(i, position + 1)
                            // 滑到位置，定位光标
                            notifyItemChanged(0, true)
                        }
                        continue
                    }
                    elements.add(i + 1, targetElement)
                    elements.removeAt(position + 1)
                    notifyItemRangeChanged(i + 1, position)
                    // 滑到位置，定位光标
                    Handler().postDelayed({ notifyItemChanged(i+1, true) }, 100)
                    break
                }
            } else {
                // A checked item drops below the run of unchecked checklist TEXT items under it
                // and lands at i - 1. For example, with Y and Z unchecked, W plain and X at 0, [X,
                // Y, Z, W] becomes [Y, Z, X, W].
                for (i in (position + 1) until elements.size) {
                    val item = elements[i]
                    // Stops at the first row that is not an unchecked checklist TEXT item.
                    if (!item.checkable || (item.checkable && item.isChecked) || item.noteType != NoteElementType.TEXT
                    ) {
                        // The insert at i comes before the removal at the smaller position, so the
                        // item ends up at i - 1.
                        elements.add(i, targetElement)
                        elements.removeAt(position)
                        notifyItemRangeChanged(position, i)
                        // 滑到位置，定位光标
                        Handler().postDelayed({ notifyItemChanged(i-1, true) }, 100)
                        break
                    }
                    // Every item below is unchecked, so the item moves to the end.
                    if (i == elements.size - 1) {
                        elements.add(i + 1, targetElement)
                        elements.removeAt(position)
                        notifyItemRangeChanged(position, i)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only focused=true updates the selection; losing focus leaves selectedIndex unchanged.
     */
    override fun onItemFocusChanged(position: Int, focused: Boolean) {
        if (focused) {
            selectedIndex = position
        }
    }

    private fun scrollToPosition(position: Int) {
        // Posted 10 ms later, so the scroll runs after the insert notification that came before
        // it.
        Handler().postDelayed({ recyclerView?.smoothScrollToPosition(position) }, 10)
    }

    override fun onNewLineRequested(element: NoteElement) {
        // If the element is not in the list or is not TEXT, nothing is inserted, but the
        // data-changed listener is still called.
        val index = elements.indexOf(element)
        if (index != -1) {
            if (element.noteType == NoteElementType.TEXT) {
                // The new line copies only the font and the checklist flag; hasFocus asks the new
                // row to take focus.
                val newElement = NoteElement(textAttr = TextAttr(font = element.textAttr.font), checkable = element.checkable, hasFocus = true)
                elements.add(index + 1, newElement)
                notifyItemInserted(index + 1)
                scrollToPosition(index + 1)
            }
        }
        onDataChangedListener.onDataChanged()
    }

    override fun onDeleteOnEmptyLine(element: NoteElement) {
        val index = elements.indexOf(element)
        if (index != -1) {
            // Acts only while more than one TEXT element exists. The element itself is never
            // removed here.
            if (hasMultipleTextElements) {
                if (element.noteType == NoteElementType.TEXT) {
                    // A checklist line first loses its checkbox; a plain line instead passes focus
                    // to the row above through the focus payload.
                    if (element.checkable) {
                        element.checkable = false
                        notifyItemChanged(index)
                    } else {
                        notifyItemChanged(index - 1, true)
                    }
                }
            }
        }
        onDataChangedListener.onDataChanged()
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches of onCreateViewHolder. An out-of-range position
        // gives null and throws.
        return when (elements.getOrNull(position)?.noteType) {
            NoteElementType.IMAGE -> 0
            NoteElementType.TEXT -> 1
            NoteElementType.CANVAS -> 2
            else -> throw IllegalArgumentException("view type does not support $position")
        }
    }

    /**
     * Inserts after the selected element, or at the end when nothing is selected or the selection
     * is stale (past the list end). If the image ends up last, a default element follows it: with
     * 3 elements and no selection, the image goes to 3 and the new element to 4.
     */
    fun addImageElement(path: String) {
        try {
            var index = selectedIndex
            // NO_POSITION is -1 and lies outside the indices, so with no selection index becomes
            // the last index and the image is appended.
            if (index !in elements.indices) {
                index = elements.size - 1
            }
            val newElement = NoteElement(noteType = NoteElementType.IMAGE, content = path)
            elements.add(index + 1, newElement)
            notifyItemInserted(index + 1)
            scrollToPosition(index + 1)
            // After the insert, index equals size - 2 only when the image is last, so this call
            // never leaves an image as the final element.
            if (index == elements.size - 2) {
                elements.add(index + 2, NoteElement())
                notifyItemInserted(index + 2)
                scrollToPosition(index + 2)
            }
            onDataChangedListener.onDataChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the font in place on every TEXT element and rebinds all rows; the data-changed
     * listener is not called.
     */
    fun applyFont(font: NoteFont) {
        for (element in elements) {
            if (element.noteType == NoteElementType.TEXT) {
                element.textAttr.font = font
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoteElementViewHolder, position: Int) {
        holder.bind(elements[position])
    }

    override fun onBindViewHolder(
        holder: NoteElementViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation rebinds the whole row; a non-empty payload then also focuses a
        // checklist holder's text field.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            (holder as? CheckListViewHolder)?.focusEditText()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteElementViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ImageNoteViewHolder(
                NewImageNoteElementItemBinding.inflate(layoutInflater, parent, false),
                imageClickListener
            )
            // The adapter acts as both the focus listener and the element listener, and the
            // checked-change callback can reorder the list.
            1 -> CheckListViewHolder(
                TextNoteItemBinding.inflate(layoutInflater, parent, false),
                this,
                this,
                onDataChangedListener,
                this::onNoteItemCheckedChanged
            )
            2 -> CanvasNoteViewHolder(
                CanvasNoteItemBinding.inflate(layoutInflater, parent, false)
            )
            else -> throw IllegalArgumentException("view type does not support $viewType")
        }
    }

    fun removeElementAt(index: Int) {
        // Only indices 0 to itemCount - 2 are removed, so this method always keeps the last
        // element; other indices are ignored without notice.
        if (index in 0 until (itemCount - 1)) {
            elements.removeAt(index)
            notifyItemRemoved(index)
            onDataChangedListener.onDataChanged()
        }
    }

    fun refreshFocus() {
        // Focuses the selected row while its index is still valid, otherwise the first TEXT row,
        // and does nothing if there is none.
        if (elements.getOrNull(selectedIndex) != null) {
            notifyItemChanged(selectedIndex, true)
            return
        }
        for ((index, element) in elements.withIndex()) {
            if (element.noteType == NoteElementType.TEXT) {
                notifyItemChanged(index, true)
                return
            }
        }
    }

    fun replaceElements(newElements: List<NoteElement>) {
        // The same list instance is refilled in place. selectedIndex is kept and reads as null if
        // it now lies past the end.
        elements.clear()
        elements.addAll(newElements)
        notifyDataSetChanged()
    }

    fun toggleCheckable() {
        // Only TEXT elements toggle; a stale or missing selection does nothing.
        elements.getOrNull(selectedIndex)?.let {
            if (it.noteType == NoteElementType.TEXT) {
                it.checkable = !it.checkable
                notifyItemChanged(selectedIndex)
            }
        }
    }

    fun updateTextAttr(textAttr: TextAttr) {
        // Applies to the selected element of any type and replaces its TextAttr object instead of
        // editing it.
        selectedElement?.let {
            it.textAttr = textAttr
            notifyItemChanged(selectedIndex)
            onDataChangedListener.onDataChanged()
        }
    }

    /**
     * Called after edits that change the note's content.
     */
    interface OnDataChangedListener {

        fun onDataChanged()

    }
}
