/*
 * Supplies the route table for host "Tool_develop" and holds seven routes. Each getPathMap call
 * builds a new HashMap whose keys are "Tool_develop/" plus a name, and each key also appears as
 * the first argument of its NavigationBean. Targets are passed as Kotlin classes. getHost returns
 * the prefix that every key shares.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import pathmap.PathMapProvider;

import com.pelnerix.etool.tool.develop.network.GetSourceCodeActivity;
import com.pelnerix.etool.tool.develop.network.PingActivity;
import com.pelnerix.etool.tool.develop.scheme.OpenSchemeActivity;
import com.pelnerix.etool.tool.develop.timestamp.TimeStampActivity;
import com.pelnerix.etool.tool.develop.transform.ColorTransformActivity;
import com.pelnerix.etool.tool.develop.transform.TransformHexActivity;
import com.pelnerix.etool.tool.develop.url.ParseUrlParamsActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_developPathGenerated implements PathMapProvider {

    private final String host = "Tool_develop";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        final var result = new HashMap<String, NavigationBean>();

        // "get_source_code" and "ping" point to activities in the same network package, but each
        // has its own key.
        result.put("Tool_develop/get_source_code", new NavigationBean("Tool_develop/get_source_code", Reflection.getOrCreateKotlinClass(GetSourceCodeActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_develop/ping", new NavigationBean("Tool_develop/ping", Reflection.getOrCreateKotlinClass(PingActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_develop/open_scheme", new NavigationBean("Tool_develop/open_scheme", Reflection.getOrCreateKotlinClass(OpenSchemeActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_develop/time_stamp", new NavigationBean("Tool_develop/time_stamp", Reflection.getOrCreateKotlinClass(TimeStampActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // Color and hex conversion are separate routes, although both activities come from the
        // transform package.
        result.put("Tool_develop/color_transform", new NavigationBean("Tool_develop/color_transform", Reflection.getOrCreateKotlinClass(ColorTransformActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_develop/transform_hex", new NavigationBean("Tool_develop/transform_hex", Reflection.getOrCreateKotlinClass(TransformHexActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // The key "url_params" maps to ParseUrlParamsActivity, so the key name and class name do
        // not match directly.
        result.put("Tool_develop/url_params", new NavigationBean("Tool_develop/url_params", Reflection.getOrCreateKotlinClass(ParseUrlParamsActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
