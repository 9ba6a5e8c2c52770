/*
 * Holds one route entry: a path, a target class, interceptors given by name and by instance, and a
 * description, all fixed at construction. equals compares all five fields through null-tolerant
 * areEqual, and hashCode mixes the same five fields. As a result, two entries with equal fields
 * act as the same key in hash-based collections.
 */
package app.navigation2;

import router.Interceptor;

import java.util.List;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * 页面路由 Bean 类
 */
public final class NavigationBean {

    public final String path;
    public final KClass<?> target;
    public final List<String> stringInterceptors;
    public final List<Interceptor> classInterceptors;
    public final String desc;

    public NavigationBean(String path, KClass<?> target,
                          List<String> stringInterceptors,
                          List<? extends Interceptor> classInterceptors,
                          String desc) {
        this.path = path;
        this.target = target;
        this.stringInterceptors = stringInterceptors;
        // The wildcard list is stored by reference under an unchecked cast to List<Interceptor>.
        this.classInterceptors = (List<Interceptor>) classInterceptors;
        this.desc = desc;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationBean)) return false;
        NavigationBean that = (NavigationBean) o;
        if (!Intrinsics.areEqual(path, that.path)) return false;
        if (!Intrinsics.areEqual(target, that.target)) return false;
        if (!Intrinsics.areEqual(stringInterceptors, that.stringInterceptors)) return false;
        if (!Intrinsics.areEqual(classInterceptors, that.classInterceptors)) return false;
        if (!Intrinsics.areEqual(desc, that.desc)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash to the running total and multiplies by 31, in the order
        // path, target, name list, instance list, desc. hashCode is called on every field
        // directly, so a null field throws NullPointerException here even though equals accepts
        // nulls.
        int i4 = path.hashCode() * 31;
        int i5 = (target.hashCode() + i4) * 31;
        int i6 = (stringInterceptors.hashCode() + i5) * 31;
        int i7 = (classInterceptors.hashCode() + i6) * 31;
        int i8 = i7 + desc.hashCode();
        return i8;
    }

    @Override
    public String toString() {
        return "NavigationBean(path=" + path + ", target=" + target + ", stringInterceptors=" + stringInterceptors + ", classInterceptors=" + classInterceptors + ", desc=" + desc + ')';
    }
}
