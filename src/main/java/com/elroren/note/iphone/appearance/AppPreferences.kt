/*
 * Wraps the private "CONFIG" shared-preferences file in typed properties, each backed by one key
 * with its own default. Reads return the stored value. Writes use apply(), so the in-memory value
 * changes at once and the disk write finishes in the background.
 */
package com.elroren.note.iphone.appearance

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(private val context: Context) {
    /**
     * Opened only on first access, so constructing the object does no file work.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE) }

    var darkModeEnabled: Boolean
        get() = prefs.getBoolean("PREF_DARK_MODE_ENABLED", false)
        set(value) = prefs.edit().putBoolean("PREF_DARK_MODE_ENABLED", value).apply()

    var dragDropNoteEnabled: Boolean
        get() = prefs.getBoolean("PREF_DRAG_DROP_ENABLED", false)
        set(value) = prefs.edit().putBoolean("PREF_DRAG_DROP_ENABLED", value).apply()

    /**
     * Returns -1 when no folder id has been stored yet.
     */
    var lastOpenedFolderId: Long
        get() = prefs.getLong("PREF_LAST_OPENED_FOLDER_ID", -1L)
        set(value) = prefs.edit().putLong("PREF_LAST_OPENED_FOLDER_ID", value).apply()

    var passwordEnabled: Boolean
        get() = prefs.getBoolean("PREF_PASSWORD_ENABLED", true)
        set(value) = prefs.edit().putBoolean("PREF_PASSWORD_ENABLED", value).apply()

    var uncompletedChecklistAtTop: Boolean
        get() = prefs.getBoolean("PREF_UNCOMPLETED_CHECKLIST_AT_TOP", false)
        set(value) = prefs.edit().putBoolean("PREF_UNCOMPLETED_CHECKLIST_AT_TOP", value).apply()
}
