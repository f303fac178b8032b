package com.elroren.note.iphone.data.local

import android.content.Context
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotesDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = NotesDatabase.getDatabase(context)
    private val repository = NotesRepository(database)

    /** Room refuses queries on the main thread, so direct DAO calls run on the io scheduler as in the app. */
    private fun <T : Any> io(call: () -> T?): T? = Maybe.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet()

    private fun <T : Any> Observable<T>.first(): T = timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun newDatabaseHoldsAllNotesFolderWithTheExampleNote() {
        // The seed is written on another thread once the database is created, so the streams are
        // read until it shows.
        val folders = repository.observeFolders().filter { list -> list.any { it.id == 0L } }.first()
        assertEquals("All notes", folders.single { it.id == 0L }.name)
        val notes = repository.observeNotesInFolder(0).filter { list -> list.any { it.id == 0L } }.first()
        val note = notes.single { it.id == 0L }
        assertEquals("Example note project", note.title)
        assertEquals("All notes", note.folderName)
        assertEquals("Hire contractor", note.elements.last().content)
        assertTrue(note.elements.last().isChecked)
    }

    @Test
    fun noteIsTrashedRestoredAndDeletedForGood() {
        val note = NoteEntity(elements = listOf(NoteElement(content = "Milk")), title = "Milk", updatedTime = 5L)
        val id = io { database.notesDao().insertNote(note) }!!
        fun inFolder() = repository.observeNotesInFolder(0).first().map { it.id }
        fun inTrash() = repository.getDeletedNotes().first().map { it.id }
        assertTrue(id in inFolder())

        assertTrue(repository.trashNote(id).subscribeOn(Schedulers.io()).first())
        assertFalse(id in inFolder())
        assertEquals(listOf(id), inTrash())

        assertTrue(repository.restoreNote(id).subscribeOn(Schedulers.io()).first())
        assertTrue(id in inFolder())
        assertEquals(emptyList<Long>(), inTrash())

        assertTrue(repository.deleteNote(id).subscribeOn(Schedulers.io()).first())
        assertNull(io { database.notesDao().getNoteById(id) })
        assertFalse(repository.trashNote(id).subscribeOn(Schedulers.io()).first())
    }

    @Test
    fun folderIsSavedFoundByNameRenamedAndDeleted() {
        val dao = database.folderDao()
        val id = io { dao.insertFolder(FolderEntity(name = "Work", updatedTime = 1L)) }!!
        assertEquals(id, io { dao.getFolderByName("Work") }?.id)

        io { dao.insertFolder(FolderEntity(id = id, name = "Home", updatedTime = 2L)) }
        assertNull(io { dao.getFolderByName("Work") })
        assertEquals("Home", io { dao.getFolderById(id) }?.name)

        io { dao.deleteFolder(FolderEntity(id = id)) }
        assertNull(io { dao.getFolderById(id) })
    }
}
