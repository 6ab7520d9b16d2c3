/*
 * Wraps LoganSquare parsing and serialization behind a lazily created singleton. Empty strings and
 * null streams become a null result without any parse call. Parse errors reach the caller as
 * IOException.
 */
package com.brilavel.yijia.utils;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MyJson {
    private static MyJson sMyJson;

    private MyJson() {

    }

    /**
     * Creates the instance on first call and returns the same one afterwards. The class has no
     * instance fields, so its behavior never depends on which instance is used.
     */
    public static MyJson getInstance() {
        if (sMyJson == null) {
            sMyJson = new MyJson();
        }
        return sMyJson;
    }

    /**
     * Null or empty content returns null without parsing. Other text goes to LoganSquare, which
     * needs valueType to be a class it can map.
     */
    public <T> T readValue(String content, Class<T> valueType) throws IOException {
        return TextUtils.isEmpty(content) ? null : LoganSquare.parse(content, valueType);

    }

    /**
     * Overload for generic targets, where the ParameterizedType carries the type arguments that a
     * plain Class cannot.
     */
    public <T> T readValue(String content, ParameterizedType<T> jsonObjectTypee) throws IOException {
        return TextUtils.isEmpty(content) ? null : LoganSquare.parse(content, jsonObjectTypee);
    }

    /**
     * Unlike the readers, this has no null guard and hands value straight to LoganSquare.
     */
    public String writeValueAsString(Object value) throws IOException {
        return LoganSquare.serialize(value);
    }

    public <T> List<T> readArrayList(String content, Class<T> jsonObjectClass) throws IOException {
        return TextUtils.isEmpty(content) ? null : LoganSquare.parseList(content, jsonObjectClass);
    }

    /**
     * Stream variant of the list reader; only a null stream is short-circuited to a null result.
     */
    public <T> List<T> readArrayList(InputStream stream, Class<T> jsonObjectClass) throws IOException {
        return stream == null ? null : LoganSquare.parseList(stream, jsonObjectClass);
    }

    public <T> T readValue(InputStream inputStream, Class<T> valueType) throws IOException {
        return inputStream == null ? null : LoganSquare.parse(inputStream, valueType);
    }

    public <T> T readValue(InputStream inputStream, ParameterizedType<T> jsonObjectType) throws IOException {
        return inputStream == null ? null : LoganSquare.parse(inputStream, jsonObjectType);
    }
}
