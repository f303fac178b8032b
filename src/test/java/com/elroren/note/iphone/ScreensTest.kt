/*
 * Each test resets the database, stores notes through the DAO, starts MainActivity and clicks a
 * row of the folder list to reach the screen under test. It then checks what the screen shows and
 * what ends up stored. idle sleeps 20 ms so io threads can run, then advances the main looper by
 * 20 ms so posted work and animations move on. note gives each note a strictly larger updatedTime.
 * JUnit makes a new instance per test, so that counter restarts each time. The swipe buttons in
 * Recently deleted are built and tapped through the list's SwipeActionCallback rather than by
 * touch.
 */
package com.elroren.note.iphone

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.deleted.DeletedNotesViewModel
import com.elroren.note.iphone.helper.SwipeActionCallback
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteEntity
import com.suke.widget.SwitchButton
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Search, Settings and Recently deleted, driven from the folder list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensTest {
    /**
     * The application context exists before any activity is built, so notes and preferences can be
     * written before launch.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access.
     */
    private val db get() = NotesDatabase.getDatabase(app)

    /** Each test starts on a new, seeded database. */
    @Before
    fun newDatabase() = forgetDatabase()

    private fun idle() {
        // The real sleep gives io threads time to finish; the looper call only advances the paused
        // main clock.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * Every row must already be laid out, or the !! throws; the lists read here hold at most three
     * rows.
     */
    private fun rows(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }

    /**
     * Pre-incremented, so the first note gets 11, the next 12, and so on.
     */
    private var updated = 10L

    /** Stores a note; each one is newer than the one before. */
    private fun note(title: String?, vararg lines: String, deletedDate: Long = 0): Long =
        Single.fromCallable {
            // Runs on an io scheduler thread and blocks until the insert returns the new row id.
            db.notesDao().insertNote(
                NoteEntity(elements = lines.map { NoteElement(content = it) }, title = title, updatedTime = ++updated, deletedDate = deletedDate)
            )
        }.subscribeOn(Schedulers.io()).blockingGet()

    /** Starts the app and taps a row of the folder list (the interstitial stand-in closes at once). */
    private fun openFromFolderList(@IdRes row: Int, @IdRes screen: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list fills asynchronously, so the wait checks its text for the All notes row.
        idleUntil("folder list") { "All notes" in texts(activity.findViewById(R.id.rvFolder)) }
        activity.findViewById<View>(row).performClick()
        // Navigation is not immediate, so the destination is awaited, and then one more idle lets
        // posted work run.
        idleUntil("screen open") { activity.navController.currentDestination?.id == screen }
        idle()
        return activity
    }

    /** A finger tap on a switch, then its animation, at whose end the switch reports the change. */
    private fun tap(switch: SwitchButton) {
        // Down at (5, 5) and up 50 ms later at the same point make a tap with no movement.
        val time = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Twenty-five idles advance the looper by 500 ms, giving the switch animation time to end
        // and report.
        repeat(25) { idle() }
    }

    /** Waits until the count reads [n] and the list (filled asynchronously) holds as many rows. */
    private fun results(activity: MainActivity, n: Int): List<View> {
        // The count label and the adapter size must both match, since the list fills separately
        // from the label.
        val list = activity.findViewById<RecyclerView>(R.id.rvResult)
        idleUntil("$n results") { activity.findViewById<TextView>(R.id.tvResult).text == "$n results" && list.adapter!!.itemCount == n }
        return rows(list)
    }

    /**
     * Works on whatever dialog is latest, which must be showing. Each pair is a field id and its
     * text, and the button defaults to OK.
     */
    private fun dialog(vararg fields: Pair<Int, String>, button: Int = R.id.tvOk) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        fields.forEach { (id, text) -> dialog.findViewById<EditText>(id).setText(text) }
        dialog.findViewById<View>(button).performClick()
        idle()
    }

    // J15
    @Test
    fun searchListsMatchingNotesHighlightedWithACountClearsAndOpensOne() {
        // The title is also the first line; the keyword sits in the second line.
        note("Shopping", "Shopping", "Buy milk and bread today")
        // No title, so the note's text stands as its title in the results.
        val untitled = note(null, "bread recipe")
        val activity = openFromFolderList(R.id.rlSearch, R.id.searchNoteFragment)
        // With no keyword every note is listed, the one without a title too.
        results(activity, 3)

        // Upper-case BREAD still matches lower-case text.
        activity.findViewById<EditText>(R.id.edtSearch).setText("BREAD")
        val matches = results(activity, 2)
        val titles = matches.map { it.findViewById<TextView>(R.id.tvTitleNote).text as Spanned }
        // Each result shows its matching line. The untitled note, stored later, comes first, and
        // the other line is shown from " milk", without its start.
        assertEquals(listOf("bread recipe", " milk and bread today"), titles.map { it.toString() })
        // One colour span marks the keyword. Span 0 to 5 is bread in "bread recipe", and span 10
        // to 15 is bread in " milk and bread today", after the leading space and "milk and".
        assertEquals(listOf(0 to 5, 10 to 15), titles.map { title ->
            title.getSpans(0, title.length, ForegroundColorSpan::class.java).single().let { title.getSpanStart(it) to title.getSpanEnd(it) }
        })
        // The divider sits above each row, so only the first row hides it.
        assertEquals(listOf(View.GONE, View.VISIBLE), matches.map { it.findViewById<View>(R.id.divider).visibility })
        // The second row's divider sits at its top edge.
        assertEquals(0, matches[1].findViewById<View>(R.id.divider).top)

        val clear = activity.findViewById<View>(R.id.ivClear)
        // Clearing the keyword lists all three notes again and hides the clear button.
        clear.performClick()
        val all = results(activity, 3)
        assertEquals(View.GONE, clear.visibility)

        // The test expects the untitled note as the second row of the full list. Its id travels to
        // the note screen as the string argument noteId.
        all[1].performClick()
        idleUntil("note open") { activity.navController.currentDestination?.id == R.id.noteFragment }
        assertEquals(untitled.toString(), activity.navController.currentBackStackEntry!!.arguments!!.getString("noteId"))
    }

    @Test
    fun searchMatchesLineTextOnceANoteIgnoringTitles() {
        // eggs appears in two lines, yet the note gives a single result.
        note("Groceries", "Groceries", "eggs", "more eggs")
        // Here eggs is only in the title, which search ignores.
        note("eggs in the title only", "nothing")
        val activity = openFromFolderList(R.id.rlSearch, R.id.searchNoteFragment)
        val search = activity.findViewById<EditText>(R.id.edtSearch)
        results(activity, 3)

        search.setText("Eggs")
        // The row's first text is the first matching line, in its stored lower case.
        assertEquals("eggs", texts(results(activity, 1).single())[0])

        search.setText("zzz")
        // No match gives zero results.
        results(activity, 0)
    }

    // J16
    @Test
    fun settingsShowTheStoredValuesAndEachSwitchAndLinkActs() {
        // Stored before launch, so the screen shows these values when it opens.
        AppPreferences(app).apply { darkModeEnabled = true; dragDropNoteEnabled = true }
        // A stored password makes the lock switch start on.
        PasswordRepository(app).setPassword("1234", "digits")
        val activity = openFromFolderList(R.id.rlSettings, R.id.settingFragment)
        val switches = listOf(R.id.switchDarkMode, R.id.switchDragToMove, R.id.checkListDone, R.id.switchPassword)
            .map { activity.findViewById<SwitchButton>(it) }
        // Setting the stored values neither closes the screen nor asks for the password.
        assertEquals(listOf(true, true, false, true), switches.map { it.isChecked })
        // Nothing was shown while the stored values were applied.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(R.id.settingFragment, activity.navController.currentDestination?.id)
        // The change-password row shows while the lock is on.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlChangePassword).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nativeView).visibility)

        // Drag-to-move turns off and the checklist option turns on, and each is stored at once.
        tap(switches[1])
        tap(switches[2])
        assertFalse(AppPreferences(app).dragDropNoteEnabled)
        assertTrue(AppPreferences(app).uncompletedChecklistAtTop)

        // Each row starts one activity. For a chooser, the send or mail intent sits in
        // EXTRA_INTENT, so the action and scheme are read from it.
        val links = listOf(R.id.rlRateApp, R.id.rlUpdate, R.id.rlShare, R.id.rl_feedback, R.id.rlPrivacy).map { row ->
            activity.findViewById<View>(row).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            "${intent.action} ${(inner ?: intent).action} ${(inner ?: intent).data?.scheme}"
        }
        // Rate and update open a market link, share offers a send chooser with no data, feedback
        // offers a mailto chooser, and privacy opens an https page.
        assertEquals(listOf(
            "${Intent.ACTION_VIEW} ${Intent.ACTION_VIEW} market",
            "${Intent.ACTION_VIEW} ${Intent.ACTION_VIEW} market",
            "${Intent.ACTION_CHOOSER} ${Intent.ACTION_SEND} null",
            "${Intent.ACTION_CHOOSER} ${Intent.ACTION_SENDTO} mailto",
            "${Intent.ACTION_VIEW} ${Intent.ACTION_VIEW} https",
        ), links)

        // Dark mode is switched last. Turning it off is stored and sets the app-wide night mode to
        // off.
        tap(switches[0])
        assertFalse(AppPreferences(app).darkModeEnabled)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun passwordSwitchCreatesAsksForAndChangesThePassword() {
        val activity = openFromFolderList(R.id.rlSettings, R.id.settingFragment)
        val lock = activity.findViewById<SwitchButton>(R.id.switchPassword)
        val changeRow = activity.findViewById<View>(R.id.rlChangePassword)
        // No password is stored, so the lock starts off and the change row is hidden.
        assertFalse(lock.isChecked)
        assertEquals(View.GONE, changeRow.visibility)

        // No password yet: turning the lock on creates one, and it can then be changed.
        tap(lock)
        // Turning the lock on opens the create dialog: passcode, confirmation and hint.
        dialog(R.id.edtPasscode to "1111", R.id.edtConfirmPassword to "1111", R.id.edtHint to "ones")
        assertTrue(lock.isChecked)
        assertEquals(View.VISIBLE, changeRow.visibility)
        changeRow.performClick()
        // Changing the password takes the current one, the new one twice and a new hint.
        dialog(R.id.edtCurrentPass to "1111", R.id.editNewPassword to "2222", R.id.edtConfirmPassword to "2222", R.id.editHint to "twos")
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())

        // Turning it off asks for the password: Cancel keeps the lock on, the password turns it off.
        tap(lock)
        // Turning the lock off opens the password prompt, and Cancel is pressed instead.
        dialog(button = R.id.tvCancel)
        // More idles let the switch animate back on.
        repeat(25) { idle() }
        assertTrue(lock.isChecked)
        assertTrue(AppPreferences(app).passwordEnabled)
        tap(lock)
        // The current password, 2222 after the change, turns the lock off.
        dialog(R.id.edtPasscode to "2222")
        assertFalse(lock.isChecked)
        // resetLastActive is called before the unlock check.
        PasswordRepository(app).resetLastActive()
        // With the lock off, locked notes open without a prompt.
        assertTrue(PasswordRepository(app).isUnlocked())
    }

    // J17
    @Test
    fun recentlyDeletedListsDeletedNotesRestoresOneAndDeletesOneForGood() {
        // The two notes get deletion dates one and two minutes ago.
        val now = System.currentTimeMillis()
        val kept = note("Old list", "Old list", "second line", deletedDate = now - 60_000)
        val gone = note("Draft", "Draft", deletedDate = now - 120_000)
        val activity = openFromFolderList(R.id.rl_recent_deleted, R.id.deletedNoteFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_note)
        // Only the two deleted notes are listed; the seeded note is not deleted.
        idleUntil("deleted notes listed") { list.adapter!!.itemCount == 2 }
        val shown = rows(list).map { texts(it).take(2) }
        // The test expects Old list, deleted more recently, before Draft.
        assertEquals(listOf("Old list", "Draft"), shown.map { it[0] })
        // Each row's second text starts with "Deleted"; the list of texts serves as the failure
        // message.
        assertTrue(shown.toString(), shown.all { it[1].startsWith("Deleted ") })

        // The swipe buttons, as the list's swipe callback makes them: Delete, then Restore.
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        // The callback is read by reflection from ItemTouchHelper's private field.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as SwipeActionCallback
        // Builds the row's buttons and draws the chosen one into a 10 by 10 rectangle at the
        // origin so it has bounds. It then taps the centre at (5, 5).
        fun press(position: Int, button: Int) {
            val buttons = mutableListOf<SwipeActionCallback.SwipeButton>()
            swipe.populateButtons(list.findViewHolderForAdapterPosition(position)!!, buttons)
            buttons[button].draw(Canvas(), RectF(0f, 0f, 10f, 10f), position)
            buttons[button].handleTap(5f, 5f)
            idle()
        }
        // Wrapped in a list because a Single cannot emit null, and a removed note reads as null.
        fun stored(id: Long) = Single.fromCallable { listOf(db.notesDao().getNoteById(id)) }.subscribeOn(Schedulers.io()).blockingGet()[0]

        // Button 1, Restore, on the first row brings Old list back.
        press(0, 1)
        idleUntil("restored") { list.adapter!!.itemCount == 1 }
        // Restoring sets deletedDate back to 0.
        assertEquals(0L, stored(kept)!!.deletedDate)

        // Button 0, Delete, on the remaining Draft asks first.
        press(0, 0)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("This note will be deleted for good." in texts(confirm.window!!.decorView))
        // The negative button keeps the note.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // Asked again, the positive button removes it.
        press(0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("deleted for good") { list.adapter!!.itemCount == 0 }
        // The note is gone from the database, not just from the list.
        assertNull(stored(gone))
    }

    @Test
    fun leavingRecentlyDeletedWhileItsListIsStillMappedDoesNotCrash() {
        // A single deleted note, so the screen has a list to map.
        note("Draft", "Draft", deletedDate = System.currentTimeMillis())
        val activity = openFromFolderList(R.id.rl_recent_deleted, R.id.deletedNoteFragment)
        // The nav host's child manager holds only this screen.
        val deleted = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single()
        // The block pushes a deleted note built from the given lines into the view model's
        // deleted-notes LiveData. The test expects no throwables to be collected.
        assertEquals(emptyList<Throwable>(), crashesOfAListMappedAfterLeaving(deleted) { lines ->
            (ViewModelProvider(deleted)[DeletedNotesViewModel::class.java].getDeletedNotes() as MutableLiveData).value =
                listOf(NoteEntity(id = 9, elements = lines, deletedDate = 1L))
        })
    }
}
