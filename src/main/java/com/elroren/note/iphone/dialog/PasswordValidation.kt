/*
 * Extension entry points that pick which password dialog to show and turn its listener into a
 * plain callback. Locking creates a password when none is stored, and a new password counts as
 * correct. Otherwise it asks for the existing one. No cancel listener is set, so cancelling closes
 * the dialog without calling back.
 */
package com.elroren.note.iphone.dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.inote.R

fun Activity.changePassword(onPasswordChanged: () -> Unit) {
    // When no password is stored nothing is shown and the callback never runs.
    if (PasswordRepository(this).hasPassword()) {
        ChangePasswordDialog(this)
            .setOnPasswordChangedListener(object : ChangePasswordDialog.OnPasswordChangedListener {
                override fun onPasswordChanged() {
                    onPasswordChanged()
                }
            }).show()
    }
}

fun Activity.lockPasswordValidation(onPasswordCorrect: () -> Unit) {
    if (!PasswordRepository(this).hasPassword()) {
        CreatePasswordDialog(this)
            .setCreatedListener(object : CreatePasswordDialog.CreatedListener {
                override fun onSuccess() {
                    onPasswordCorrect()
                }
            }).show()
    } else {
        EnterPasswordDialog(this)
            .setSuccessListener(object : EnterPasswordDialog.SuccessListener {
                override fun onSuccess() {
                    onPasswordCorrect()
                }
            }).show()
    }
}

fun Fragment.lockPasswordValidation(onPasswordCorrect: () -> Unit) {
    // requireActivity throws if the fragment is not attached to an activity.
    requireActivity().lockPasswordValidation(onPasswordCorrect)
}

fun Activity.unlockPasswordValidation(onPasswordCorrect: () -> Unit) {
    // The string goes in as the subtitle, and the title keeps its default.
    EnterPasswordDialog(this, resources.getString(R.string.unlock_password_validation))
        .setSuccessListener(object : EnterPasswordDialog.SuccessListener {
            override fun onSuccess() {
                onPasswordCorrect()
            }
        }).show()
}
