package com.elroren.note.iphone

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdsSdk
import com.elroren.common.data.AdConfigManager
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.dialog.unlockPasswordValidation
import com.elroren.note.iphone.folderdetail.FolderDetailFragmentArgs
import com.elroren.note.iphone.folderdetail.FolderDetailListener
import com.elroren.note.iphone.folderlist.FolderListCallback
import com.elroren.note.iphone.imagepreview.ImagePreviewFragmentArgs
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.model.FolderEntity
import com.elroren.note.iphone.model.NoteElement
import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity
import com.elroren.note.iphone.note.NoteElementCallback
import com.elroren.note.iphone.note.NoteFragmentArgs
import ui.update.ForceDownloadHelper
import ui.update.UpdateAppHelper

/**
 * Hosts the navigation graph and answers the screens' callbacks.
 */
class MainActivity : AppCompatActivity(), FolderListCallback, FolderDetailListener, NoteElementCallback, NoteHost {

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The fetched config is saved, then read again before the app-open ad and the prompts use it.
        val ads = AdsSdk.getInstance(this)
        AdConfigManager.getInstance(this).fetchAdsConfig(this) {
            // The folder list shows its native ad from the cache; every tap goes through the interstitial.
            ads.refreshAdData(this).preloadNative(this, "native_folder_list_view").preloadInterstitial(this, "full_note_view_click")
            ads.fetchOpenAds("app_open") { ads.enableOpenAds() }
            if (!UpdateAppHelper.showIfNeeded(this)) ForceDownloadHelper.showIfNeeded(this)
        }
    }

    fun navigateTo(@IdRes id: Int) = navController.navigate(id)

    /**
     * From the folder list this opens the folder; from a folder it starts a new note in it.
     */
    override fun onFolderClick(folder: FolderEntity) {
        val folderId = folder.id ?: 0L
        if (navController.currentDestination?.id == R.id.newFolderListFragment) {
            navController.navigate(R.id.newFolderDetailFragment, FolderDetailFragmentArgs(folderId).toBundle())
        } else {
            navController.navigate(R.id.noteFragment, NoteFragmentArgs(null, folderId.toString()).toBundle())
        }
    }

    /**
     * A new note in the last opened folder, or in "All notes" (0) when none was opened.
     */
    override fun onAddClick() {
        val lastFolderId = AppPreferences(this).lastOpenedFolderId.takeIf { it != -1L } ?: 0L
        navController.navigate(R.id.newFolderDetailFragment, FolderDetailFragmentArgs(lastFolderId, true).toBundle())
    }

    override fun onDeleteClick() = navigateTo(R.id.deletedNoteFragment)

    /**
     * isUnlocked() is true when no prompt is needed (password off, or entered moments ago).
     */
    override fun onNoteClick(note: NoteEntity) {
        val open = {
            navController.navigate(R.id.noteFragment, NoteFragmentArgs(note.id?.toString(), note.idFolder.toString()).toBundle())
        }
        if (note.isLock && !PasswordRepository(this).isUnlocked()) unlockPasswordValidation(open) else open()
    }

    override fun onElementSelected(element: NoteElement) {
        val path = element.content
        if (element.noteType == NoteElementType.IMAGE && path != null) {
            navController.navigate(R.id.imagePreviewFragment, ImagePreviewFragmentArgs(path).toBundle())
        }
    }

    override fun close() {
        navController.popBackStack()
    }
}
