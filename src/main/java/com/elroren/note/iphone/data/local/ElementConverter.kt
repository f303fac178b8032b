package com.elroren.note.iphone.data.local

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elroren.note.iphone.model.NoteElement

/**
 * Room instantiates this converter through reflection, so the class must survive shrinking.
 */
@Keep
class ElementConverter {
    private val gson = Gson()

    @TypeConverter
    fun jsonToElements(json: String?): List<NoteElement> {

        // A NULL elements column reads as a note without elements
        var input = json ?: return emptyList()

        // Wrap a bare element in brackets so it parses as a list
        if (input.isNotEmpty() && !input.startsWith("[")) {
            input = "[$input]"
        }

        // The TypeToken keeps the generic element type, so Gson builds NoteElement objects rather
        // than maps.
        val type = object : TypeToken<List<NoteElement>>() {}.type
        return gson.fromJson(input, type)
    }


    @TypeConverter
    fun elementsToJson(elements: List<NoteElement>): String {
        return gson.toJson(elements)
    }
}
