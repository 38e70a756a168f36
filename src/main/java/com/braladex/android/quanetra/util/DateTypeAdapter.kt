/*
 * Gson adapter that stores a Date as whole seconds, converting to and from Date's milliseconds.
 */
package com.braladex.android.quanetra.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

/**
 * Gson type adapter for timestamp, which was in seconds.
 */
internal class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): Date {
        // For example, 1700 seconds becomes 1,700,000 ms.
        return Date(json.asLong * 1000)
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        // Integer division drops the milliseconds: 1999 ms serializes as 1, so a round trip loses
        // them.
        return JsonPrimitive(src.time / 1000)
    }
}
