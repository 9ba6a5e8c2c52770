/*
 * Supplies the route table for host "Tool_device" and holds eleven routes. Each getPathMap call
 * builds a new HashMap whose keys are "Tool_device/" plus a name, and each key is repeated as the
 * first argument of its NavigationBean. Targets are passed as Kotlin classes. The routes draw on
 * several packages, including one outside the device package. getHost returns the shared prefix.
 * @Keep stops shrinking tools from removing or renaming the class.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import pathmap.PathMapProvider;

import com.pelnerix.etool.tool.device.CleanAshActivity;
import com.pelnerix.etool.tool.device.app.AppListActivity;
import com.pelnerix.etool.tool.device.clean.CleanApkActivity;
import com.pelnerix.etool.tool.device.clean.CleanBigFileActivity;
import com.pelnerix.etool.tool.device.clean.CleanEmptyFolderActivity;
import com.pelnerix.etool.tool.device.device.GetDeviceInfoActivity;
import com.pelnerix.etool.tool.device.vibrator.VibratorActivity;
import com.pelnerix.etool.tool.device.wallpaper.GetWallpaperActivity;
import com.pelnerix.etool.tool.device.wallpaper.transparent.TransparentWallpaperActivity;
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperActivity;

import wallpaper.WallpaperCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_devicePathGenerated implements PathMapProvider {

    private final String host = "Tool_device";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        final var result = new HashMap<String, NavigationBean>();

        // The key "app_manager" maps to AppListActivity. Lookups depend on the key string, not the
        // class name.
        result.put("Tool_device/app_manager", new NavigationBean("Tool_device/app_manager", Reflection.getOrCreateKotlinClass(AppListActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/clean_apk", new NavigationBean("Tool_device/clean_apk", Reflection.getOrCreateKotlinClass(CleanApkActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/clean_big_file", new NavigationBean("Tool_device/clean_big_file", Reflection.getOrCreateKotlinClass(CleanBigFileActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/clean_empty_folder", new NavigationBean("Tool_device/clean_empty_folder", Reflection.getOrCreateKotlinClass(CleanEmptyFolderActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // "clean_ash" points to an activity directly in the device package, unlike the three clean
        // routes above it, which come from the clean subpackage.
        result.put("Tool_device/clean_ash", new NavigationBean("Tool_device/clean_ash", Reflection.getOrCreateKotlinClass(CleanAshActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/get_device_info", new NavigationBean("Tool_device/get_device_info", Reflection.getOrCreateKotlinClass(GetDeviceInfoActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/vibrator", new NavigationBean("Tool_device/vibrator", Reflection.getOrCreateKotlinClass(VibratorActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // This route's activity comes from the separate wallpaper package, not from the device
        // package like the others.
        result.put("Tool_device/wallpaper_center", new NavigationBean("Tool_device/wallpaper_center", Reflection.getOrCreateKotlinClass(WallpaperCenterActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/get_wallpaper", new NavigationBean("Tool_device/get_wallpaper", Reflection.getOrCreateKotlinClass(GetWallpaperActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_device/transparent_wallpaper", new NavigationBean("Tool_device/transparent_wallpaper", Reflection.getOrCreateKotlinClass(TransparentWallpaperActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // The transparent and video wallpaper routes target activities in their own subpackages
        // under the device wallpaper package.
        result.put("Tool_device/video_wallpaper", new NavigationBean("Tool_device/video_wallpaper", Reflection.getOrCreateKotlinClass(VideoWallpaperActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
