package com.elroren.note.iphone.appearance

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(private val context: Context) {
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE) }

    var darkModeEnabled: Boolean
        get() = prefs.getBoolean("PREF_DARK_MODE_ENABLED", false)
        set(v) = prefs.edit().putBoolean("PREF_DARK_MODE_ENABLED", v).apply()

    var dragDropNoteEnabled: Boolean
        get() = prefs.getBoolean("PREF_DRAG_DROP_ENABLED", false)
        set(v) = prefs.edit().putBoolean("PREF_DRAG_DROP_ENABLED", v).apply()

    var lastOpenedFolderId: Long
        get() = prefs.getLong("PREF_LAST_OPENED_FOLDER_ID", -1L)
        set(v) = prefs.edit().putLong("PREF_LAST_OPENED_FOLDER_ID", v).apply()

    var passwordEnabled: Boolean
        get() = prefs.getBoolean("PREF_PASSWORD_ENABLED", true)
        set(v) = prefs.edit().putBoolean("PREF_PASSWORD_ENABLED", v).apply()

    var uncompletedChecklistAtTop: Boolean
        get() = prefs.getBoolean("PREF_UNCOMPLETED_CHECKLIST_AT_TOP", false)
        set(v) = prefs.edit().putBoolean("PREF_UNCOMPLETED_CHECKLIST_AT_TOP", v).apply()
}
