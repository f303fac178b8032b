/*
 * Renames a folder from a dialog whose text field starts with the current name. OK passes the text
 * to renameFolder. That method runs its checks and the database write on a background thread and
 * posts every dialog or Toast change back with runOnUiThread. Keeping the same name closes the
 * dialog without writing. A name another folder already has shows a Toast and leaves the dialog
 * open. Any other name saves a FolderEntity with the old id and closes.
 */
package com.elroren.note.iphone.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.elroren.note.iphone.data.local.NotesDatabase
import com.elroren.note.iphone.inote.R
import com.elroren.note.iphone.inote.binding.NewDialogCreateFolderBinding
import com.elroren.note.iphone.model.FolderEntity
import kotlin.concurrent.thread

class RenameFolderDialog(val folder: FolderEntity, val activity: Activity) : Dialog(activity) {

    private val binding = NewDialogCreateFolderBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Obtained lazily from NotesDatabase on first use, which happens inside the worker thread.
     */
    private val database by lazy { NotesDatabase.getDatabase(context) }

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.tvTitle.text = activity.resources.getString(R.string.rename_folder_title)
        binding.tvSub.text = activity.resources.getString(R.string.rename_folder_sub_title)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            val name = binding.edtFolder.text ?: return@setOnClickListener
            // An empty name is ignored without feedback.
            if (name.length == 0) return@setOnClickListener
            renameFolder(binding.edtFolder.text.toString())
        }
        binding.edtFolder.requestFocus()
        // Prefills the field and moves the cursor to the end. For "Ideas" the selection lands at
        // 5.
        binding.edtFolder.setText(folder.name ?: "")
        binding.edtFolder.setSelection(binding.edtFolder.text.toString().length)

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

    private fun renameFolder(name: String) {
        // Database calls stay off the main thread, and view changes must be posted back to it.
        thread {
            // Checked before the lookup, so keeping the same name is never reported as a
            // duplicate.
            if (name == folder.name) {
                activity.runOnUiThread {
                    dismiss()
                }
                return@thread
            }
            val existingFolder = database.folderDao().getFolderByName(name)
            // The dialog stays open so the user can type another name.
            if (existingFolder != null) {
                activity.runOnUiThread {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.folder_already_exists, name),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@thread
            }
            // Keeps the folder's id, while updatedTime is reset to the current time.
            val updatedFolder = FolderEntity(
                id = folder.id,
                name = name,
                updatedTime = System.currentTimeMillis()
            )
            // dismiss only runs after the write has returned.
            database.folderDao().insertFolder(updatedFolder)
            activity.runOnUiThread {
                dismiss()
            }
        }
    }
}
