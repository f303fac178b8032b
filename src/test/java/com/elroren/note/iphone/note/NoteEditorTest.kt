/*
 * Drives MainActivity under Robolectric at 360x640 dp, xhdpi. The tests open the note editor from
 * the folder list, from a folder or from a stored note, type into its RecyclerView lines, and work
 * the format, photo, options and password sheets and dialogs. Results are then read back through
 * the notes DAO. Helpers take the current screen to be the nav host's primary navigation fragment
 * and the newest DialogFragment to be the open sheet, and they lay lists out by hand so rows
 * exist. After each action the main looper is idled or idleUntil waits, so posted and asynchronous
 * saves can finish before the next check.
 */
package com.elroren.note.iphone.note

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.divyanshu.draw.activity.DrawingActivity
import com.elroren.note.iphone.MainActivity
import com.elroren.note.iphone.forgetDatabase
import com.elroren.note.iphone.idleUntil
import com.elroren.note.iphone.io
import com.elroren.note.iphone.texts
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.dialog.CreatePasswordDialog
import com.elroren.note.iphone.dialog.changePassword
import com.elroren.note.iphone.folderdetail.FolderDetailFragment
import com.elroren.note.iphone.imagepreview.ImagePreviewFragment
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.model.NoteFont
import com.elroren.note.iphone.model.NoteTextGravity
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The editor, its sheets and the password dialogs, driven through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoteEditorTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own created, started
     * and resumed activity.
     */
    private val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Later tests get a new, seeded database. */
    @After
    fun tearDown() = forgetDatabase()

    /**
     * Advances the main looper clock by ms and runs the tasks that are then due. The default of 0
     * runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Both lookups return null when no note matches. The title lookup takes the first match in
     * getAllNotes order, so two notes with one title give only the first.
     */
    private fun stored(id: Long) = io { NotesDatabase.getDatabase(activity).notesDao().getNoteById(id) }
    private fun stored(title: String) = io { NotesDatabase.getDatabase(activity).notesDao().getAllNotes().firstOrNull { it.title == title } }

    /**
     * The primary navigation fragment is the current destination. The !! fails the test if the nav
     * host has none.
     */
    private fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    /**
     * Searches only the current screen's view, so views in sheets or dialogs need inSheet or the
     * dialog itself.
     */
    private fun <T : View> find(id: Int): T = screen().requireView().findViewById(id)
    private fun sheet(fm: FragmentManager = screen().childFragmentManager): DialogFragment = fm.fragments.filterIsInstance<DialogFragment>().last()
    private fun <T : View> inSheet(id: Int, sheet: DialogFragment = sheet()): T = sheet.requireView().findViewById(id)

    /** The app's bouncing buttons answer touches, not clicks. */
    private fun touch(view: View) {
        // DOWN and UP share one timestamp and the point (1, 1) inside the view, so the pair reads
        // as a tap, with no movement and no long press.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /**
     * RecyclerView only creates holders for laid-out rows. Measuring exactly 720x6000 px (360 dp
     * wide at xhdpi's 2x, matching the config) lays out the rows that fit, and
     * findViewHolderForAdapterPosition then returns them. A row below 6000 px stays null and the
     * !! fails.
     */
    private fun rowOf(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 6000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Waits until some row's texts contain the text, then lays the list out again and returns the
     * first such row by adapter position.
     */
    private fun rowWith(list: RecyclerView, text: String): View {
        idleUntil("row $text") { (0 until (list.adapter?.itemCount ?: 0)).any { text in texts(rowOf(list, it)) } }
        return rowOf(list, (0 until list.adapter!!.itemCount).first { text in texts(rowOf(list, it)) })
    }

    private fun lines(): RecyclerView = find(R.id.rvNote)
    private fun row(i: Int) = rowOf(lines(), i)
    private fun line(i: Int): EditText = row(i).findViewById(R.id.edtText)
    /** Each line's text, or "<image>". */
    private fun shown() = (0 until lines().adapter!!.itemCount).map { row(it).findViewById<EditText>(R.id.edtText)?.text?.toString() ?: "<image>" }
    /**
     * A new note opens with two rows, the title line and one body line, so callers pass 2 for it.
     */
    private fun inEditor(rows: Int) = idleUntil("editor") { screen() is NoteFragment && lines().adapter?.itemCount == rows }

    /**
     * Focus moves to the line before its text changes, as it does when a user taps and types.
     */
    private fun type(i: Int, text: String) {
        line(i).requestFocus()
        line(i).setText(text)
    }
    private fun enter(i: Int) {
        // IME_ACTION_DONE stands for the enter key. idle(20) runs the row insert and focus move it
        // posts, so a following inEditor sees one more row.
        line(i).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle(20)
    }
    private fun back() {
        // Waits until the editor is gone, so the save done on leaving can be checked next.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("editor closed") { screen() !is NoteFragment }
    }

    private fun newNote() {
        find<View>(R.id.ivAddNote).performClick()
        inEditor(2)
    }

    /** A stored note opened as a row tap does, through the host. */
    private fun open(note: NoteEntity): Long {
        // The entity passed in has no id, so the copy carrying the inserted id is what the host
        // opens, the same as tapping a stored row.
        val id = io { NotesDatabase.getDatabase(activity).notesDao().insertNote(note) }!!
        activity.onNoteClick(note.copy(id = id))
        idle()
        return id
    }
    /**
     * Every item is checkable and the title is the first item. An empty call throws at items[0].
     */
    private fun checklist(vararg items: String) = NoteEntity(elements = items.map { NoteElement(content = it, checkable = true) }, title = items[0])

    private fun options(): DialogFragment {
        touch(find(R.id.ivMore))
        return sheet()
    }
    private fun pickFrom(list: RecyclerView, text: String) {
        rowWith(list, text).performClick()
        idle()
    }
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
    /**
     * Fields not named keep whatever text earlier fills left in them, and each call ends by
     * tapping tvOk.
     */
    private fun fill(dialog: Dialog, vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> dialog.findViewById<EditText>(id).setText(text) }
        dialog.findViewById<View>(R.id.tvOk).performClick()
        idle()
    }
    /**
     * Null when tvError is hidden, even if it still holds text.
     */
    private fun error(dialog: Dialog): String? = dialog.findViewById<TextView>(R.id.tvError).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun newNoteInAFolderIsTypedLineByLineAndSavedOnBackTitledByItsFirstText() {
        val folderId = io { NotesDatabase.getDatabase(activity).folderDao().insertFolder(FolderEntity(name = "Home", updatedTime = 1L)) }!!
        pickFrom(find(R.id.rvFolder), "Home")
        idleUntil("folder") { screen() is FolderDetailFragment && find<TextView>(R.id.tvMain).text == "Home" }
        touch(find(R.id.ivCreateNote))
        inEditor(2)
        assertEquals(listOf("", ""), shown())
        assertEquals(listOf("Title", "Note"), listOf(line(0).hint, line(1).hint).map { it.toString() })

        type(0, "Groceries")
        enter(0)
        inEditor(3)
        assertTrue(line(1).hasFocus())
        type(1, "Eggs")
        assertEquals(View.VISIBLE, find<View>(R.id.tvDone).visibility)
        back()

        val note = stored("Groceries")!!
        assertEquals(folderId, note.idFolder)
        // The stored elements are the title, "Eggs" and the empty line left from the first note's
        // two starting rows, in that order.
        assertEquals(listOf("Groceries", "Eggs", ""), note.elements.map { it.content })

        // Two more in quick succession: the folder lists all three, newest first.
        for (title in listOf("Tools", "Books")) {
            touch(find(R.id.ivCreateNote))
            inEditor(2)
            type(0, title)
            back()
        }
        val list = find<RecyclerView>(R.id.rv_note)
        // Each row's first text is its title, and the three must read Books, Tools, Groceries,
        // newest first.
        idleUntil("three rows") { (0 until list.adapter!!.itemCount).map { texts(rowOf(list, it)).first() } == listOf("Books", "Tools", "Groceries") }
        assertEquals("3 notes", find<TextView>(R.id.tvNoteSize).text.toString())
    }

    @Test
    fun checklistLineIsTickedStruckThroughAndMovedBelowTheUncheckedOnes() {
        AppPreferences(activity).uncompletedChecklistAtTop = true
        newNote()
        line(1).requestFocus()
        find<View>(R.id.ivCheckListOverview).performClick()
        type(1, "Milk")
        enter(1)
        type(2, "Bread")
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.ivCheckList).visibility)

        // Ticks Milk while it sits above Bread. With unchecked items kept at the top, Milk moves
        // below Bread.
        row(1).findViewById<View>(R.id.ivCheckList).performClick()
        idle(200)
        // The title line stays empty and at index 0, because only the checklist lines are
        // reordered.
        assertEquals(listOf("", "Bread", "Milk"), shown())
        assertTrue(line(2).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertFalse(line(1).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        back()
        // The title is empty, so the note is titled by its first non-empty text, Bread. drop(1)
        // skips the title element, leaving Bread unchecked and Milk checked.
        assertEquals(listOf(false, true), stored("Bread")!!.elements.drop(1).map { it.isChecked })
    }

    @Test
    fun formatSheetStylesALineAndTheFontPickersSetTheFontOfALineAndOfTheNote() {
        newNote()
        type(0, "Hello")
        type(1, "World")
        line(0).requestFocus()
        find<View>(R.id.ivFontDetail).performClick()
        // Advances 300 ms before reaching into the format sheet.
        idle(300)
        listOf(R.id.tvHeading, R.id.tvBold, R.id.tvItalic, R.id.tvUnderline, R.id.tvStrikeThrough, R.id.tvAlignRight).forEach { inSheet<View>(it).performClick() }
        idle()
        assertEquals(Typeface.ITALIC, line(0).typeface.style)
        // An exact match: anti-alias, strike-through and underline, and no other paint flag.
        assertEquals(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG or Paint.UNDERLINE_TEXT_FLAG, line(0).paintFlags)
        assertEquals(Gravity.RIGHT, line(0).gravity and Gravity.HORIZONTAL_GRAVITY_MASK)

        // The font picker opens within the same sheet. The sheet's tvFont label then shows the
        // chosen font's name.
        inSheet<View>(R.id.tvFont).performClick()
        idle()
        pickFrom(inSheet(R.id.rvFont), NoteFont.ACME.displayedName())
        assertEquals(NoteFont.ACME.displayedName(), inSheet<TextView>(R.id.tvFont).text)
        inSheet<View>(R.id.ivClose).performClick()
        idle()
        back()
        val attr = stored("Hello")!!.elements[0].textAttr
        assertEquals(listOf(NoteTextStyle.HEADING, NoteTextGravity.RIGHT, NoteFont.ACME), listOf(attr.style, attr.textGravity, attr.font))
        assertEquals(listOf(false, true, true, true), listOf(attr.isBold, attr.isItalic, attr.isUnderline, attr.isStrikeThrough))

        activity.onNoteClick(stored("Hello")!!)
        inEditor(2)
        inSheet<View>(R.id.rlChangeNoteFont, options()).performClick()
        idle()
        // The note-font list is a sheet opened from the options sheet, so it is found in that
        // sheet's child manager.
        pickFrom(inSheet(R.id.rvFont, sheet(sheet().childFragmentManager)), NoteFont.AMATIC.displayedName())
        back()
        assertEquals(listOf(NoteFont.AMATIC, NoteFont.AMATIC), stored("Hello")!!.elements.map { it.textAttr.font })
    }

    @Test
    fun photoPictureAndDrawingAreAddedOpenedFullScreenAndRemovedBySwipe() {
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        newNote()
        type(0, "Pictures")
        // Opens the photo menu, taps one of its entries, and returns the intent the activity then
        // started for a result.
        fun photoMenu(item: Int): Intent {
            find<View>(R.id.ivPhotoOverview).performClick()
            find<View>(item).performClick()
            idle()
            return shadowOf(activity).nextStartedActivityForResult.intent
        }
        val camera = photoMenu(R.id.llTakePhotoOverview)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes to a content URI whose authority is the app's note_authorities string.
        assertEquals(activity.getString(R.string.note_authorities), output.authority)
        // A null data intent matches a camera result; the image is expected at the EXTRA_OUTPUT
        // URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)

        val gallery = photoMenu(R.id.llChoosePhotoOverview)
        // The gallery entry starts a chooser that wraps an ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picked/7")))

        find<View>(R.id.ivDrawOverview).performClick()
        val draw = shadowOf(activity).nextStartedActivityForResult.intent
        // The real drawing activity is built with the intent the editor sent. The first child of
        // its laid-out root is tapped, and the result it set is passed back to the editor.
        val drawing = Robolectric.buildActivity(DrawingActivity::class.java, draw).setup().get()
        val root = drawing.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 200, 300)
        root.getChildAt(0).performClick()
        shadowOf(activity).receiveResult(draw, shadowOf(drawing).resultCode, shadowOf(drawing).resultIntent)
        idleUntil("three images") { stored("Pictures")?.elements?.count { it.noteType == NoteElementType.IMAGE } == 3 }
        val elements = stored("Pictures")!!.elements.map { it.content }
        val photo = elements.indexOfFirst { it!!.startsWith("file://") && it.endsWith(output.lastPathSegment!!) }
        val drawn = elements.indexOfFirst { it!!.startsWith("file://") && File(Uri.parse(it).path!!).length() > 0 }
        // Both indexes must be above 0, because index 0 is the title.
        assertTrue(elements.toString(), photo > 0 && drawn > 0 && "content://media/picked/7" in elements)

        row(drawn).findViewById<View>(R.id.ivImage).performClick()
        idleUntil("preview") { screen() is ImagePreviewFragment }
        idleUntil("drawing shown") { find<ImageView>(R.id.photoView).drawable != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // Five rows come back: the title, the three images and the trailing empty line.
        inEditor(5)
        assertEquals(listOf("Pictures", "<image>", "<image>", "<image>", ""), shown())

        val swipe = (0 until lines().itemDecorationCount).map { lines().getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback. Calling onSwiped on
        // it directly skips the drag gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        // Lays the list out so the photo row has a view holder for the swipe.
        row(photo)
        callback.onSwiped(lines().findViewHolderForAdapterPosition(photo)!!, ItemTouchHelper.LEFT)
        back()
        // The stored note must equal the element list read before, with only the photo removed.
        assertEquals(elements.filterIndexed { i, _ -> i != photo }, stored("Pictures")!!.elements.map { it.content })
    }

    @Test
    fun optionsSheetCountsCopiesSharesPinsMovesClearsAndTrashes() {
        val folderId = io { NotesDatabase.getDatabase(activity).folderDao().insertFolder(FolderEntity(name = "Work", updatedTime = 1L)) }!!
        newNote()
        type(0, "Plan")
        type(1, "one two three")
        var sheet = options()
        // The word count covers the title and body together: Plan plus one two three is 4.
        assertEquals("4", inSheet<TextView>(R.id.tvWordCount, sheet).text)
        assertTrue(inSheet<TextView>(R.id.tvHeaderSubTitle, sheet).text.endsWith("one two three"))
        inSheet<View>(R.id.rlCopyText, sheet).performClick()
        // Copy and share both give every line followed by a newline.
        assertEquals("Plan\none two three\n", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        inSheet<View>(R.id.rlShareNote, sheet).performClick()
        assertEquals("Plan\none two three\n", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Pinning also stores the new, unsaved note, so stored(\"Plan\") turns up pinned without a
        // back.
        inSheet<View>(R.id.rl_pin, sheet).performClick()
        idleUntil("pinned") { stored("Plan")?.isPinned == true }
        val id = stored("Plan")!!.id!!

        sheet = options()
        inSheet<View>(R.id.rlChangeFolder, sheet).performClick()
        idle()
        pickFrom(inSheet(R.id.rvFolder, sheet(sheet.childFragmentManager)), "Work")
        idleUntil("moved") { ShadowToast.getTextOfLatestToast() == "Note moved to Work" }
        assertEquals(folderId, stored(id)?.idFolder)
        // No visible dialog may still hold the folder list once the move is done.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.rvFolder) != null })

        inSheet<View>(R.id.rlClearContent, options()).performClick()
        confirm()
        // Clearing leaves the two empty starting lines, not zero rows.
        assertEquals(listOf("", ""), shown())
        // Deleting a live note needs no confirmation. It closes the editor and marks the note
        // deleted, and the row stays in the database.
        inSheet<View>(R.id.rlDelete, options()).performClick()
        idleUntil("trashed") { screen() !is NoteFragment && stored(id)?.isDeleted == true }
    }

    @Test
    fun duplicateStoresACopyAndKeepsTheOpenNote() {
        val id = open(NoteEntity(elements = listOf(NoteElement(content = "Trip", textAttr = TextAttr(isBold = true)), NoteElement(content = "Tent", checkable = true)),
            title = "Trip", isPinned = true))
        inEditor(2)
        val sheet = options()
        inSheet<View>(R.id.rlScan, sheet).performClick()
        idle()
        assertFalse(sheet.isAdded)
        val notes = { io { NotesDatabase.getDatabase(activity).notesDao().getAllNotes() }.filter { it.title == "Trip" } }
        idleUntil("copied") { notes().size == 2 }
        val (original, copy) = notes().partition { it.id == id }.let { it.first.single() to it.second.single() }
        // The copy equals the original except for id and updatedTime, so pinning, bold text and
        // the checkable line carry over.
        assertEquals(original.copy(id = copy.id, updatedTime = copy.updatedTime), copy)
        assertEquals(listOf("Trip", "Tent"), shown())
        assertTrue(screen() is NoteFragment)
    }

    @Test
    fun deletedNoteIsRestoredOrDeletedForGood() {
        // Stored with a deletedDate, so the note opens as a trashed one, and the lock row is
        // hidden for it.
        val restored = open(NoteEntity(elements = listOf(NoteElement(content = "Old")), title = "Old", deletedDate = 5L))
        inEditor(1)
        val sheet = options()
        assertEquals(View.GONE, inSheet<View>(R.id.rlLock, sheet).visibility)
        inSheet<View>(R.id.rlRestore, sheet).performClick()
        idleUntil("restored") { screen() !is NoteFragment && stored(restored)?.isDeleted == false }

        val gone = open(NoteEntity(elements = listOf(NoteElement(content = "Older")), title = "Older", deletedDate = 5L))
        inEditor(1)
        inSheet<View>(R.id.rlDelete, options()).performClick()
        confirm()
        idleUntil("deleted") { screen() !is NoteFragment && stored(gone) == null }
    }

    @Test
    fun lockedNoteAsksForThePasswordMadeWhenLockingAndIsUnlocked() {
        newNote()
        type(0, "Diary")
        inSheet<View>(R.id.rlLock, options()).performClick()
        // With no password set yet, locking shows the create-password dialog. Once it is filled,
        // the note is stored locked and the editor closes.
        fill(ShadowDialog.getLatestDialog(), R.id.edtPasscode to "1234", R.id.edtConfirmPassword to "1234", R.id.edtHint to "digits")
        idleUntil("locked and closed") { screen() !is NoteFragment && stored("Diary")?.isLock == true }

        activity.onNoteClick(stored("Diary")!!)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(screen() !is NoteFragment)
        // A wrong passcode leaves the prompt open and the editor closed.
        fill(prompt, R.id.edtPasscode to "0000")
        assertTrue(prompt.isShowing)
        fill(prompt, R.id.edtPasscode to "1234")
        inEditor(2)
        assertEquals("Diary", line(0).text.toString())

        // Tapping lock on a locked note unlocks it and shows the unlock toast.
        inSheet<View>(R.id.rlLock, options()).performClick()
        idleUntil("unlocked") { stored("Diary")?.isLock == false && ShadowToast.getTextOfLatestToast() == activity.getString(R.string.note_unlock_message) }

        // The callback is empty; only the stored password, checked at 469, shows that the change
        // took effect.
        activity.changePassword { }
        fill(ShadowDialog.getLatestDialog(), R.id.edtCurrentPass to "1234", R.id.editNewPassword to "5678", R.id.edtConfirmPassword to "5678", R.id.editHint to "more digits")
        assertTrue(PasswordRepository(activity).verifyPassword("5678"))
    }

    // The rules the jobs rest on.

    @Test
    fun checklistKeepsUncheckedItemsFirstOnlyWhenTheSettingIsOn() {
        // Finds the row by its shown text, because the order changes after every tick.
        fun tick(text: String) {
            row(shown().indexOf(text)).findViewById<View>(R.id.ivCheckList).performClick()
            idle(200)
        }
        // The setting is off here. The items, including the title line A, are checkable, and
        // ticking A leaves the order alone.
        open(checklist("A", "B", "C"))
        inEditor(3)
        tick("A")
        assertEquals(listOf("A", "B", "C"), shown())
        back()

        AppPreferences(activity).uncompletedChecklistAtTop = true
        open(checklist("D", "E", "F"))
        inEditor(3)
        // Ticking E moves it below F, giving D F E. Ticking D gives F D E, so checked items keep
        // their original order, D before E. Ticking E again unchecks it, and it goes back among
        // the unchecked, after F: F E D.
        tick("E")
        assertEquals(listOf("D", "F", "E"), shown())
        tick("D")
        assertEquals(listOf("F", "D", "E"), shown())
        tick("E")
        assertEquals(listOf("F", "E", "D"), shown())
    }

    @Test
    fun storedNoteIsTitledByItsFirstNonEmptyTextAndSavedOnceForOneChange() {
        // The first element is empty, so after the edit the title comes from the second line, "Oat
        // milk".
        val id = open(NoteEntity(elements = listOf(NoteElement(content = ""), NoteElement(content = "Milk")), updatedTime = 1L))
        inEditor(2)
        type(1, "Oat milk")
        find<View>(R.id.tvDone).performClick()
        idleUntil("saved") { stored(id)?.title == "Oat milk" }
        // The time of the save made by tvDone. Neither waiting nor leaving afterward may store the
        // note again.
        val saved = stored(id)!!.updatedTime
        idle(1000)
        back()
        idle(500)
        assertEquals(saved, stored(id)!!.updatedTime)
    }

    @Test
    fun lockedNoteOpensWithoutAskingOnlyWhileThePasswordIsOffOrJustEntered() {
        val repository = PasswordRepository(activity)
        repository.setPassword("1234", "digits")
        val note = NoteEntity(elements = listOf(NoteElement(content = "Key")), title = "Key", passwordRequire = true)
        open(note)
        // Cancelling the prompt keeps the editor closed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        idle()
        assertTrue(screen() !is NoteFragment)

        AppPreferences(activity).passwordEnabled = false
        // The count of dialogs shown so far. Neither later open may add a prompt.
        val shown = ShadowDialog.getShownDialogs().size
        open(note)
        inEditor(1)
        back()
        AppPreferences(activity).passwordEnabled = true
        // Just after the password counts as entered, a locked note opens without asking, even with
        // passwords on.
        repository.updateLastActive()
        open(note)
        inEditor(1)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun passwordDialogsRefuseEmptyFieldsAMissingHintAMismatchAndAWrongPassword() {
        val create = CreatePasswordDialog(activity).apply { show() }
        // An empty confirm field shows no error message.
        fill(create, R.id.edtPasscode to "1111", R.id.edtConfirmPassword to "", R.id.edtHint to "ones")
        assertNull(error(create))
        // Only the named fields change; the passcode 1111 stays from the previous fill.
        fill(create, R.id.edtConfirmPassword to "1111", R.id.edtHint to "")
        assertEquals(activity.getString(R.string.create_password_require_hint), error(create))
        fill(create, R.id.edtConfirmPassword to "1112", R.id.edtHint to "ones")
        assertEquals(activity.getString(R.string.password_and_confirm_does_not_match), error(create))
        assertFalse(PasswordRepository(activity).hasPassword())
        fill(create, R.id.edtConfirmPassword to "1111")
        assertEquals("ones", PasswordRepository(activity).getPasswordInfo()!!.passwordHint)

        activity.changePassword { }
        val change = ShadowDialog.getLatestDialog()
        fill(change, R.id.edtCurrentPass to "9999", R.id.editNewPassword to "2222", R.id.edtConfirmPassword to "2222", R.id.editHint to "twos")
        // A wrong current password shows an error that ends with the stored hint.
        assertEquals("The current password is wrong. Hint: ones", error(change))
        fill(change, R.id.edtCurrentPass to "1111", R.id.editHint to "")
        assertEquals(activity.getString(R.string.create_password_require_hint), error(change))
        fill(change, R.id.edtConfirmPassword to "2223", R.id.editHint to "twos")
        assertEquals(activity.getString(R.string.password_and_confirm_does_not_match), error(change))
        // None of the refused changes replaced the password.
        assertTrue(PasswordRepository(activity).verifyPassword("1111"))

        open(NoteEntity(elements = listOf(NoteElement(content = "Safe")), title = "Safe", passwordRequire = true))
        val enter = ShadowDialog.getLatestDialog()
        val hint = enter.findViewById<View>(R.id.tvHint)
        // An empty try and two wrong ones leave the hint hidden while an error shows. The next
        // wrong try, at 564, reveals \"Hint: ones\".
        fill(enter, R.id.edtPasscode to "")
        fill(enter, R.id.edtPasscode to "0")
        fill(enter, R.id.edtPasscode to "0")
        assertEquals(activity.getString(R.string.lock_note_title), enter.findViewById<TextView>(R.id.tvTitle).text)
        assertTrue(error(enter) != null && hint.visibility != View.VISIBLE)
        fill(enter, R.id.edtPasscode to "0")
        assertEquals("Hint: ones", (hint as TextView).text.toString())
        assertEquals(View.VISIBLE, hint.visibility)
    }
}
