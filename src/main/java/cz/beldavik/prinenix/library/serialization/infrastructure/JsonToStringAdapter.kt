package cz.beldavik.prinenix.library.serialization.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class JsonToStringAdapter {
    /**
     * Converts a JSON value into a [String] during deserialization.
     * This is useful for fields that contain a string representation of a JSON object.
     */
    @FromJson
    @DataString
    fun fromJson(reader: JsonReader, adapter: JsonAdapter<Any>): String {
        // Reads the whole JSON value (object, array or primitive) and re-serializes it, so a
        // nested object arrives as its JSON text.
        return adapter.toJson(reader.readJsonValue())
    }

    /**
     * Passes the [String] through unchanged during serialization.
     */
    @ToJson
    fun toJson(@DataString string: String): String = string
}
