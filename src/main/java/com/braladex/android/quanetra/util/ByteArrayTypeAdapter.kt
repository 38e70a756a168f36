/*
 * Gson serializer and deserializer that write a byte array as one base-64 JSON string and read it
 * back, both using NO_WRAP so the text has no line breaks.
 */
package com.braladex.android.quanetra.util

import android.util.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for base-64 byte array.
 */
class ByteArrayTypeAdapter : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ByteArray {
        // A malformed base-64 string makes decode throw IllegalArgumentException.
        return Base64.decode(json.asString, Base64.NO_WRAP)
    }

    override fun serialize(src: ByteArray, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        // For example, the bytes 1, 2, 3 become "AQID".
        return JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))
    }
}
