/*
 * Supplies the route table for host "Tool_common" and holds seventeen routes. Each getPathMap call
 * builds a new HashMap, so a caller changing the returned map does not affect later calls. Every
 * key has the form "Tool_common/" plus a name, and that same string is passed as the first
 * argument of its NavigationBean. The target activity is given as a Kotlin class obtained through
 * Reflection.getOrCreateKotlinClass. getHost returns the shared prefix. @Keep stops shrinking
 * tools from removing or renaming the class.
 */
package com.pelnerix.enavigation.impl.path;

import androidx.annotation.Keep;

import app.navigation2.NavigationBean;

import kotlin.jvm.internal.Reflection;

import pathmap.PathMapProvider;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;
import com.pelnerix.etool.tool.common.browser.BrowserHomeActivity;
import com.pelnerix.etool.tool.common.clock.DigitalClockActivity;
import com.pelnerix.etool.tool.common.clock.DigitalClockSettingActivity;
import com.pelnerix.etool.tool.common.compass.CompassActivity;
import com.pelnerix.etool.tool.common.decibelmeter.DecibelMeterActivity;
import com.pelnerix.etool.tool.common.drawboard.DrawBoardActivity;
import com.pelnerix.etool.tool.common.heartrate.HeartRateActivity;
import com.pelnerix.etool.tool.common.json.JsonParseActivity;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;
import com.pelnerix.etool.tool.common.level.LevelActivity;
import com.pelnerix.etool.tool.common.mirror.MirrorActivity;
import com.pelnerix.etool.tool.common.money.MoneyTransformActivity;
import com.pelnerix.etool.tool.common.network.NetworkSpeedActivity;
import com.pelnerix.etool.tool.common.protractor.ProtractorActivity;
import com.pelnerix.etool.tool.common.relationship.RelationShipActivity;
import com.pelnerix.etool.tool.common.ruler.RulerActivity;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class Tool_commonPathGenerated implements PathMapProvider {

    private final String host = "Tool_common";

    @Override
    public HashMap<String, NavigationBean> getPathMap() {
        // The map is created inside the method rather than stored in a field, so every call pays
        // for building all seventeen entries.
        final var result = new HashMap<String, NavigationBean>();

        // "browser" and "browser_home" are separate keys that lead to two different activities.
        // Adding a route with an existing key would silently replace the earlier entry.
        result.put("Tool_common/browser", new NavigationBean("Tool_common/browser", Reflection.getOrCreateKotlinClass(BrowserActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/browser_home", new NavigationBean("Tool_common/browser_home", Reflection.getOrCreateKotlinClass(BrowserHomeActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // The digital clock and its settings screen are two separate routes with keys that differ
        // only by the "_setting" suffix.
        result.put("Tool_common/digital_clock", new NavigationBean("Tool_common/digital_clock", Reflection.getOrCreateKotlinClass(DigitalClockActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/digital_clock_setting", new NavigationBean("Tool_common/digital_clock_setting", Reflection.getOrCreateKotlinClass(DigitalClockSettingActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/compass", new NavigationBean("Tool_common/compass", Reflection.getOrCreateKotlinClass(CompassActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/decibel_meter", new NavigationBean("Tool_common/decibel_meter", Reflection.getOrCreateKotlinClass(DecibelMeterActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/draw_board", new NavigationBean("Tool_common/draw_board", Reflection.getOrCreateKotlinClass(DrawBoardActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/heart_rate", new NavigationBean("Tool_common/heart_rate", Reflection.getOrCreateKotlinClass(HeartRateActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/json_parse", new NavigationBean("Tool_common/json_parse", Reflection.getOrCreateKotlinClass(JsonParseActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/led_caption", new NavigationBean("Tool_common/led_caption", Reflection.getOrCreateKotlinClass(LEDCaptionActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/level", new NavigationBean("Tool_common/level", Reflection.getOrCreateKotlinClass(LevelActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/mirror", new NavigationBean("Tool_common/mirror", Reflection.getOrCreateKotlinClass(MirrorActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/money_transform", new NavigationBean("Tool_common/money_transform", Reflection.getOrCreateKotlinClass(MoneyTransformActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // The key reads "network_speed_test" while the activity is NetworkSpeedActivity. Lookups
        // must use the exact key string, not the class name.
        result.put("Tool_common/network_speed_test", new NavigationBean("Tool_common/network_speed_test", Reflection.getOrCreateKotlinClass(NetworkSpeedActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        result.put("Tool_common/protractor", new NavigationBean("Tool_common/protractor", Reflection.getOrCreateKotlinClass(ProtractorActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // The key is all lower case ("relationship") while the class is RelationShipActivity. The
        // key string alone decides the match.
        result.put("Tool_common/relationship", new NavigationBean("Tool_common/relationship", Reflection.getOrCreateKotlinClass(RelationShipActivity.class), new ArrayList<>(), new ArrayList<>(), ""));
        // This is the last route. When adding one, keep the key and the bean's first argument
        // identical and start both with the host.
        result.put("Tool_common/ruler", new NavigationBean("Tool_common/ruler", Reflection.getOrCreateKotlinClass(RulerActivity.class), new ArrayList<>(), new ArrayList<>(), ""));

        return result;
    }

    @Override
    public String getHost() {
        return this.host;
    }
}
