/*
 * Feeds the folder list screen from the notes repository through RxJava. loadFolders subscribes to
 * the folder stream on the io scheduler, keeps each raw batch in folders, turns it into rows with
 * note counts, and posts the rows to folderItems on the main thread. loadDeletedNotes posts
 * deleted notes to notes in the same way. All subscriptions share one CompositeDisposable, which
 * loadFolders clears and onCleared disposes, so loadDeletedNotes has to be called after
 * loadFolders or its subscription ends. On creation the stored last-opened folder id goes into
 * selectedFolderId unless it is -1.
 */
package com.elroren.note.iphone.folderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.helper.LiveEvent
import com.elroren.note.iphone.helper.addTo
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FolderListViewModel(
    private val noteRepository: NotesRepository,
    private val configurationRepository: AppPreferences
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val _folderItems = MutableLiveData<List<FolderItem>>()
    val folderItems: LiveData<List<FolderItem>> get() = _folderItems

    private val _notes = MutableLiveData<List<NoteEntity>>()
    val notes: LiveData<List<NoteEntity>> get() = _notes

    private val selectedFolderId = LiveEvent<Long>()

    /**
     * Replaced whole on each emission, so the main thread reads either the old or the new list.
     */
    @Volatile
    var folders: List<FolderEntity> = emptyList()
        private set

    init {
        val lastOpenedFolderId = configurationRepository.lastOpenedFolderId

        // A stored value of -1 leaves selectedFolderId without a value.
        if (lastOpenedFolderId != -1L) {
            selectedFolderId.value = lastOpenedFolderId
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, the set also disposes anything added to it later, so loads started after
        // clearing never deliver.
        compositeDisposable.dispose()
    }

    fun loadFolders() {
        // A new view loads both lists again, so the previous view's subscriptions end here.
        compositeDisposable.clear()
        // Besides the old folder subscription, this clear also ends a running loadDeletedNotes
        // subscription.
        val disposable = noteRepository
            .observeFolders()
            .doOnNext {
                // folders holds the latest batch only, in the order of the rows.
                folders = it
            }
            .map { folderEntities ->
                folderEntities.map {
                    // This runs on the io thread once per folder on every emission, and a folder
                    // with a null id is counted under id 0.
                    val numberOfNotes = noteRepository.countNotesInFolder(it.id ?: 0)
                    FolderItem.fromEntity(it, numberOfNotes)
                }.apply {
                    // The last folder in the list shows no divider
                    lastOrNull()?.isDividerVisible = false
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread, so setting value directly is allowed.
                _folderItems.value = it
            }, FolderErrorLogger)

        disposable.addTo(compositeDisposable)
    }

    /**
     * An error ends the folder stream: the trace is printed and folderItems keeps its last list.
     */
    private object FolderErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Publishes the notes in Recently deleted into notes.
     */
    fun loadDeletedNotes() {
        // This does not clear the set, so it adds to whatever loadFolders started.
        val disposable = noteRepository
            .getDeletedNotes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _notes.value = it
            }, DeletedNotesErrorLogger)

        disposable.addTo(compositeDisposable)
    }

    private object DeletedNotesErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
