/*
 * Loads one folder by id, then keeps its notes live and splits them into pinned and unpinned lists
 * for display. Construction starts loadFolder on an IO thread, and its result is set on
 * folderSource on the main thread. The mediator on allNotes reacts to that by calling loadNotes,
 * which subscribes to the repository's note stream. Every subscription goes into one
 * CompositeDisposable, which onCleared empties.
 */
package com.elroren.note.iphone.folderdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elroren.note.iphone.appearance.NotesRepository
import com.elroren.note.iphone.helper.LiveEvent
import com.elroren.note.iphone.helper.addTo
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FolderDetailViewModel(
        private val autoCreateNote: Boolean,
        private val folderId: Long,
        private val repository: NotesRepository,
) : ViewModel() {

  private val disposables = CompositeDisposable()

  /**
   * Emits the loaded folder only when autoCreateNote was requested; otherwise it never emits.
   */
  private val folderLiveData = LiveEvent<FolderEntity>()
  val folder: LiveData<FolderEntity>
    get() = folderLiveData

  private val _trashResult = LiveEvent<Boolean>()
  val trashResult : LiveData<Boolean> get() = _trashResult

  val folderSource : MutableLiveData<FolderEntity> = MutableLiveData()
  /**
   * Receives each raw note list through postValue from the IO thread, before the split happens.
   */
  val allNotes = MediatorLiveData<List<NoteEntity>>()

  private val _otherNotes = MediatorLiveData<List<NoteEntity>>()
  val otherNotes : LiveData<List<NoteEntity>> get() = _otherNotes
  private val _pinnedNotes = MediatorLiveData<List<NoteEntity>>()
  val pinnedNotes : LiveData<List<NoteEntity>> get() = _pinnedNotes

  init {
    // Each new folderSource value starts a new note subscription, so notes load only after the
    // folder itself has arrived.
    allNotes.addSource(folderSource) {
      loadNotes(it)
    }
    loadFolder()
  }

  private fun loadFolder() {
    Observable.fromCallable { repository.getFolder(folderId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                      folderSource.value = it!!
                      if (autoCreateNote) {
                        folderLiveData.value = it
                      }
                    },
                    {
                      it.printStackTrace()
                    }
            )
            .addTo(disposables)
  }

  private fun loadNotes(folder: FolderEntity?) {
    // If the folder or its id is null, 0 is queried instead.
    repository.observeNotesInFolder(folder?.id ?: 0)
            .doOnNext { allNotes.postValue(it) }
            .map { notes ->
              // Split the notes into pinned ones and the rest
              val pinned = mutableListOf<NoteEntity>()
              val others = mutableListOf<NoteEntity>()
              // Order is kept within each list. For example, [A pinned, B, C pinned] gives pinned
              // [A, C] and others [B].
              for (note in notes) {
                if (note.isPinned) {
                  pinned.add(note)
                  continue
                }
                others.add(note)
              }
              pinned to others
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                      // Both lists come from the same emission and are set one after the other on
                      // the main thread.
                      _pinnedNotes.value = it.first
                      _otherNotes.value = it.second
                    },
                    {
                      it.printStackTrace()
                    }
            )
            .addTo(disposables)
  }

  override fun onCleared() {
    super.onCleared()

    // Disposes every load and trash subscription, so none of them reports into this ViewModel
    // after it is cleared.
    disposables.clear()
  }

  fun trashNote(note: NoteEntity) {
    // Notes without an id are ignored, and trashResult does not emit.
    val id = note.id ?: return

    // The result arrives on the main thread, where trashResult carries the repository's Boolean.
    repository.trashNote(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    {
                      _trashResult.value = it
                    },
                    {
                      // On error, trashResult still emits, with false.
                      _trashResult.value = false
                    }
            )
            .addTo(disposables)
  }

}
