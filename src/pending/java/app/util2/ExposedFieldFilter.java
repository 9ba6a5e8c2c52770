package app.util2;

import d.FieldInfo;
import y4.ExclusionStrategy;

import java.lang.reflect.Field;

/**
 * Gson exclusion strategy that never skips whole classes and skips every field carrying
 * ExposedField.
 */
public final class ExposedFieldFilter implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldInfo info) {
        // Relies on ExposedField having runtime retention, otherwise the annotation would never be
        // found.
        return ((Field) info.field).getAnnotation(ExposedField.class) != null;
    }
}
