/*
 * Supplies the route table for host "Tool_auxiliary". Each getPathMap call returns a new HashMap
 * with three routes. Every key is the host, a slash and a name, and the same string is the first
 * argument of its NavigationBean. getHost returns the prefix so the keys and host stay consistent.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import pathmap.PathMapProvider;

import com.pelnerix.etool.tool.auxiliary.clock.ScreenClockActivity;
import com.pelnerix.etool.tool.auxiliary.extractor.GetScreenTextActivity;
import com.pelnerix.etool.tool.auxiliary.shopping.ShoppingHelperActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_auxiliaryPathGenerated implements PathMapProvider {

    private final String host = "Tool_auxiliary";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        final var result = new HashMap<String, NavigationBean>();

        // The key names differ from the activity names, so callers must look up the exact key
        // strings. "get_screen_text", for instance, maps to GetScreenTextActivity.
        result.put("Tool_auxiliary/screen_clock", new NavigationBean("Tool_auxiliary/screen_clock", Reflection.getOrCreateKotlinClass(ScreenClockActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_auxiliary/get_screen_text", new NavigationBean("Tool_auxiliary/get_screen_text", Reflection.getOrCreateKotlinClass(GetScreenTextActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_auxiliary/shopping_helper", new NavigationBean("Tool_auxiliary/shopping_helper", Reflection.getOrCreateKotlinClass(ShoppingHelperActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
