/*
 * Gson adapter for Int values that may arrive as JSON strings or numbers. read turns them into an
 * Int or null, and write emits a JSON number or JSON null.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongTypeAdapter: TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) {
            out.nullValue()
            return
        }

        out.value(value as Number)
    }

    // reads a string value as Int; unparsable values become null
    override fun read(reader: JsonReader): Int? {


        // The null token has to be consumed with nextNull, or the reader would stay on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val stringValue: String = reader.nextString()
        try {
            // For example, "12" gives 12, while "12.5" fails toInt and ends in the catch branch.
            return stringValue.toInt()
        } catch (e: NumberFormatException) {
           return null
        }
    }

}
