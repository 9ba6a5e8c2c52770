/*
 * Gson exclusion rule that skips exactly those fields annotated with ExposedField, whatever their
 * type, and never excludes a whole class.
 */
package app.util2;

import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;

import java.lang.reflect.Field;

public final class ExposedFieldFilter implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes info) {
        return info.getAnnotation(ExposedField.class) != null;
    }
}
