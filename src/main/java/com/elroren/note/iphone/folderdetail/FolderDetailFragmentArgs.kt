/*
 * Carries the folder detail screen's navigation arguments in a Bundle under the keys "folderId"
 * and "autoCreateNote". toBundle writes both keys and fromBundle reads them back, so a round trip
 * gives an equal instance.
 */
package com.elroren.note.iphone.folderdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class FolderDetailFragmentArgs(val folderId: Long, val autoCreateNote: Boolean = false) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("folderId", this.folderId)
    result.putBoolean("autoCreateNote", this.autoCreateNote)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FolderDetailFragmentArgs {
      bundle.classLoader = FolderDetailFragmentArgs::class.java.classLoader
      val __folderId : Long
      if (bundle.containsKey("folderId")) {
        __folderId = bundle.getLong("folderId")
      } else {
        // folderId has no default, so a bundle without it fails here instead of producing an
        // invented id.
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
      }
      val __autoCreateNote : Boolean
      if (bundle.containsKey("autoCreateNote")) {
        __autoCreateNote = bundle.getBoolean("autoCreateNote")
      } else {
        // A missing autoCreateNote key falls back to false, the same as the constructor default.
        __autoCreateNote = false
      }
      return FolderDetailFragmentArgs(__folderId, __autoCreateNote)
    }
  }
}
