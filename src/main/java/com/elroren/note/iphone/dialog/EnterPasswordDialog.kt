/*
 * Asks for the stored passcode and checks it with PasswordRepository. On a match it records
 * activity time, calls the success listener and dismisses. On a miss it shows the error, and from
 * the third miss in this dialog onward it also shows the stored hint. Title and subtitle fall back
 * to lock-note strings when not given. Cancel closes the dialog and then calls the optional cancel
 * listener.
 */
package com.elroren.note.iphone.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.elroren.note.iphone.appearance.PasswordRepository
import com.elroren.note.iphone.helper.setVisible
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewEnterPasswordDialogBinding

class EnterPasswordDialog(
    val activity: Activity,
    private val subtitle: String? = null,
    private val title: String? = null
) : Dialog(activity) {

    private val binding = NewEnterPasswordDialogBinding.inflate(LayoutInflater.from(context), null, false)
    private val store by lazy { PasswordRepository(activity) }
    private var successListener: SuccessListener? = null
    private var cancelListener: CancelListener? = null
    /**
     * Counts wrong tries for this dialog instance only, so opening a new dialog starts at zero.
     */
    private var failCount = 0

    init {
        setContentView(binding.root)
        setCancelable(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
            cancelListener?.onCancel()
        }
        binding.tvOk.setOnClickListener {
            val password = binding.edtPasscode.text ?: return@setOnClickListener
            // An empty field is ignored and does not count as a failed try.
            if (password.isEmpty()) return@setOnClickListener
            checkPassword(password.toString())
        }
        // A null argument selects the default string resource instead.
        binding.tvSub.text = subtitle ?: activity.resources.getString(R.string.lock_note_sub)
        binding.tvTitle.text = title ?: activity.resources.getString(R.string.lock_note_title)
        binding.edtPasscode.requestFocus()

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

    private fun checkPassword(password: String) {
        val correct = store.verifyPassword(password)
        if (correct) {
            // The last-active time is updated before the listener runs.
            store.updateLastActive()
            successListener?.onSuccess()
            dismiss()
        } else {
            failCount++
            showError()
            // With tries one and two only the error shows; on try three and every later miss the
            // hint is shown again.
            if (failCount >= 3) {
                showHint()
            }
        }
    }

    private fun showError() {
        binding.tvError.setVisible(true)
    }

    private fun showHint() {
        binding.tvHint.setVisible(true)
        // If there is no password info, an empty hint is formatted into passcode_hint.
        val hint = store.getPasswordInfo()?.passwordHint ?: ""
        binding.tvHint.text = activity.resources.getString(R.string.passcode_hint, hint)
    }

    fun setSuccessListener(listener: SuccessListener): EnterPasswordDialog {
        this.successListener = listener
        return this
    }

    fun setCancelListener(listener: CancelListener): EnterPasswordDialog {
        this.cancelListener = listener
        return this
    }

    interface CancelListener {
        fun onCancel()
    }

    interface SuccessListener {
        fun onSuccess()
    }
}
