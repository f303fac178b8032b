/*
 * Treats two note-element rows as the same item when their noteId values match.
 */
package com.elroren.note.iphone.folderdetail

import com.elroren.note.iphone.helper.IdDiffCallback

class NoteElementItemDiffCallback : IdDiffCallback<NoteElementItem>({ it.noteId })
