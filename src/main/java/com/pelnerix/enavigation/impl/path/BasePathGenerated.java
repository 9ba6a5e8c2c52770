/*
 * Supplies the route table for host "Base". getPathMap builds a new HashMap on each call that maps
 * "Base/image_crop" to a NavigationBean for CropImageActivity. getHost returns the prefix that the
 * key starts with. @Keep stops shrinking tools from removing or renaming the class.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import pathmap.PathMapProvider;

import com.pelnerix.etool.base.crop.CropImageActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class BasePathGenerated implements PathMapProvider {

    private final String host = "Base";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        final var result = new HashMap<String, NavigationBean>();

        result.put("Base/image_crop", new NavigationBean("Base/image_crop", Reflection.getOrCreateKotlinClass(CropImageActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
