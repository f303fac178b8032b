/*
 * Builds SettingViewModel for ViewModelProvider, giving it a PasswordRepository and an
 * AppPreferences made from the supplied context.
 */
package com.elroren.note.iphone.setting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elroren.note.iphone.appearance.AppPreferences
import com.elroren.note.iphone.appearance.PasswordRepository

class SettingViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because modelClass is ignored and a SettingViewModel is returned for
     * any requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingViewModel(
            PasswordRepository(context),
            AppPreferences(context),
        ) as T
    }
}
