/*
 * Marks a type as an interceptor under a required name. The mark is kept in class files only and
 * applies to types only.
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
public @interface InterceptorAnno {
    String name() ;
}
