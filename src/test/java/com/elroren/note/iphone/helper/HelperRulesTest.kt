/*
 * Checks view and model helpers: the TextView extension that applies a TextAttr, word counting on
 * NoteEntity, and how SwipeActionCallback draws row buttons and handles taps on them. Styling is
 * checked through textSize, the typeface, and the underline and strike-through paint flags, masked
 * so that other flags do not matter. The swipe test lays out a RecyclerView of three 100 px rows
 * in a 1000 px square. The callback then fills two buttons for a row while drawing a full-width
 * swipe, and the test taps each button at several x positions.
 */
package com.elroren.note.iphone.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun textStyleSetsAppearanceTypefaceAndLines() {
        val view = TextView(context)

        view.setTextStyle(TextAttr(style = NoteTextStyle.HEADING, font = NoteFont.AMARANTH_REGULAR, isBold = true, isItalic = true, isUnderline = true), false)
        // HEADING is 21 sp, so the size in pixels is 21 times scaledDensity; at a density of 1
        // that is 21 px.
        assertEquals(21f * context.resources.displayMetrics.scaledDensity, view.textSize, 0.01f)
        assertEquals(Typeface.BOLD_ITALIC, view.typeface.style)
        // The mask keeps only the underline and strike-through flags, so only underline may be set
        // here.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, view.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG))

        // A checked line is struck through whatever its own attributes say.
        view.setTextStyle(TextAttr(style = NoteTextStyle.MONO_SPACED, font = NoteFont.ACME), true)
        // MONO_SPACED uses the platform monospace typeface, whatever the font says.
        assertSame(Typeface.MONOSPACE, view.typeface)
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, view.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG))

        // underline and strikeThrough each change only their own flag afterwards.
        view.underline(true)
        view.strikeThrough(false)
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, view.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG))
    }

    @Test
    fun wordCountTakesOnlyTextLines() {
        val note = NoteEntity().apply {
            elements = listOf(
                NoteElement(content = " Buy milk "),
                NoteElement(content = ""),
                NoteElement(content = null),
                NoteElement(noteType = NoteElementType.IMAGE, content = "/images/a b.png"),
                NoteElement(content = "today")
            )
        }
        // " Buy milk " gives two words and "today" one; the empty and null lines add nothing, and
        // the image line is skipped although its path contains a space, so the count is 3.
        assertEquals(3, note.countWords())
    }

    @Test
    fun swipeButtonsSplitTheRevealedWidthAndTakeTheirTaps() {
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1000, 1000)
        val taps = mutableListOf<String>()
        val buttons = mutableListOf<SwipeActionCallback.SwipeButton>()
        val callback = object : SwipeActionCallback(context, recyclerView) {
            // The callback calls this while drawing; buttons keeps what was added so the test can
            // tap the buttons afterwards.
            override fun populateButtons(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<SwipeButton>) {
                val size = context.resources.getDimensionPixelSize(R.dimen._12ssp)
                underlayButtons.add(SwipeButton("Delete", size, 0xFFFF0000.toInt()) { taps.add("delete $it") })
                underlayButtons.add(SwipeButton("Rename", size, 0xFF0000FF.toInt()) { taps.add("rename $it") })
                buttons.addAll(underlayButtons)
            }
        }
        val row = recyclerView.findViewHolderForAdapterPosition(1)!!
        // A full-width drag reveals 250 px per button; the first button is the rightmost.
        callback.onChildDraw(Canvas(), recyclerView, row, -1000f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        // Taps at y 150 fall inside row 1 (100 to 200). With 250 px per button, 900 hits the first
        // button (750 to 1000), 600 the second (500 to 750), and 400 neither, so each handler
        // fires once with position 1.
        buttons.forEach { button -> listOf(900f, 600f, 400f).forEach { x -> button.handleTap(x, 150f) } }
        assertEquals(listOf("delete 1", "rename 1"), taps)
    }
}
