package com.elroren.note.iphone.data.local

import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotesDatabaseTest {

    /** A false answer is what the folder screen shows as "An error occurred" after a swipe. */
    @Test
    fun aNoteThatIsGoneIsNeitherTrashedRestoredNorDeleted() {
        val repository = NotesRepository(NotesDatabase.getDatabase(RuntimeEnvironment.getApplication()))
        for (action in listOf(repository::trashNote, repository::restoreNote, repository::deleteNote)) {
            assertFalse(action(404L).subscribeOn(Schedulers.io()).blockingFirst())
        }
    }

    /** A line left empty, as a new line starts, is shared as an empty line. */
    @Test
    fun aLineWithoutContentIsSharedAsAnEmptyLine() {
        val note = NoteEntity(elements = listOf(NoteElement(content = "Milk"), NoteElement(), NoteElement(content = "eggs", checkable = true)))
        assertEquals("Milk\n\n☐ eggs\n", note.sharedText)
    }
}
