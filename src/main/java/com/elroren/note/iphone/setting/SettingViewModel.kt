/*
 * Holds the settings screen's state as LiveData, filled from AppPreferences and PasswordRepository
 * when the view model is created. Setters write the new choice back to preferences. Only
 * enablePassword, disablePassword and refreshPasswordState also push new values to the LiveData,
 * which keeps the password switch and the change-password row in step with storage.
 */
package com.elroren.note.iphone.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository

class SettingViewModel(
    private val passwordRepository: PasswordRepository,
    private val configurationRepository: AppPreferences
) :
    ViewModel() {

    /**
     * Backing fields are exposed read-only through the getters below, so only this class can push
     * values.
     */
    private val darkMode = MutableLiveData<Boolean>()
    private val checkListDone = MutableLiveData<Boolean>()
    private val canChangePassword = MutableLiveData<Boolean>()
    private val hasPassword = MutableLiveData<Boolean>()

    fun getDarkMode(): LiveData<Boolean> {
        return darkMode
    }

    fun getHasPassword(): LiveData<Boolean> {
        return hasPassword
    }

    fun getCanChangePassword(): LiveData<Boolean> {
        return canChangePassword
    }

    fun getCheckListDone(): LiveData<Boolean> {
        return checkListDone
    }

    /**
     * Reads every value from storage once, at creation.
     */
    init {
        darkMode.value = configurationRepository.darkModeEnabled
        checkListDone.value = configurationRepository.uncompletedChecklistAtTop
        hasPassword.value = passwordRepository.hasPassword()
        // True only when the enabled flag and a stored password agree; for example,
        // passwordEnabled true with no stored password gives false.
        canChangePassword.setValue(
            configurationRepository.passwordEnabled && passwordRepository.hasPassword()
        )
    }

    /**
     * The dark mode, checklist and drag setters only write preferences; their LiveData keeps the
     * value read at creation.
     */
    fun setCheckListDone(isChecked: Boolean) {
        configurationRepository.uncompletedChecklistAtTop = isChecked
    }

    fun setDarkMode(enable: Boolean) {
        configurationRepository.darkModeEnabled = enable
    }

    fun setDragToMove(enable: Boolean) {
        configurationRepository.dragDropNoteEnabled = enable
    }

    /**
     * Unlike the setters above, the password methods also push to canChangePassword so the switch
     * observer sees the change.
     */
    fun disablePassword() {
        configurationRepository.passwordEnabled = false
        canChangePassword.value = false
    }

    fun enablePassword() {
        configurationRepository.passwordEnabled = true
        canChangePassword.value = true
    }

    /**
     * Re-reads storage after a password is created or changed; hasPassword controls whether the
     * change-password row is shown.
     */
    fun refreshPasswordState() {
        hasPassword.value = passwordRepository.hasPassword()
        canChangePassword.setValue(
            configurationRepository.passwordEnabled && passwordRepository.hasPassword()
        )
    }
}
