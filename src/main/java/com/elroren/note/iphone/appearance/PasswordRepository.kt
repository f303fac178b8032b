/*
 * Keeps the app password, its hint and a last-active timestamp in the private "PASSWORD"
 * preferences file, and reads the enabled flag from AppPreferences. Callers stamp activity with
 * updateLastActive, and isUnlocked then allows a 20-second window. resetLastActive forces the next
 * check to lock.
 */
package com.elroren.note.iphone.appearance

import android.content.Context
import com.elroren.note.iphone.model.PasswordEntity

class PasswordRepository(private val context: Context) {

    private val passwordPref by lazy { context.getSharedPreferences("PASSWORD", Context.MODE_PRIVATE) }
    private val appPrefs by lazy { AppPreferences(context) }

    // True when the password is disabled or the last activity was no more than 20 seconds ago
    fun isUnlocked(): Boolean {
        if (!appPrefs.passwordEnabled) return true

        val lastActive = passwordPref.getLong("PREF_LAST_ACTIVE", 0L)
        val now = System.currentTimeMillis()
        // Example: stamped at 100000 and checked at 115000 gives 15000, so it stays unlocked.
        // After a reset to 0, any current time is more than 20000 past it, so it locks.
        val intervalHasElapsed = now - lastActive > 20000L
        return !intervalHasElapsed
    }

    fun verifyPassword(inputPassword: String): Boolean {
        val savedPassword = passwordPref.getString("PREF_PASSWORD", null)
        return savedPassword == inputPassword
    }

    fun hasPassword(): Boolean = getPasswordInfo() != null

    fun resetLastActive() {
        passwordPref.edit().putLong("PREF_LAST_ACTIVE", 0L).apply()
    }

    fun updateLastActive() {
        passwordPref.edit().putLong("PREF_LAST_ACTIVE", System.currentTimeMillis()).apply()
    }

    fun setPassword(password: String, hint: String) {
        passwordPref.edit().putString("PREF_PASSWORD", password).putString("PREF_HINT", hint).apply()
        appPrefs.passwordEnabled = true
    }

    fun getPasswordInfo(): PasswordEntity? {
        // Both values must be stored, so a password saved without a hint counts as no password for
        // hasPassword.
        val savedPassword = passwordPref.getString("PREF_PASSWORD", null) ?: return null
        val passwordHint = passwordPref.getString("PREF_HINT", null) ?: return null
        return PasswordEntity(savedPassword, passwordHint)
    }
}
