/*
 * Holds one shared Gson, configured at class load, and uses it to turn objects into pretty-printed
 * JSON and to reformat JSON text through JsonFormatter. toJson serializes by the object's runtime
 * class with the shared settings.
 */
package app.util2;

import com.google.gson.internal.Excluder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;

import com.pelnerix.etool.tool.common.json.JsonFormatter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class JsonUtils {
    public static final Gson gson;
    public static final JsonUtils Instance = new JsonUtils();

    static {
        // Builds the Gson instance directly; fields marked with ExposedField are left out when serializing
        Excluder model = Excluder.DEFAULT;
        LongSerializationPolicy serializationPolicy = LongSerializationPolicy.DEFAULT;
        HashMap instanceCreators = new HashMap<>();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        Excluder excluder = model.withExclusionStrategy(new ExposedFieldFilter(), true, false);
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Field names become lower case with underscores (userName becomes user_name), longs stay
        // plain numbers, output is indented, and characters such as < and & are written as is
        // rather than escaped.
        gson = new GsonBuilder().addSerializationExclusionStrategy(new ExposedFieldFilter()).setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(serializationPolicy)
                .setPrettyPrinting().disableHtmlEscaping().create();
    }

    public static String toJson(Object obj) {
        // A null object fails here with Kotlin's null-parameter exception before anything is
        // written.
        Intrinsics.checkNotNullParameter(obj, "any");
        StringWriter writer = new StringWriter();
        try {
            // Passing obj.getClass() rather than a declared type includes subclass fields;
            // newJsonWriter applies the shared instance's indenting and escaping settings.
            gson.toJson(obj, obj.getClass(), gson.newJsonWriter(writer));
        } catch (IOException e) {
            // Any IOException from writing is wrapped in the unchecked JsonIOException, so callers
            // handle no checked exception.
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    /** Parses [json] and writes it back indented (JsonFormatter); throws JsonSyntaxException when it is no JSON. */
    public static String format(String json) {
        return (String) new JsonFormatter(Instance).invoke(json);
    }
}
