/*
 * Backs the note search screen by loading all notes once, pairing them with a live folder lookup
 * and keeping them in an in-memory cache. Keywords from search() become SearchNoteItem rows
 * published through getResults(). Each folder emission replaces the folder map and the cache, then
 * pushes an empty keyword, which lists every note. Typed keywords pass a 300 ms debounce and a
 * duplicate filter before filter() builds rows on the main thread, so the cache and the LiveData
 * are only written there. Both subscriptions share one CompositeDisposable that is cleared in
 * onCleared.
 */
package com.elroren.note.iphone.search

import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elroren.note.iphone.data.local.FolderDao
import com.elroren.note.iphone.data.local.NotesDao
import com.elroren.note.iphone.helper.addTo
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchViewModel(
    private val context: Application,
    private val notesDao: NotesDao,
    private val folderDao: FolderDao
) : AndroidViewModel(context) {
    private val disposables = CompositeDisposable()
    /**
     * Carries keywords from search() and from the reload step in loadNotes into the debounced
     * pipeline built by observeSearchInput.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Filled by loadNotes and read by filter, and both run on the main thread.
     */
    private val notesCache = mutableListOf<NoteEntity>()
    private val loadingData = MutableLiveData<Boolean>()
    private val resultsData = MutableLiveData<List<SearchNoteItem>>()

    /**
     * Stays null until the first combined emission, and while it is null every row gets an empty
     * folder name.
     */
    private var folderMap: HashMap<Long, FolderEntity>? = null

    init {
        loadNotes()
        observeSearchInput()
    }

    private fun loadNotes() {
        // The notes query runs once per subscription, while the folder stream can emit again and
        // again, so each folder emission is paired with that same notes list.
        Observable.combineLatest(
            Observable.fromCallable { notesDao.getAllNotesDesc() },
            folderDao.observeAllFolders().map(FolderMapper),
            BiFunction<List<NoteEntity>, HashMap<Long, FolderEntity>, Pair<List<NoteEntity>, HashMap<Long, FolderEntity>>> { notes, folders ->
                notes to folders
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (notes, map) ->
                loadingData.value = false
                folderMap = map
                notesCache.clear()
                notesCache.addAll(notes)
                // An empty keyword makes filter list every cached note once the debounce has
                // passed.
                searchSubject.onNext("")
            }, { it.printStackTrace() })
            .addTo(disposables)
    }

    private fun observeSearchInput() {
        // Only a keyword that stays unchanged for 300 ms reaches filter, and a keyword equal to
        // the one before it is dropped.
        searchSubject.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::filter) { it.printStackTrace() }
            .addTo(disposables)
    }

    /**
     * An empty keyword maps every cached note to a row titled with the note title. Any other
     * keyword gives each note at most one row, built from its first element whose content contains
     * the keyword, ignoring case, and titled with a highlighted excerpt.
     */
    private fun filter(keyWord: String) {
        val items = if (keyWord.isEmpty()) {
            notesCache.map {
                // The preview is the first image element with non-empty content, or null if there
                // is none.
                val imageUrl = it.elements.firstOrNull { element ->
                    element.noteType == NoteElementType.IMAGE
                            && !element.content.isNullOrEmpty()
                }?.content
                SearchNoteItem(
                    noteId = it.id,
                    title = SpannableString(it.title ?: ""),
                    subTitle = DateUtils.getRelativeTimeSpanString(
                        it.updatedTime,
                        System.currentTimeMillis(),
                        0L,
                        DateUtils.FORMAT_ABBREV_ALL
                    ).toString(),
                    folderName = folderMap?.get(it.idFolder)?.name ?: "",
                    previewImage = imageUrl,
                    isLock = it.isLock
                )
            }
        } else {
            val list = mutableListOf<SearchNoteItem>()
            notesCache.forEach { note ->
                for (line in note.elements) {
                    val content = line.content ?: ""
                    if (content.lowercase().contains(keyWord.lowercase())) {
                        val index = content.lowercase().indexOf(keyWord.lowercase())
                        // For content "The quick brown fox" and keyword "BROWN", index is 10 and
                        // the excerpt starts as "brown fox". Since 10 is not below 10, it gains
                        // "The quick " in front, which gives back the whole string.
                        var partContent = content.substring(index, content.length)
                        // Keep up to 10 characters of context before the match
                        partContent = if (index < 10) {
                            content.substring(0, index) + partContent
                        } else {
                            content.substring(index - 10, index) + partContent
                        }
                        val spannableString = SpannableString(partContent)
                        // The colored span covers the match inside the excerpt, which is 10 to 15
                        // in the example above.
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.main_color
                                )
                            ), partContent.lowercase().indexOf(keyWord.lowercase()),
                            partContent.lowercase().indexOf(keyWord.lowercase()) + keyWord.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val imageUrl = note.elements.firstOrNull { element ->
                            element.noteType == NoteElementType.IMAGE
                                    && !element.content.isNullOrEmpty()
                        }?.content
                        val searchItem = SearchNoteItem(
                            noteId = note.id,
                            title = spannableString,
                            subTitle = DateUtils.getRelativeTimeSpanString(
                                note.updatedTime,
                                System.currentTimeMillis(),
                                0L,
                                DateUtils.FORMAT_ABBREV_ALL
                            ).toString(),
                            folderName = folderMap?.get(note.idFolder)?.name ?: "",
                            previewImage = imageUrl,
                            isLock = note.isLock
                        )
                        list.add(searchItem)
                        // Stops at the first matching element, so a note appears only once.
                        break
                    }
                }
            }
            list
        }
        // Hides the divider on the first row, changing that item in place because dividerVisible
        // is a var.
        items.firstOrNull()?.dividerVisible = false
        resultsData.value = items
    }

    fun search(keyWord: String) {
        searchSubject.onNext(keyWord)
    }

    fun getLoading(): LiveData<Boolean> = loadingData

    fun getResults(): LiveData<List<SearchNoteItem>> = resultsData

    /**
     * Returns the cache list itself, so later reloads show through to the caller.
     */
    fun getNotes(): List<NoteEntity> = notesCache

    override fun onCleared() {
        super.onCleared()
        // Disposes both subscriptions, so the folder stream and the debounce pipeline stop with
        // the ViewModel.
        disposables.clear()
    }

    private object FolderMapper : Function<List<FolderEntity>, HashMap<Long, FolderEntity>> {
        override fun apply(folders: List<FolderEntity>): HashMap<Long, FolderEntity> {
            val map: HashMap<Long, FolderEntity> = hashMapOf()
            folders.forEach {
                // A folder with a null id is stored under key 0, and a later folder with the same
                // key replaces an earlier one.
                map[it.id ?: 0] = it
            }
            return map
        }
    }
}
