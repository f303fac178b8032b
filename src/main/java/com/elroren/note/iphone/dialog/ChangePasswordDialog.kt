/*
 * Shows a full-screen, non-cancelable dialog that changes the stored password through
 * PasswordRepository. Tapping OK runs the checks in a fixed order: all three password fields
 * filled, current password matches, hint present, then new and confirm equal. Each failed check
 * after the first writes a message into tvError and keeps the dialog open. Only when every check
 * passes does it save, notify the changed listener and dismiss.
 */
package com.elroren.note.iphone.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.ChangePasswordDialogBinding
import com.elroren.note.iphone.appearance.PasswordRepository

class ChangePasswordDialog(val activity: Activity) : Dialog(activity) {
    private val binding = ChangePasswordDialogBinding.inflate(LayoutInflater.from(context), null, false)
    private val repository by lazy { PasswordRepository(activity) }
    /**
     * Set through setOnPasswordChangedListener, which returns the dialog so the call can be
     * chained after construction.
     */
    private var listener: OnPasswordChangedListener? = null
    private var dismissListener: DismissListener? = null

    init {
        setContentView(binding.root)
        setCancelable(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
            // The dismiss listener is called only from Cancel, not after a successful change.
            dismissListener?.onDismiss()
        }
        binding.tvOk.setOnClickListener {
            // A null text in any field ends the click with no feedback.
            val edtCurrentPwd = binding.editCurrentPassword.text ?: return@setOnClickListener
            val edtNewPwd = binding.editNewPassword.text ?: return@setOnClickListener
            val edtConfirmPwd = binding.editConfirmPassword.text ?: return@setOnClickListener
            val edtHint = binding.editHint.text ?: return@setOnClickListener

            changePassword(edtCurrentPwd, edtNewPwd, edtConfirmPwd, edtHint)
        }
        binding.editCurrentPassword.requestFocus()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // The full-screen layout with adjust-resize lets the keyboard shrink the window
            // instead of covering the fields.
            setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

    }

    private fun changePassword(
        edtCurrentPwd: Editable,
        edtNewPwd: Editable,
        edtConfirmPwd: Editable,
        edtHint: Editable
    ) {
        // Empty password fields return silently, without touching tvError. The hint is checked
        // later, only after the current password is verified.
        if (edtCurrentPwd.toString().isEmpty() ||
            edtNewPwd.toString().isEmpty() ||
            edtConfirmPwd.toString().isEmpty()) return

        val currentPwd = edtCurrentPwd.toString()
        // If no password or no hint is stored, getPasswordInfo returns null. Because currentPwd is
        // non-empty here, the comparison then fails and the error path runs.
        val correctPassword = repository.getPasswordInfo()?.password
        if (currentPwd != correctPassword) {
            val hint = repository.getPasswordInfo()?.passwordHint
            // The stored hint is shown inside the error message only when it is not empty.
            val errorMsg = if (hint.isNullOrEmpty()) {
                activity.resources.getString(R.string.change_password_current_password_does_not_correct)
            } else {
                activity.resources.getString(R.string.change_password_current_password_does_not_correct_with_hint, hint)
            }
            binding.tvError.text = errorMsg
            binding.tvError.setVisible(true)
            return
        }

        if (edtHint.toString().isEmpty()) {
            binding.tvError.text = activity.resources.getString(R.string.create_password_require_hint)
            binding.tvError.setVisible(true)
            return
        }

        val newPassword = edtNewPwd.toString()
        val confirmPassword = edtConfirmPwd.toString()
        if (newPassword != confirmPassword) {
            binding.tvError.text = activity.resources.getString(R.string.password_and_confirm_does_not_match)
            binding.tvError.setVisible(true)
            return
        }

        // setPassword also turns the password-enabled preference on.
        repository.setPassword(newPassword, edtHint.toString())
        listener?.onPasswordChanged()
        dismiss()
    }

    fun setOnPasswordChangedListener(listener: OnPasswordChangedListener): ChangePasswordDialog {
        this.listener = listener
        return this
    }

    interface OnPasswordChangedListener {
        fun onPasswordChanged()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
