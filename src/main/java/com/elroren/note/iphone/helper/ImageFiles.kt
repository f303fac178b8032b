/*
 * Creates picture files under the app's external Pictures directory. One helper makes an empty,
 * uniquely named JPEG temp file, and the other writes a bitmap as PNG into an images subfolder.
 * Both names start with a timestamp to the second.
 */
package com.elroren.note.iphone.helper

import android.graphics.Bitmap
import android.os.Environment
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Fragment.createImageFile(): File {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile adds random characters between prefix and suffix, so two calls in the same
    // second still get distinct files.
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
}

fun Fragment.saveImage(bitmap: Bitmap): File? {
    try {
        val imagesDir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/images")
        if (!imagesDir.exists())
            imagesDir.mkdir()
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/images/" + timeStamp + ".png")
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
        }
        return file
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}
