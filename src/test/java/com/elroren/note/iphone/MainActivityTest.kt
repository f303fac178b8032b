/*
 * Robolectric UI tests that launch MainActivity and drive the folder list, folder detail and note
 * editor with clicks, swipes, dialogs and back presses. They check screen text, destinations,
 * toasts and stored results. start runs before each test and calls forgetDatabase and forgetAds
 * before the activity is built; tearDown calls forgetDatabase again. rows reads each list as the
 * texts of its rows, and the wait helpers idle until those texts match. Expected rows start from
 * seeded content: an All notes folder with a count of 1, holding a note titled Example note
 * project.
 */
package com.elroren.note.iphone

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.dialog.CreateFolderDialog
import com.elroren.note.iphone.dialog.RenameFolderDialog
import com.elroren.note.iphone.folderdetail.FolderDetailViewModel
import com.elroren.note.iphone.helper.SwipeActionCallback
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Native graphics mode makes drawing onto bitmaps produce real pixels. The qualifiers fix a 360 by
 * 640 dp screen at xhdpi (2 px per dp), about 720 px wide, which the swipe button offsets are
 * measured against.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    /**
     * Set in start; every helper reads views through it.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter rather than a stored value, so the database is looked up only after start has
     * assigned activity.
     */
    private val db get() = NotesDatabase.getDatabase(activity)

    /** Each test starts the app on a new database, seeded afresh. */
    @After
    fun tearDown() = forgetDatabase()

    /**
     * The reset must come before buildActivity. Its setup() takes the activity through create,
     * start and resume, and the activity can read the database at once.
     */
    @Before
    fun start() {
        forgetDatabase()
        forgetAds()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The texts of each row of a list, in adapter order (null for a row not laid out yet; none before the list shows). */
    private fun rows(id: Int): List<List<String>?> = activity.findViewById<RecyclerView>(id)?.let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts) }
    }.orEmpty()

    /**
     * Each expected list holds a folder row's texts, name then note count. Comparing as sets
     * ignores row order, and a row not yet laid out appears as null and keeps the wait going.
     */
    private fun waitForFolders(vararg expected: List<String>) =
        idleUntil(rows(R.id.rvFolder)) { rows(R.id.rvFolder).toSet() == expected.toSet() }

    /**
     * Waits for a row whose first text is the name, then clicks the holder at that row's adapter
     * position.
     */
    private fun tapFolder(name: String) {
        idleUntil(name) { rows(R.id.rvFolder).any { it?.first() == name } }
        val rv = view<RecyclerView>(R.id.rvFolder)
        rv.findViewHolderForAdapterPosition(rows(R.id.rvFolder).indexOfFirst { it?.first() == name })!!.itemView.performClick()
    }

    /**
     * tapFolder returns as soon as the click is made; the folder counts as open only once a view
     * with id rv_note is in the hierarchy.
     */
    private fun openFolder(name: String) {
        tapFolder(name)
        idleUntil(name) { activity.findViewById<View>(R.id.rv_note) != null }
    }

    /**
     * Null when the controller has no current destination.
     */
    private fun destination() = activity.navController.currentDestination?.id

    /**
     * Swipes a row open as ItemTouchHelper does (its callback draws the buttons and is told of the
     * swipe), then taps the button at [index], counted from the right edge.
     */
    private fun swipeAndTap(listId: Int, name: String, index: Int) {
        idleUntil(name) { rows(listId).any { it?.first() == name } }
        val rv = view<RecyclerView>(listId)
        // Relies on the ItemTouchHelper being the list's first item decoration, which is how an
        // attached helper registers itself.
        val helper = rv.getItemDecorationAt(0) as ItemTouchHelper
        // The callback sits in a private field of ItemTouchHelper, so it is read by reflection,
        // and it must be a SwipeActionCallback.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as SwipeActionCallback
        val row = rv.findViewHolderForAdapterPosition(rows(listId).indexOfFirst { it?.first() == name })!!
        val canvas = Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888))
        // A dX of minus the list width draws the row fully swiped left, with the touch still
        // active, so the callback lays out its buttons.
        callback.onChildDraw(canvas, rv, row, -rv.width.toFloat(), 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        callback.onSwiped(row, ItemTouchHelper.LEFT)
        // Each button is 250 px wide.
        val at = IntArray(2).also { rv.getLocationInWindow(it) }
        // Buttons are counted from the row's right edge, and 125 px is half a button. For a right
        // edge at 720 px, index 0 taps x = 595 and index 1 taps x = 345, plus the list's window
        // offset.
        val x = at[0] + row.itemView.right - 250f * index - 125f
        // Vertical centre of the row, in window coordinates.
        val y = at[1] + row.itemView.top + row.itemView.height / 2f
        // Down and up share one time and one point, so the pair reads as a tap and not a drag.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sent through the window's decor view, so the events take the same route as a real
            // touch.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // A single tap is confirmed once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Only the most recent dialog is checked, and the wait ends when it is of type T and showing.
     * The reified type makes the is-check possible at run time.
     */
    private inline fun <reified T : Dialog> dialog(): T {
        idleUntil(T::class) { ShadowDialog.getLatestDialog().let { it is T && it.isShowing } }
        return ShadowDialog.getLatestDialog() as T
    }

    /**
     * Both folder dialogs use the same ids for the name field and the OK button.
     */
    private fun Dialog.enter(name: String) {
        findViewById<EditText>(R.id.edtFolder).setText(name)
        findViewById<View>(R.id.tvOk).performClick()
    }

    /**
     * Resetting first keeps an older toast from satisfying the wait. The toast text is a
     * CharSequence, hence the toString.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        idleUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * The folder list is the first screen, and it shows All notes with its one seeded note.
     */
    @Test
    fun startOpensTheFolderListWithAllNotes() {
        waitForFolders(listOf("All notes", "1"))
        // Nothing is deleted yet, so the Recently deleted row is hidden.
        assertEquals(View.GONE, view<View>(R.id.rl_recent_deleted).visibility)

        // Renders the whole window into a bitmap the size of the decor view and saves it as a PNG.
        // The target directory must exist, or opening the file throws.
        val screen = activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A note typed in the editor raises the folder's count from 1 to 2 once the editor is left.
     */
    @Test
    fun folderCountFollowsANoteWrittenInTheEditor() {
        waitForFolders(listOf("All notes", "1"))
        view<View>(R.id.ivAddNote).performClick()
        // Waits for the editor's list to hold two rows; a row without a holder would make the !!
        // below throw.
        idleUntil("editor") { rows(R.id.rvNote).size == 2 }
        view<RecyclerView>(R.id.rvNote).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edtText).apply {
            // Focus is given before the text is set, as it would be when a user types.
            requestFocus()
            setText("Milk")
        }
        // The first back leaves the editor for the folder detail; the second returns to the folder
        // list.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("saved") { destination() == R.id.newFolderDetailFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForFolders(listOf("All notes", "2"))
    }

    /**
     * A new folder starts with a count of 0 and sits beside All notes.
     */
    @Test
    fun createFolder() {
        waitForFolders(listOf("All notes", "1"))
        view<View>(R.id.ivAddFolder).performClick()
        val dialog = dialog<CreateFolderDialog>()
        dialog.enter("Work")
        // The dialog must close before the list is checked.
        idleUntil("dismissed") { !dialog.isShowing }
        waitForFolders(listOf("All notes", "1"), listOf("Work", "0"))
    }

    /**
     * Index 1 is the second button from the right, which opens the rename dialog.
     */
    @Test
    fun renameFolderBySwipe() {
        swipeAndTap(R.id.rvFolder, "All notes", 1)
        val dialog = dialog<RenameFolderDialog>()
        // The rename field starts with the folder's current name.
        assertEquals("All notes", dialog.findViewById<EditText>(R.id.edtFolder).text.toString())
        dialog.enter("Home")
        idleUntil("dismissed") { !dialog.isShowing }
        waitForFolders(listOf("Home", "1"))
    }

    /**
     * Both dialogs refuse an empty name and a name another folder already has. They stay open in
     * both cases and show a toast for a taken name.
     */
    @Test
    fun folderNamesThatAreEmptyOrTakenAreRefused() {
        // Work is stored directly in the database, so its count is 0.
        io { db.folderDao().insertFolder(FolderEntity(name = "Work", updatedTime = 1L)) }
        waitForFolders(listOf("All notes", "1"), listOf("Work", "0"))
        view<View>(R.id.ivAddFolder).performClick()
        val create = dialog<CreateFolderDialog>()
        // An empty name leaves the dialog open, and no toast is awaited.
        create.enter("")
        assertTrue(create.isShowing)
        assertEquals("A folder named Work already exists", toastAfter { create.enter("Work") })
        assertTrue(create.isShowing)
        // Cancel closes the create dialog before the rename dialog is tried.
        create.findViewById<View>(R.id.tvCancel).performClick()

        swipeAndTap(R.id.rvFolder, "Work", 1)
        val rename = dialog<RenameFolderDialog>()
        rename.enter("")
        assertTrue(rename.isShowing)
        assertEquals("A folder named All notes already exists", toastAfter { rename.enter("All notes") })
        assertTrue(rename.isShowing)
        // Its own name closes the dialog and changes nothing.
        rename.enter("Work")
        idleUntil("dismissed") { !rename.isShowing }
        // The unchanged list shows that the rename stored nothing.
        waitForFolders(listOf("All notes", "1"), listOf("Work", "0"))
    }

    /**
     * Work is opened once so that it becomes the last opened folder before it is deleted.
     */
    @Test
    fun deleteFolderBySwipeAfterConfirming() {
        waitForFolders(listOf("All notes", "1"))
        io { db.folderDao().insertFolder(FolderEntity(name = "Work", updatedTime = 1L)) }
        openFolder("Work")
        activity.onBackPressedDispatcher.onBackPressed()
        // Index 0 is the rightmost button, delete, which asks for confirmation.
        swipeAndTap(R.id.rvFolder, "Work", 0)
        val confirm = dialog<AlertDialog>()
        assertEquals("Delete the folder Work?", confirm.findViewById<TextView>(R.id.delete_note_description)!!.text.toString())
        // The positive button confirms, and Work leaves the list.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForFolders(listOf("All notes", "1"))

        // The deleted folder was the last one opened: a new note goes to All notes.
        view<View>(R.id.ivAddNote).performClick()
        // Until the editor shows, findViewById gives null and the safe call turns it into the
        // string "null", so the wait keeps going. Once the editor shows, its back label names the
        // folder the note is created in.
        idleUntil("editor in All notes") { activity.findViewById<TextView>(R.id.tvBack_note)?.text.toString() == "All notes" }
    }

    /**
     * The first tap on a folder shows the preloaded interstitial and navigates only after the ad
     * is dismissed. The next tap, made within the interval, opens the folder at once.
     */
    @Test
    fun folderTapShowsTheInterstitialFirstAndOpensAtOnceWithinTheInterval() {
        // Counts the log entries under that tag whose message reports a load.
        fun loads() = ShadowLog.getLogsForTag("THPreloadInterstitial").count { it.msg == "on Ad loadedfull_note_view_click" }
        idleUntil("preloaded at the start") { loads() == 1 }
        tapFolder("All notes")
        // While the ad shows, the app stays on the folder list.
        assertEquals("the ad is showing", R.id.newFolderListFragment, destination())
        idleUntil("opened once the ad is dismissed") { destination() == R.id.newFolderDetailFragment }

        // A second load is awaited before the next tap.
        idleUntil("loaded again") { loads() == 2 }
        activity.onBackPressedDispatcher.onBackPressed()
        tapFolder("All notes")
        // The second tap navigates at once, with no ad in between.
        assertEquals(R.id.newFolderDetailFragment, destination())
    }

    @Test
    fun openFolderShowsPinnedSectionNotesAndCount() {
        // A pinned note is stored beside the seeded one.
        io { db.notesDao().insertNote(NoteEntity(elements = listOf(NoteElement(content = "Milk")), title = "Milk", isPinned = true)) }
        openFolder("All notes")
        // Pinned notes have their own list, apart from the others.
        idleUntil("lists") { rows(R.id.rv_note_pin).map { it?.first() } == listOf("Milk") }
        idleUntil("others") { rows(R.id.rv_note).map { it?.first() } == listOf("Example note project") }
        // The count covers both lists: one pinned note plus one other.
        assertEquals("2 notes", view<TextView>(R.id.tvNoteSize).text.toString())
        // The pin toggle hides the pinned list, and a second tap shows it again.
        view<View>(R.id.ivShowPin).performClick()
        assertEquals(View.GONE, view<View>(R.id.rv_note_pin).visibility)
        view<View>(R.id.ivShowPin).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.rv_note_pin).visibility)
    }

    @Test
    fun leavingAFolderWhileItsListIsStillMappedDoesNotCrash() {
        openFolder("All notes")
        // The nav host's child manager holds only the current screen, the folder detail. single()
        // finds it and throws for any other count.
        val folder = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()
        // The block writes a note built from the given lines straight into the view model's
        // otherNotes, cast to MutableLiveData so its value can be set. The test expects no
        // throwables to be collected.
        assertEquals(emptyList<Throwable>(), crashesOfAListMappedAfterLeaving(folder) { lines ->
            (ViewModelProvider(folder)[FolderDetailViewModel::class.java].otherNotes as MutableLiveData).value = listOf(NoteEntity(id = 9, elements = lines))
        })
    }

    @Test
    fun swipeNoteToPinUnpinAndMoveToRecentlyDeleted() {
        openFolder("All notes")
        // Index 1 on an unpinned row pins it.
        swipeAndTap(R.id.rv_note, "Example note project", 1)
        // Pinning moves the row from the other list to the pinned list.
        idleUntil("pinned") { rows(R.id.rv_note_pin).map { it?.first() } == listOf("Example note project") && rows(R.id.rv_note).isEmpty() }
        // The pinned section shows once a pinned note exists.
        assertEquals(View.VISIBLE, view<View>(R.id.llPinNote).visibility)

        // The same button on a pinned row unpins it.
        swipeAndTap(R.id.rv_note_pin, "Example note project", 1)
        idleUntil("unpinned") { rows(R.id.rv_note_pin).isEmpty() && rows(R.id.rv_note).map { it?.first() } == listOf("Example note project") }

        // Index 0 moves the note to Recently deleted and shows a toast.
        assertEquals("Note moved to Recently Deleted", toastAfter { swipeAndTap(R.id.rv_note, "Example note project", 0) })
        // With the folder empty, the count label reads No notes.
        idleUntil("trashed") { rows(R.id.rv_note).isEmpty() && view<TextView>(R.id.tvNoteSize).text.toString() == "No notes" }

        // Back on the list, a folder counts only the notes it lists.
        activity.onBackPressedDispatcher.onBackPressed()
        // The trashed note no longer counts toward All notes.
        waitForFolders(listOf("All notes", "0"))
        // The Recently deleted row appears once a note is deleted, and it carries a count of 1.
        idleUntil("deleted row") { activity.findViewById<View>(R.id.rl_recent_deleted)?.visibility == View.VISIBLE }
        assertEquals("1", view<TextView>(R.id.folderSize).text.toString())
    }

    /**
     * Back on the first screen asks before leaving; the activity finishes only after the positive
     * button.
     */
    @Test
    fun backOnTheFolderListAsksToExit() {
        waitForFolders(listOf("All notes", "1"))
        activity.onBackPressedDispatcher.onBackPressed()
        val exit = dialog<AlertDialog>()
        assertFalse(activity.isFinishing)
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil("finished") { activity.isFinishing }
    }
}
