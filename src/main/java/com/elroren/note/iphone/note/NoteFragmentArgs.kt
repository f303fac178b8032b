/*
 * Carries the note and folder ids as navigation arguments, writing both to a Bundle under fixed
 * keys and reading them back.
 */
package com.elroren.note.iphone.note

import android.os.Bundle
import androidx.navigation.NavArgs

data class NoteFragmentArgs(
    val noteId: String?,
    val folderId: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("noteId", this.noteId)
        result.putString("folderId", this.folderId)
        return result
    }

    companion object NoteFragmentArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteFragmentArgs {
            // The bundle's class loader is set before any value is read.
            bundle.classLoader = NoteFragmentArgs::class.java.classLoader
            val noteId: String?
            if (bundle.containsKey("noteId")) {
                noteId = bundle.getString("noteId")
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            val folderId: String?
            if (bundle.containsKey("folderId")) {
                folderId = bundle.getString("folderId")
            } else {
                throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
            }
            return NoteFragmentArgs(
                noteId = noteId,
                folderId = folderId
            )
        }
    }
}
