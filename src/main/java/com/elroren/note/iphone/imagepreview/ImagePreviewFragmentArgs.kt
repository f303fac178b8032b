/*
 * Holds the image path argument and converts it to and from a Bundle under the key "imagePath".
 * fromBundle accepts only a present, non-null string and throws IllegalArgumentException
 * otherwise, so a built instance always has a path.
 */
package com.elroren.note.iphone.imagepreview

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImagePreviewFragmentArgs(val imagePath: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imagePath", this.imagePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // The class loader is set before any read so that values in the bundle can be
            // unparcelled.
            bundle.setClassLoader(ImagePreviewFragmentArgs::class.java.classLoader)
            // Left unassigned, so each branch below must either set it or throw.
            val imagePath: String?
            if (bundle.containsKey("imagePath")) {
                imagePath = bundle.getString("imagePath")
                if (imagePath == null) {
                    throw IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue")
            }

            return ImagePreviewFragmentArgs(imagePath)
        }
    }
}
