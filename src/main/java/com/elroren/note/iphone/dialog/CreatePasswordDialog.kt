/*
 * Shows a full-screen dialog where the user picks a passcode, types it again and gives a hint, and
 * stores them through PasswordRepository once they pass validation. OK runs validate, which either
 * shows a message in tvError or saves, calls the created listener and dismisses. Cancel dismisses
 * and then calls the dismiss listener. Both listeners are optional and are set through chained
 * setters before show.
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
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.CreatePasswordDialogBinding

class CreatePasswordDialog(val activity: Activity) : Dialog(activity) {

    private val binding = CreatePasswordDialogBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Built lazily, so the repository is only created on the first successful save.
     */
    private val store by lazy { PasswordRepository(activity) }
    private var createdListener: CreatedListener? = null
    private var dismissListener: DismissListener? = null

    init {
        setContentView(binding.root)
        // Back press and outside touches do not close the dialog, so only the two buttons end it.
        setCancelable(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
            dismissListener?.onDismiss()
        }
        binding.tvOk.setOnClickListener {
            // A null Editable ends the click with no message; the same goes for the next two
            // fields.
            val passcode = binding.editPasscode.text ?: return@setOnClickListener
            val confirmPassword = binding.editConfirmPassword.text ?: return@setOnClickListener
            val hint = binding.editHint.text ?: return@setOnClickListener
            validate(passcode, confirmPassword, hint)
        }
        binding.editPasscode.requestFocus()

        // Transparent background lets the layout's own shape show, MATCH_PARENT fills the screen,
        // ADJUST_RESIZE shrinks the window above the keyboard, and translucent status lets content
        // draw under the status bar.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    private fun validate(passcode: Editable, confirmPassword: Editable, hint: Editable) {
        // Empty passcode or confirmation is ignored silently, without showing an error.
        if (passcode.isEmpty() || confirmPassword.isEmpty()) return
        // The hint is checked before the match, so "1234" and "1235" with no hint shows the hint
        // message, not the mismatch.
        if (hint.isEmpty()) {
            binding.tvError.text = activity.resources.getString(R.string.create_password_require_hint)
            binding.tvError.setVisible(true)
            return
        }
        // Both are compared as Strings so the check is on the typed characters only.
        val cachedPasscode = passcode.toString()
        val cachedConfirmPassword = confirmPassword.toString()

        if (cachedPasscode != cachedConfirmPassword) {
            binding.tvError.text = activity.resources.getString(R.string.password_and_confirm_does_not_match)
            binding.tvError.setVisible(true)
            return
        }
        // The created listener runs before the dialog closes.
        store.setPassword(cachedPasscode, hint.toString())
        createdListener?.onSuccess()
        dismiss()
    }

    fun setCreatedListener(listener: CreatedListener): CreatePasswordDialog {
        this.createdListener = listener
        return this
    }

    fun setDismissListener(listener: DismissListener): CreatePasswordDialog {
        this.dismissListener = listener
        return this
    }

    interface DismissListener {
        fun onDismiss()
    }

    interface CreatedListener {
        fun onSuccess()
    }
}
