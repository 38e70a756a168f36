/*
 * Gson adapter between JSON strings in yyyy-MM-dd form and ChronoDate values, using one shared
 * formatter. a reads the string from json.h() and returns null when it is null or empty. b writes
 * the date back in the same pattern.
 */
package com.brinovia.kontocloud.apiclient.gson;

import app.time.ChronoDate;
import app.time.ParsedChronoValue;

import app.time.format.ChronoFormats;
import app.time.format.ChronoFormatter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.l_2;
import com.google.gson.r_2;

import java.lang.reflect.Type;

public class LocalDateConverter implements r_2, l_2 {
    public static final ChronoFormatter dateFormatter = ChronoFormats.create("yyyy-MM-dd");

    @Override
    public final Object a(JsonElement json, Type typeOfT) {
        ChronoDate date = null;
        // A string of spaces is not empty and still goes to the parser.
        if (json.h() != null && !json.h().isEmpty()) {
            ParsedChronoValue parsedChronoValue = dateFormatter.parse(json.h());
            date = new ChronoDate(parsedChronoValue.millis, parsedChronoValue.chronology);
        }
        return date;
    }

    @Override
    public final JsonPrimitive b(Object value, Type typeOfT) {
        ChronoDate date = (ChronoDate) value;
        return new JsonPrimitive(dateFormatter.format(date));
    }
}
