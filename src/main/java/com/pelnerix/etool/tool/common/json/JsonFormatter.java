/*
 * Parses a JSON string with Gson's streaming reader, rejects any text left after the first value,
 * and returns the parsed tree serialized again by the shared JsonUtils.gson instance. As a Kotlin
 * function reference bound to JsonUtils.format, it can be passed wherever a one-argument function
 * from String to String is expected.
 */
package com.pelnerix.etool.tool.common.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util2.JsonUtils;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

public final class JsonFormatter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        String json = (String) p0;
        StringReader stringReader = new StringReader(json);
        JsonElement element;
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            // When the parsed result is JsonNull, the trailing-content check below is skipped.
            element = JsonParser.parseReader(jsonReader);
            // Anything left after the first value means the input was not a single document
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        return JsonUtils.gson.toJson(element);
    }

    public JsonFormatter(Object receiver) {
        super(1, receiver, JsonUtils.class, "format", "format(Ljava/lang/String;)Ljava/lang/String;", 0);
    }
}
