/*
 * Small View helpers: a visibility check, Glide image loading, a rotation animation and a
 * bouncing-click touch listener.
 */
package com.elroren.note.iphone.helper

import android.animation.ObjectAnimator
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.isVisible() = visibility == View.VISIBLE

fun ImageView.loadImageContent(url: String?) {
    // A null url leaves the view's current image as it is.
    if (url == null) return

    // Strings without "//" go to Glide as a parsed Uri; all others go to Glide as a plain string.
    if (!url.contains("//")){
        Glide.with(this.context)
            .load(Uri.parse(url))
            .dontAnimate()
            .into(this)
    } else {
        Glide.with(this.context)
            .load(url)
            .dontAnimate()
            .into(this)
    }

}

fun View.rotate(from: Float, to: Float) {
    // Animates the rotation property from `from` to `to` over 300 ms, starting at once.
    ObjectAnimator.ofFloat(this, "rotation", from, to).apply {
        duration = 300
        start()
    }
}

fun View.setOnBouncingClick(callback: () -> Unit) {
    // Replaces any touch listener already set on the view.
    setOnTouchListener(BouncingClickListener(300, callback))
}
