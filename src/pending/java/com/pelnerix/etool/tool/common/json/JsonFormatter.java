package com.pelnerix.etool.tool.common.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import eb.l_2;

import fb.i_2;

import app.util2.JsonUtils;

import java.io.IOException;
import java.io.StringReader;

import y4.n_2;
import y4.o_2;
import y4.p_2;
import y4.r_2;

/**
 * Function object that parses a JSON string and hands the parsed tree to JsonUtils.gson.g to be
 * written back out as text.
 */
public final class JsonFormatter extends i_2 implements l_2 {
    @Override
    public Object invoke(Object p0) {
        String json = (String) p0;
        StringReader stringReader = new StringReader(json);
        n_2 element;
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            element = r_2.a(jsonReader);
            // Anything left after the first value means the input was not a single document
            if (!(element instanceof p_2) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new o_2("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new o_2(e);
        } catch (IOException e) {
            throw new o_2(e);
        } catch (NumberFormatException e) {
            throw new o_2(e);
        }
        return JsonUtils.gson.g(element);
    }

    public JsonFormatter(Object receiver) {
        // Arity 1, receiver is JsonUtils, bound to its format(String) method.
        super(1, receiver, JsonUtils.class, "format", "format(Ljava/lang/String;)Ljava/lang/String;", 0);
    }
}
