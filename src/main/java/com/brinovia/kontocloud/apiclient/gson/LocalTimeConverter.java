/*
 * Gson adapter between six-digit HHmmss strings and ChronoInstant values, using one shared
 * formatter. a returns null for a null or empty string from json.h(). b writes the value back in
 * the same pattern.
 */
package com.brinovia.kontocloud.apiclient.gson;

import app.time.ChronoInstant;
import app.time.ParsedChronoValue;

import app.time.format.ChronoFormats;
import app.time.format.ChronoFormatter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.l_2;
import com.google.gson.r_2;

import java.lang.reflect.Type;

public class LocalTimeConverter implements r_2, l_2 {
    /**
     * The pattern has no separators, so 143005 reads as 14:30:05.
     */
    public static final ChronoFormatter timeFormatter = ChronoFormats.create("HHmmss");

    @Override
    public final Object a(JsonElement json, Type typeOfT) {
        ChronoInstant instant = null;
        if (json.h() != null && !json.h().isEmpty()) {
            ParsedChronoValue parsedChronoValue = timeFormatter.parse(json.h());
            instant = new ChronoInstant(parsedChronoValue.millis, parsedChronoValue.chronology);
        }
        return instant;
    }

    @Override
    public final JsonPrimitive b(Object value, Type typeOfT) {
        ChronoInstant instant = (ChronoInstant) value;
        return new JsonPrimitive(timeFormatter.format(instant));
    }
}
