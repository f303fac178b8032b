/*
 * Turns the folder stream from folderDao.observeAllFolders into MoveFolderItem rows for the folder
 * picker. The note's current folder is marked unselectable, and the last row has its divider
 * hidden. Each emission is first stored raw in folders, then mapped and posted to folderItems on
 * the main thread. folders is volatile because the io thread writes it while the UI reads it
 * through getFolders to map a tapped id back to its entity.
 */
package com.elroren.note.iphone.movefolder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elroren.note.iphone.data.local.FolderDao
import com.elroren.note.iphone.helper.addTo
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ChooseFolderViewModel(
    private val note: NoteEntity,
    private val folderDao: FolderDao
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    @Volatile
    private var folders: List<FolderEntity> = emptyList()
    private val folderItems: MutableLiveData<List<MoveFolderItem>> = MutableLiveData()

    init {
        folderDao.observeAllFolders()
            .doOnNext { list -> folders = list }
            .map { list ->
                return@map list.map {
                    val folderId = it.id
                    val folderName = it.name ?: ""
                    // Example with note.idFolder 3: folder 3 is unselectable, folder 5 is
                    // selectable, and a folder with a null id is selectable.
                    val selectable = folderId == null || folderId != note.idFolder
                    MoveFolderItem(folderId, folderName, selectable)
                }.also { it.lastOrNull()?.dividerVisible = false }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ folderItems.value = it }, ChooseFolderErrorLogger)
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the subscription but leaves the container usable, unlike dispose.
        disposables.clear()
    }

    fun getFolderItems(): LiveData<List<MoveFolderItem>> {
        return folderItems
    }

    fun getFolders(): List<FolderEntity> {
        return folders
    }

    private object ChooseFolderErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            t?.printStackTrace()
        }
    }
}
