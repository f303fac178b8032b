package com.elroren.note.iphone.helper

import com.elroren.note.iphone.model.NoteElementType
import com.elroren.note.iphone.model.NoteEntity

/**
 * Empty and null texts are skipped because splitting "" still yields one element. Words split on
 * any run of whitespace: "a  b" and "a\nb" count 2.
 */
fun NoteEntity.countWords() = this.elements.filter { it.noteType == NoteElementType.TEXT && !it.content.isNullOrEmpty() }
        .map { it.content ?: "" }.map { it.trim().split(Regex("\\s+")).size }.sum()
