/*
 * Registers the thirteen image-tool screens with the navigation library under the host
 * "Tool_image". getHost returns the fixed host. getPathMap returns a new HashMap from "host/name"
 * paths to NavigationBeans, each holding the same path, the Kotlin class of its activity, two
 * lists and an empty string. Path names do not always match class names, so a screen has to be
 * looked up by the path written here.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import pathmap.PathMapProvider;

import com.pelnerix.etool.tool.image.blur.ImageBlurActivity;
import com.pelnerix.etool.tool.image.color.ImageColorActivity;
import com.pelnerix.etool.tool.image.colorpicker.ImageColorPickerActivity;
import com.pelnerix.etool.tool.image.compress.CompressImageActivity;
import com.pelnerix.etool.tool.image.gradient.ImageGradientActivity;
import com.pelnerix.etool.tool.image.gray.ImageGrayActivity;
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;
import com.pelnerix.etool.tool.image.reverse.TordeVexActivity;
import com.pelnerix.etool.tool.image.round.ImageRoundActivity;
import com.pelnerix.etool.tool.image.sign.ImageSignActivity;
import com.pelnerix.etool.tool.image.splicing.ImageSplicingActivity;
import com.pelnerix.etool.tool.image.split.ImageSplitActivity;
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_imagePathGenerated implements PathMapProvider {
    /**
     * Prefix shared by every key built in getPathMap.
     */
    private final String host;

    public Tool_imagePathGenerated() {
        this.host = "Tool_image";
    }

    @Override
    public String getHost() {
        return this.host;
    }

    /**
     * Each call allocates a new map, new beans and new lists, so callers may change the result
     * freely.
     */
    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        // HashMap iteration order does not follow the order of the put calls below, so code that
        // lists these screens cannot rely on this order.
        HashMap<String, NavigationBean> map = new HashMap<>();
        // each entry gets the list handed back while storing the previous one
        ArrayList list = new ArrayList();
        // Each put uses a distinct key; reusing a key would silently replace the earlier bean,
        // because HashMap.put overwrites.
        map.put("Tool_image/image_blur", new NavigationBean("Tool_image/image_blur", Reflection.getOrCreateKotlinClass(ImageBlurActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_color", new NavigationBean("Tool_image/image_color", Reflection.getOrCreateKotlinClass(ImageColorActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_color_picker", new NavigationBean("Tool_image/image_color_picker", Reflection.getOrCreateKotlinClass(ImageColorPickerActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/compress_image", new NavigationBean("Tool_image/compress_image", Reflection.getOrCreateKotlinClass(CompressImageActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_gradient", new NavigationBean("Tool_image/image_gradient", Reflection.getOrCreateKotlinClass(ImageGradientActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_gray", new NavigationBean("Tool_image/image_gray", Reflection.getOrCreateKotlinClass(ImageGrayActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        // The path name "create_qr_code" and the class CreateQRCodeActivity differ in form, so
        // searching by one will not find the other.
        map.put("Tool_image/create_qr_code", new NavigationBean("Tool_image/create_qr_code", Reflection.getOrCreateKotlinClass(CreateQRCodeActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        // The path says "image_reverse", but the target is TordeVexActivity; a search by path name
        // will not find this class.
        map.put("Tool_image/image_reverse", new NavigationBean("Tool_image/image_reverse", Reflection.getOrCreateKotlinClass(TordeVexActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_round", new NavigationBean("Tool_image/image_round", Reflection.getOrCreateKotlinClass(ImageRoundActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_sign", new NavigationBean("Tool_image/image_sign", Reflection.getOrCreateKotlinClass(ImageSignActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_splicing", new NavigationBean("Tool_image/image_splicing", Reflection.getOrCreateKotlinClass(ImageSplicingActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        map.put("Tool_image/image_split", new NavigationBean("Tool_image/image_split", Reflection.getOrCreateKotlinClass(ImageSplitActivity.class), new ArrayList(), list, "")); list = new ArrayList();
        // The path "text_to_image" targets Text2ImageActivity; as the last entry, it is not
        // followed by a fresh list.
        map.put("Tool_image/text_to_image", new NavigationBean("Tool_image/text_to_image", Reflection.getOrCreateKotlinClass(Text2ImageActivity.class), new ArrayList(), list, ""));
        return map;
    }
}
