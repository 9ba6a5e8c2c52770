/*
 * Runtime marker for fields; ExposedFieldFilter makes Gson leave out every field carrying it.
 */
package app.util2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExposedField {
}
