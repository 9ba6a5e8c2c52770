/*
 * Registers the three office-tool screens (two ID-photo steps and an image-to-PDF converter) under
 * the host "Tool_office". getHost returns that host, and getPathMap builds a new map from each
 * "host/name" path to a NavigationBean with that path, the activity's Kotlin class, two lists and
 * an empty string.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import pathmap.PathMapProvider;

import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import com.pelnerix.etool.office.word.Image2PdfActivity;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_officePathGenerated implements PathMapProvider {
    private final String host;

    public Tool_officePathGenerated() {
        this.host = "Tool_office";
    }

    @Override
    public String getHost() {
        return this.host;
    }

    /**
     * Builds a new map on each call; two keys sit under "id_photo_" but are separate entries with
     * no link between them.
     */
    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        HashMap<String, NavigationBean> map = new HashMap<>();
        // each entry gets the list handed back while storing the previous one
        ArrayList list = new ArrayList();
        map.put("Tool_office/id_photo_choose", new NavigationBean("Tool_office/id_photo_choose", Reflection.getOrCreateKotlinClass(IdPhotoChooseActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_office/id_photo_edit", new NavigationBean("Tool_office/id_photo_edit", Reflection.getOrCreateKotlinClass(IdPhotoEditActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        // The path "image_to_pdf" targets Image2PdfActivity, which lives in the word package
        // rather than the photo package.
        map.put("Tool_office/image_to_pdf", new NavigationBean("Tool_office/image_to_pdf", Reflection.getOrCreateKotlinClass(Image2PdfActivity.class), new ArrayList(), list, ""));
        return map;
    }
}
