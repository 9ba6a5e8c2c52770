/*
 * Registers the five encryption-tool screens with the navigation library under the host
 * "Tool_encrypt". getHost returns the fixed host, and getPathMap builds a new HashMap on each
 * call. Each key is a "host/name" path that maps to a NavigationBean holding that same path, the
 * Kotlin class of the target activity, two separate lists and an empty string. Callers get a fresh
 * map each time, so changing it does not affect later calls.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import pathmap.PathMapProvider;

import com.pelnerix.etool.tool.encrypt.Base64Activity;
import com.pelnerix.etool.tool.encrypt.MD5Activity;
import com.pelnerix.etool.tool.encrypt.MorseActivity;
import com.pelnerix.etool.tool.encrypt.URLEncodeActivity;
import com.pelnerix.etool.tool.encrypt.UnicodeActivity;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_encryptPathGenerated implements PathMapProvider {
    /**
     * Set once in the constructor; every path key below starts with this value followed by a
     * slash.
     */
    private final String host;

    public Tool_encryptPathGenerated() {
        this.host = "Tool_encrypt";
    }

    @Override
    public String getHost() {
        return this.host;
    }

    /**
     * Builds the map anew on each call; entries are not cached between calls.
     */
    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        HashMap<String, NavigationBean> map = new HashMap<>();
        // each entry gets the list handed back while storing the previous one
        ArrayList list = new ArrayList();
        // The key and the bean's first argument are the same string, so a bean found by path
        // reports that same path; getOrCreateKotlinClass wraps the Java activity class as a
        // KClass.
        map.put("Tool_encrypt/base64", new NavigationBean("Tool_encrypt/base64", Reflection.getOrCreateKotlinClass(Base64Activity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_encrypt/md5", new NavigationBean("Tool_encrypt/md5", Reflection.getOrCreateKotlinClass(MD5Activity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_encrypt/morse", new NavigationBean("Tool_encrypt/morse", Reflection.getOrCreateKotlinClass(MorseActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_encrypt/unicode", new NavigationBean("Tool_encrypt/unicode", Reflection.getOrCreateKotlinClass(UnicodeActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        // The last entry does not reassign the list afterwards, because nothing follows it.
        map.put("Tool_encrypt/url_encode", new NavigationBean("Tool_encrypt/url_encode", Reflection.getOrCreateKotlinClass(URLEncodeActivity.class), new ArrayList(), list, ""));
        return map;
    }
}
