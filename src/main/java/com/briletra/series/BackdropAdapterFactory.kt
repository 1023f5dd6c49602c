/*
 * Gson factory that intercepts exactly ArrayList<String>. Its adapter writes through Gson's usual
 * delegate but discards the value on read, so such fields deserialize as null. For any other type,
 * create returns null, leaving Gson to pick another adapter.
 */
package com.briletra.series

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class BackdropAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val listType = object : TypeToken<ArrayList<String>>() {}

        if (type.type != listType.type)
            return null

        // Passing this factory makes Gson skip it, so writes go to the default list adapter
        // instead of recursing back into create.
        val delegate = gson.getDelegateAdapter(
            this,
            type
        ) as TypeAdapter<ArrayList<String>>
        return BackdropAdapter(delegate) as TypeAdapter<T>
    }

    inner class BackdropAdapter(defaultAdapter: TypeAdapter<ArrayList<String>>) :
        TypeAdapter<ArrayList<String>>() {
        protected var defaultAdapter: TypeAdapter<ArrayList<String>> = defaultAdapter

        override fun write(out: JsonWriter, value: ArrayList<String>?) {
            defaultAdapter.write(out, value)
        }

        // Incoming backdrop lists are skipped and read as null.
        override fun read(`in`: JsonReader): ArrayList<String>? {
            `in`.skipValue()
            return null
        }
    }

}
