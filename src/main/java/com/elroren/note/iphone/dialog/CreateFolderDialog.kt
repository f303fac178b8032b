/*
 * Shows a full-screen, non-cancelable dialog that creates a folder from the typed name. The name
 * lookup and the insert run on a new background thread, and results come back through
 * activity.runOnUiThread. A duplicate name shows a toast and leaves the dialog open. A new name is
 * inserted with the current time and closes the dialog.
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

class CreateFolderDialog(val activity: Activity) : Dialog(activity) {
    private val binding = NewDialogCreateFolderBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Resolved lazily, on the first save.
     */
    private val database by lazy { NotesDatabase.getDatabase(context) }

    init {
        setContentView(binding.root)
        setCancelable(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            val folderName = binding.edtFolder.text ?: return@setOnClickListener
            // Empty text is ignored. Otherwise the name is used exactly as typed, with no
            // trimming.
            if (folderName.isEmpty()) return@setOnClickListener

            saveFolder(folderName.toString())
        }
        binding.edtFolder.requestFocus()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

    }

    private fun saveFolder(name: String) {
        thread {
            // Any folder that getFolderByName returns for this name blocks creation.
            val existingFolder = database.folderDao().getFolderByName(name)
            if (existingFolder != null) {
                // The toast and the dismiss have to run on the main thread, so both are posted
                // back from the worker thread.
                activity.runOnUiThread {
                    Toast.makeText(context, context.resources.getString(R.string.folder_already_exists, name), Toast.LENGTH_SHORT).show()
                }
            } else {
                val now = System.currentTimeMillis()
                // Only name and updatedTime are set here. Every other field takes FolderEntity's
                // defaults.
                val folder = FolderEntity(
                    name = name,
                    updatedTime = now
                )
                database.folderDao().insertFolder(folder)
                activity.runOnUiThread {
                    dismiss()
                }
            }
        }
    }
}
