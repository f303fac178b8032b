/*
 * Treats two search result rows as the same item when their noteId values match.
 */
package com.elroren.note.iphone.search

import com.elroren.note.iphone.helper.IdDiffCallback

class SearchNoteDiffCallback : IdDiffCallback<SearchNoteItem>({ it.noteId })
