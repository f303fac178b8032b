/*
 * Room database for notes and folders at schema version 2, storing each note's element list
 * through ElementConverter. getDatabase lazily builds one instance per process, registers the 1→2
 * migration and a creation callback, and turns on write-ahead logging. When Room creates the file
 * fresh, the callback starts a one-off background thread. That thread inserts a default folder and
 * an example note in a single transaction. The seed task reaches the database through the
 * companion's db field, not through the SupportSQLiteDatabase handed to onCreate.
 */
package com.elroren.note.iphone.data.local

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.model.NoteTextStyle
import com.elroren.note.iphone.model.TextAttr
import java.util.concurrent.Executors

@Keep
@Database(
    entities = [NoteEntity::class, FolderEntity::class],
    version = 2,
    exportSchema = false
)
/**
 * Every List<NoteElement> column is read and written through ElementConverter's JSON methods.
 */
@TypeConverters(ElementConverter::class)
abstract class NotesDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of both DAO accessors.
     */
    abstract fun notesDao(): NotesDao
    abstract fun folderDao(): FolderDao


    companion object {

        @Volatile
        private var db: NotesDatabase? = null

        /**
         * Uses applicationContext, so the long-lived singleton does not hold on to an Activity
         * passed in as context.
         */
        fun getDatabase(context: Context): NotesDatabase {
            // The outer check avoids taking the lock on every call once the instance exists.
            if (db == null) {
                synchronized(NotesDatabase::class) {
                    // The inner check stops a thread that waited on the lock from building a
                    // second instance after the first thread finished.
                    if (db == null) {

                        val builder = Room.databaseBuilder(
                            context.applicationContext,
                            NotesDatabase::class.java,
                            "new_notes.db"
                        )

                        // Add migrations
                        builder.addMigrations(MIGRATION_1_2)

                        // Add callback
                        builder.addCallback(SeedCallback(context))

                        // Room opens the file lazily, so onCreate and the seed fire on first
                        // access, not here.
                        db = builder.build()
                        // Write-ahead logging lets reads proceed while another connection is
                        // writing.
                        db!!.openHelper.setWriteAheadLoggingEnabled(true)
                    }
                }
            }
            return db!!
        }

        // Migration 1 -> 2: add deletedDate column
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The DEFAULT 0 gives every existing row deletedDate 0, so upgraded notes count as
                // live under the NotesDao filters.
                database.execSQL("ALTER TABLE 'new_notes' ADD COLUMN 'deletedDate' INTEGER NOT NULL DEFAULT 0")
            }
        }

        private class SeedCallback(private val context: Context) : RoomDatabase.Callback() {
            /**
             * onCreate runs only when the file is created fresh, not on a migration from version
             * 1, so upgraded installs get no seed data.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // Seeding is handed to another thread instead of writing through the db parameter
                // here.
                scheduleSeed(context)
            }
        }

        private fun scheduleSeed(context: Context) {
            // A new single-thread executor is made for each call and is used for just one task.
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.execute(SeedTask(context))
            // The seed still runs; the thread ends after it.
            executor.shutdown()
        }

        private class SeedTask(
            private val context: Context
        ) : Runnable {
            // One transaction, so the folder list first counts "All notes" with its example note.
            override fun run() = db!!.runInTransaction(Runnable {

                //Creating the default "All notes" folder
                val allNotesFolder = FolderEntity(
                    name = context.resources.getString(R.string.all_notes),
                    id = 0,
                    updatedTime = System.currentTimeMillis()
                )
                // The folder is built with id 0 and written with REPLACE.
                db!!.folderDao().insertFolder(allNotesFolder)

                //Adding the example note
                val sampleNote = buildExampleNote(context)
                // Both inserts run inside the runInTransaction block started in run, so they
                // commit together or not at all.
                db!!.notesDao().insertNote(sampleNote)
            })
        }

        private fun buildExampleNote(context: Context): NoteEntity {

            // Handle list
            val style = NoteTextStyle.BODY
            // The bullets are literal "•" characters in the content text, not list formatting.
            val listElement: List<NoteElement> = listOf(
                NoteElement(
                    content = "Example note project",
                    textAttr = TextAttr(style = NoteTextStyle.TITLE, isBold = true)
                ),
                NoteElement(
                    content = "• Project timeline: 4 months",
                    textAttr = TextAttr()
                ),
                NoteElement(
                    content = "• Start: January",
                    textAttr = TextAttr()
                ),
                NoteElement(
                    content = "• Start: Research product",
                    textAttr = TextAttr()
                ),
                NoteElement(
                    content = "• Budget: Research product",
                    textAttr = TextAttr()
                ),
                NoteElement(
                    content = "",
                    textAttr = TextAttr()
                ),
                NoteElement(
                    content = "Todo: ",
                    textAttr = TextAttr(style = NoteTextStyle.SUB_HEAD, isBold = true)
                ),
                NoteElement(
                    content = "Purchase supplies (lighting, tile, etc) ", textAttr = TextAttr(
                        style = style
                    ),
                    checkable = true
                ),
                NoteElement(
                    content = "Finalize design ", textAttr = TextAttr(
                        style = style
                    ),
                    checkable = true
                ),
                NoteElement(
                    content = "Move item to storage ", textAttr = TextAttr(
                        style = style
                    ),
                    checkable = true
                ),
                NoteElement(
                    content = "Hire contractor", textAttr = TextAttr(
                        style = style
                    ),
                    checkable = true,
                    isChecked = true
                ),
            )
            // Construct the NoteEntity
            return NoteEntity(
                id = 0L,
                elements = listElement,
                title = "Example note project",
                updatedTime = System.currentTimeMillis()
            )

        }
    }

}
