/*
 * Base RecyclerView holder for note elements, where each subclass fills its item view from one
 * NoteElement in bind.
 */
package com.elroren.note.iphone.note

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elroren.note.iphone.model.NoteElement

abstract class NoteElementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(element: NoteElement)
}
