/*
 * Marks a type with a required host-and-path route and an optional description. Interceptors can
 * be given as classes or by name, and both lists are empty by default.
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
public @interface HostAndPathAnno {

    String hostAndPath() ;

    String desc() default "" ;

    Class<?>[] interceptors() default {};
    String[] interceptorNames() default {};
}
