/*
 * Supplies the route table for host "App". getPathMap builds a new HashMap on each call that maps
 * "App/splash" to a NavigationBean for SplashActivity. getHost returns the same prefix used in
 * that key. @Keep stops shrinking tools from removing or renaming the class.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import com.pelnerix.etool.SplashActivity;

import pathmap.PathMapProvider;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class AppPathGenerated implements PathMapProvider {

    private final String host = "App";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        final var result = new HashMap<String, NavigationBean>();

        result.put("App/splash", new NavigationBean("App/splash", Reflection.getOrCreateKotlinClass(SplashActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
