/*
 * Gson adapter that reads a JSON boolean, number or string as a Boolean, and writes a value back
 * as a plain JSON boolean or null.
 */
package io.renleno.games.truco.offline.lite.data.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads a boolean written as true/false, 1/0 or as one of those in a string. */
class BooleanTypeAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NUMBER -> reader.nextInt() != 0
        // The match on true ignores case, so "TRUE" reads as true. Any other string, including
        // "yes" or "0", reads as false.
        JsonToken.STRING -> reader.nextString().let { it.equals("true", true) || it == "1" }
        else -> reader.nextNull().let { null }
    }
}
