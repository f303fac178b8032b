/*
 * Keeps the notes from NotesRepository.getDeletedNotes in LiveData and passes single-note deletes
 * on to the repository. The init block subscribes once, doing the work on the io scheduler and
 * posting each emitted list on the main thread. deleteNote follows the same threading but ignores
 * both its Boolean result and any error. All subscriptions go into one CompositeDisposable, which
 * onCleared disposes.
 */
package com.elroren.note.iphone.deleted

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.helper.addTo
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DeletedNotesViewModel(
    private val noteRepository: NotesRepository
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val deletedNotes: MediatorLiveData<List<NoteEntity>> = MediatorLiveData()

    init {
        noteRepository.getDeletedNotes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notes -> deletedNotes.value = notes }, DeletedNotesErrorLogger)
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun deleteNote(noteId: Long) {
        noteRepository.deleteNote(noteId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeleteSuccessIgnorer, DeleteErrorIgnorer)
            .addTo(disposables)
    }

    /**
     * Returns the mutable MediatorLiveData typed as read-only LiveData; its value stays null until
     * the repository first emits.
     */
    fun getDeletedNotes(): LiveData<List<NoteEntity>> {
        return deletedNotes
    }

    private object DeleteSuccessIgnorer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {}
    }

    private object DeleteErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {}
    }

    /**
     * Under Rx rules an error ends the stream, so after this logs the trace deletedNotes gets no
     * further updates.
     */
    private object DeletedNotesErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            t?.printStackTrace()
        }
    }
}
