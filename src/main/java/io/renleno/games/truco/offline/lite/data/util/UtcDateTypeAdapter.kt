/*
 * Gson adapter that writes a Date as ISO-8601 text in UTC and reads such text back into a Date. A
 * value that cannot be parsed becomes a JsonParseException.
 */
package io.renleno.games.truco.offline.lite.data.util

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date

/** Writes dates as UTC ISO-8601 and reads them in ISO-8601 with any offset. */
class UtcDateTypeAdapter : TypeAdapter<Date>() {

    override fun write(out: JsonWriter, value: Date?) {
        // The true flag makes ISO8601Utils include milliseconds in the output, which ends in the Z
        // suffix for UTC.
        if (value == null) out.nullValue() else out.value(ISO8601Utils.format(value, true))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) return reader.nextNull().let { null }
        val text = reader.nextString()
        return try {
            ISO8601Utils.parse(text, ParsePosition(0))
        } catch (e: ParseException) {
            // The message carries the raw text, so the value that could not be parsed appears in
            // the error.
            throw JsonParseException(text, e)
        }
    }
}
