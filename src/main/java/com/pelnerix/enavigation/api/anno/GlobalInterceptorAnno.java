/*
 * Marks a type as a global interceptor with an integer priority of 0 by default. It is kept in
 * class files but is not visible at run time.
 */
package com.pelnerix.enavigation.api.anno;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Keep
public @interface GlobalInterceptorAnno {

    int priority() default 0;

}
