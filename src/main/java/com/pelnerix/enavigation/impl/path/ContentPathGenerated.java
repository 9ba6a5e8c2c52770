/*
 * Supplies the route table for host "Content". Each getPathMap call returns a new HashMap of three
 * keys, each built as host plus "/" plus a name. Each key maps to a NavigationBean that repeats
 * the key and names its activity as a Kotlin class. getHost returns that shared prefix.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import pathmap.PathMapProvider;

import com.pelnerix.etool.content.module.debug.UploadLogActivity;
import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.content.module.web.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class ContentPathGenerated implements PathMapProvider {

    private final String host = "Content";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        final var result = new HashMap<String, NavigationBean>();

        // All three keys are distinct, so no put overwrites another. A HashMap does not keep this
        // insertion order.
        result.put("Content/upload_log", new NavigationBean("Content/upload_log", Reflection.getOrCreateKotlinClass(UploadLogActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Content/main", new NavigationBean("Content/main", Reflection.getOrCreateKotlinClass(MainActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Content/web_view", new NavigationBean("Content/web_view", Reflection.getOrCreateKotlinClass(WebViewActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
