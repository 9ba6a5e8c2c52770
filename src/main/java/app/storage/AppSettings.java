/*
 * Keeps the app's persisted settings as one singleton whose getters and setters all go through a
 * single MMKV store. Each setting is a static delegate, built in the static block with its own key
 * and default. Each accessor casts its delegate to the matching pref class and passes this
 * instance plus the property reference from $$delegatedProperties. Loading the class also clears
 * the first-install flag. When the configured version name differs from the stored one, it resets
 * the new-tool id list and records the new version, so ConfigHolder.config must be set before the
 * class is first used.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import app.base.ConfigHolder;

import app.util.ResourceUtils;

import kotlin.properties.ReadWriteProperty;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AppSettings {

    /**
     * Holds 27 property references, and each accessor passes the entry whose name matches its
     * setting: 0 is lastShowUpdateTime, 12 isFirstInstall, 13 lastVersion, 22 collapseToolIds, 26
     * lastShowGuideDialogTime. The pref classes only null-check this argument and take the key
     * from their own field, so the entry does not choose which key is read.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(AppSettings.class, "lastShowUpdateTime", "getLastShowUpdateTime()J", 0), new MutablePropertyReference1Impl(AppSettings.class, "downloadId", "getDownloadId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "isAgreePrivacy", "isAgreePrivacy()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideBrowser", "getGuideBrowser()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "hasCreatedShortCut", "getHasCreatedShortCut()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideCopy", "getGuideCopy()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideLed", "getGuideLed()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideHomeTool", "getGuideHomeTool()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideVideoWallpaperMute", "getGuideVideoWallpaperMute()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideCopyTime", "getGuideCopyTime()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "guideCollapseTool", "getGuideCollapseTool()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "newToolIdsNew", "getNewToolIdsNew()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "isFirstInstall", "isFirstInstall()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "lastVersion", "getLastVersion()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "videoWallpaperPath", "getVideoWallpaperPath()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "isMute", "isMute()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "isFrontCamera", "isFrontCamera()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "lastWallpaperType", "getLastWallpaperType()I", 0), new MutablePropertyReference1Impl(AppSettings.class, "isAutoBoot", "isAutoBoot()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "nightMode", "getNightMode()I", 0), new MutablePropertyReference1Impl(AppSettings.class, "toolOpenCount", "getToolOpenCount()I", 0), new MutablePropertyReference1Impl(AppSettings.class, "hasSetScore", "getHasSetScore()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "collapseToolIds", "getCollapseToolIds()Ljava/util/Set;", 0), new MutablePropertyReference1Impl(AppSettings.class, "needUploadLog", "getNeedUploadLog()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "privacyVersionCode", "getPrivacyVersionCode()I", 0), new MutablePropertyReference1Impl(AppSettings.class, "agreementVersionCode", "getAgreementVersionCode()I", 0), new MutablePropertyReference1Impl(AppSettings.class, "lastShowGuideDialogTime", "getLastShowGuideDialogTime()J", 0)};
    /**
     * Declared before the static block, so it is already non-null when that block passes INSTANCE
     * to getValue; BooleanPref.getValue rejects a null thisRef.
     */
    public static final AppSettings INSTANCE = new AppSettings();
    /**
     * These 27 delegate fields have no initializer; each is assigned once in the static block,
     * where its key and default are also fixed.
     */
    public static final ReadWriteProperty agreementVersionCode$delegate;
    public static final ReadWriteProperty collapseToolIds$delegate;
    public static final ReadWriteProperty downloadId$delegate;
    public static final ReadWriteProperty guideBrowser$delegate;
    public static final ReadWriteProperty guideCollapseTool$delegate;
    public static final ReadWriteProperty guideCopy$delegate;
    public static final ReadWriteProperty guideCopyTime$delegate;
    public static final ReadWriteProperty guideHomeTool$delegate;
    public static final ReadWriteProperty guideLed$delegate;
    public static final ReadWriteProperty guideVideoWallpaperMute$delegate;
    public static final ReadWriteProperty hasCreatedShortCut$delegate;
    public static final ReadWriteProperty hasSetScore$delegate;
    public static final ReadWriteProperty isAgreePrivacy$delegate;
    public static final ReadWriteProperty isAutoBoot$delegate;
    public static final ReadWriteProperty isFirstInstall$delegate;
    public static final ReadWriteProperty isFrontCamera$delegate;
    public static final ReadWriteProperty isMute$delegate;
    public static final ReadWriteProperty lastShowGuideDialogTime$delegate;
    public static final ReadWriteProperty lastShowUpdateTime$delegate;
    public static final ReadWriteProperty lastVersion$delegate;
    public static final ReadWriteProperty lastWallpaperType$delegate;
    public static final ReadWriteProperty needUploadLog$delegate;
    public static final ReadWriteProperty newToolIdsNew$delegate;
    public static final ReadWriteProperty nightMode$delegate;
    public static final ReadWriteProperty privacyVersionCode$delegate;
    public static final ReadWriteProperty toolOpenCount$delegate;
    public static final ReadWriteProperty videoWallpaperPath$delegate;

    static {
        // All delegates share this one store; getDeepLinkCount and setDeepLinkCount open it again
        // with the same ID and mode argument.
        MMKV mmkv = MMKV.mmkvWithID("DefaultMMKV", 2);
        // Long and string settings are built directly as LongPref and StringPref, and the default
        // given here is returned whenever the key is absent.
        lastShowUpdateTime$delegate = new LongPref(mmkv, "last_show_update_time", 0L);
        downloadId$delegate = new StringPref(mmkv, "download_id", "");
        // Boolean and int settings come from ResourceUtils factories, and the accessors cast those
        // results to BooleanPref and IntPref, so the factories must return those classes or every
        // such accessor throws ClassCastException.
        isAgreePrivacy$delegate = ResourceUtils.createBooleanProperty(mmkv, "is_agree_privacy", false);
        // Guide flags default to true, so each reads true until its setter stores false.
        guideBrowser$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_browser", true);
        hasCreatedShortCut$delegate = ResourceUtils.createBooleanProperty(mmkv, "has_create_short_cut", false);
        guideCopy$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_copy", true);
        guideLed$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_led", true);
        guideHomeTool$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_home_tool", true);
        guideVideoWallpaperMute$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_video_wallpaper_mute", true);
        guideCopyTime$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_copy_time", true);
        guideCollapseTool$delegate = ResourceUtils.createBooleanProperty(mmkv, "guide_collapse_tool", true);
        newToolIdsNew$delegate = new StringPref(mmkv, "new_tool_ids_new", "");
        isFirstInstall$delegate = ResourceUtils.createBooleanProperty(mmkv, "is_first_install", true);
        lastVersion$delegate = new StringPref(mmkv, "last_version", "");
        videoWallpaperPath$delegate = new StringPref(mmkv, "video_wallpaper_path", "");
        isMute$delegate = ResourceUtils.createBooleanProperty(mmkv, "is_mute", true);
        isFrontCamera$delegate = ResourceUtils.createBooleanProperty(mmkv, "is_front_camera", false);
        // Stored under wallpaper_type, a key that does not follow the property name, and read as
        // -1 until a type has been saved.
        lastWallpaperType$delegate = ResourceUtils.createIntProperty(mmkv, "wallpaper_type", -1);
        isAutoBoot$delegate = ResourceUtils.createBooleanProperty(mmkv, "is_auto_boot", false);
        nightMode$delegate = ResourceUtils.createIntProperty(mmkv, "night_mode", 0);
        toolOpenCount$delegate = ResourceUtils.createIntProperty(mmkv, "tool_open_count", 0);
        hasSetScore$delegate = ResourceUtils.createBooleanProperty(mmkv, "has_set_score", false);
        // Kotlin's shared empty set is the default, so a read before anything is stored returns
        // that immutable instance.
        collapseToolIds$delegate = new StringSetPref(mmkv, "collapse_tool_ids", EmptySet.INSTANCE);
        needUploadLog$delegate = ResourceUtils.createBooleanProperty(mmkv, "need_upload_log", false);
        privacyVersionCode$delegate = ResourceUtils.createIntProperty(mmkv, "privacy_version_code", 0);
        agreementVersionCode$delegate = ResourceUtils.createIntProperty(mmkv, "agreement_version_code", 0);
        lastShowGuideDialogTime$delegate = new LongPref(mmkv, "last_show_guide_dialog_time", 0L);

        // Clear the first-install flag once it has been read at startup.
        KProperty<Object> firstInstallProperty = $$delegatedProperties[12];
        // The cast relies on the factory having produced a BooleanPref; because this runs during
        // class initialisation, any exception here fails initialisation and leaves AppSettings
        // unusable for the rest of the process.
        BooleanPref firstInstall = (BooleanPref) isFirstInstall$delegate;
        // Writes only while the flag is still true, so once the key holds false later loads skip
        // the write.
        if ((Boolean) firstInstall.getValue(INSTANCE, firstInstallProperty)) {
            firstInstall.setValue(INSTANCE, $$delegatedProperties[12], Boolean.FALSE);
        }

        // After a version change, reset the new tool ids and remember the current version.
        ConfigHolder.Config config = ConfigHolder.config;
        // A null config throws UninitializedPropertyAccessException inside the static initialiser.
        // The throw null after it is never reached, because that Intrinsics call always throws.
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String versionName = config.versionName;
        // Intrinsics.areEqual tolerates null on either side. Any difference between the configured
        // name and the stored one, for example stored 1.2 against current 1.3, runs the reset
        // branch.
        if (!Intrinsics.areEqual(versionName, (String) ((StringPref) lastVersion$delegate).getValue(INSTANCE, $$delegatedProperties[13]))) {
            ((StringPref) newToolIdsNew$delegate).setValue(INSTANCE, $$delegatedProperties[11], "801,214");
            // The config is read again here and must still be non-null. lastVersion is written
            // only after the id list, so if the process stops between the two writes, the next
            // load still sees a mismatch and repeats the reset.
            ConfigHolder.Config currentConfig = ConfigHolder.config;
            if (currentConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            ((StringPref) lastVersion$delegate).setValue(INSTANCE, $$delegatedProperties[13], currentConfig.versionName);
        }
    }

    /**
     * False until true has been stored, since the delegate default is false.
     */
    public final boolean isAgreePrivacy() {
        return ((Boolean) ((BooleanPref) isAgreePrivacy$delegate).getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    /**
     * Never null here: StringPref falls back to its non-null default when the store has no string.
     */
    public final String getDownloadId() {
        return (String) ((StringPref) downloadId$delegate).getValue(this, $$delegatedProperties[1]);
    }

    /**
     * When nothing is stored this is EmptySet.INSTANCE, which throws on add or remove; changes are
     * persisted only by passing a set to setCollapseToolIds.
     */
    public final Set<String> getCollapseToolIds() {
        return (Set) ((StringSetPref) collapseToolIds$delegate).getValue(this, $$delegatedProperties[22]);
    }

    /**
     * After a version change this holds the fixed list written by the static block, until
     * setNewToolIdsNew replaces it.
     */
    public final String getNewToolIdsNew() {
        return (String) ((StringPref) newToolIdsNew$delegate).getValue(this, $$delegatedProperties[11]);
    }

    /**
     * Starts at 0 when unset; it changes only when setToolOpenCount writes a new value.
     */
    public final int getToolOpenCount() {
        return ((Number) ((IntPref) toolOpenCount$delegate).getValue(this, $$delegatedProperties[20])).intValue();
    }

    /**
     * isMute defaults to true, so it reads false only after this is called with false.
     */
    public final void setMute(boolean value) {
        ((BooleanPref) isMute$delegate).setValue(this, $$delegatedProperties[15], Boolean.valueOf(value));
    }

    public final void setGuideCopyTime(boolean value) {
        ((BooleanPref) guideCopyTime$delegate).setValue(this, $$delegatedProperties[9], Boolean.valueOf(value));
    }

    /**
     * The delegate returns -1 when unset, so storing -1 cannot be told apart from never having
     * stored a type.
     */
    public final void setLastWallpaperType(int value) {
        ((IntPref) lastWallpaperType$delegate).setValue(this, $$delegatedProperties[17], Integer.valueOf(value));
    }

    public final void setNeedUploadLog(boolean value) {
        ((BooleanPref) needUploadLog$delegate).setValue(this, $$delegatedProperties[23], Boolean.valueOf(value));
    }

    /**
     * Returns 0 until a value is stored; the unit is whatever callers pass to
     * setLastShowUpdateTime.
     */
    public final long getLastShowUpdateTime() {
        return ((Number) ((LongPref) lastShowUpdateTime$delegate).getValue(this, $$delegatedProperties[0])).longValue();
    }

    public final void setLastShowUpdateTime(long value) {
        ((LongPref) lastShowUpdateTime$delegate).setValue(this, $$delegatedProperties[0], Long.valueOf(value));
    }

    public final boolean getGuideBrowser() {
        return ((Boolean) ((BooleanPref) guideBrowser$delegate).getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setGuideBrowser(boolean value) {
        ((BooleanPref) guideBrowser$delegate).setValue(this, $$delegatedProperties[3], Boolean.valueOf(value));
    }

    public final boolean getHasCreatedShortCut() {
        return ((Boolean) ((BooleanPref) hasCreatedShortCut$delegate).getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final void setHasCreatedShortCut(boolean value) {
        ((BooleanPref) hasCreatedShortCut$delegate).setValue(this, $$delegatedProperties[4], Boolean.valueOf(value));
    }

    public final boolean getGuideCopy() {
        return ((Boolean) ((BooleanPref) guideCopy$delegate).getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    public final void setGuideCopy(boolean value) {
        ((BooleanPref) guideCopy$delegate).setValue(this, $$delegatedProperties[5], Boolean.valueOf(value));
    }

    public final boolean getGuideHomeTool() {
        return ((Boolean) ((BooleanPref) guideHomeTool$delegate).getValue(this, $$delegatedProperties[7])).booleanValue();
    }

    public final void setGuideHomeTool(boolean value) {
        ((BooleanPref) guideHomeTool$delegate).setValue(this, $$delegatedProperties[7], Boolean.valueOf(value));
    }

    public final boolean getGuideVideoWallpaperMute() {
        return ((Boolean) ((BooleanPref) guideVideoWallpaperMute$delegate).getValue(this, $$delegatedProperties[8])).booleanValue();
    }

    public final void setGuideVideoWallpaperMute(boolean value) {
        ((BooleanPref) guideVideoWallpaperMute$delegate).setValue(this, $$delegatedProperties[8], Boolean.valueOf(value));
    }

    public final boolean getGuideCopyTime() {
        return ((Boolean) ((BooleanPref) guideCopyTime$delegate).getValue(this, $$delegatedProperties[9])).booleanValue();
    }

    public final boolean getGuideCollapseTool() {
        return ((Boolean) ((BooleanPref) guideCollapseTool$delegate).getValue(this, $$delegatedProperties[10])).booleanValue();
    }

    public final void setGuideCollapseTool(boolean value) {
        ((BooleanPref) guideCollapseTool$delegate).setValue(this, $$delegatedProperties[10], Boolean.valueOf(value));
    }

    /**
     * Defaults to false when nothing is stored.
     */
    public final boolean isFrontCamera() {
        return ((Boolean) ((BooleanPref) isFrontCamera$delegate).getValue(this, $$delegatedProperties[16])).booleanValue();
    }

    /**
     * Returns 0 when no mode has been stored.
     */
    public final int getNightMode() {
        return ((Number) ((IntPref) nightMode$delegate).getValue(this, $$delegatedProperties[19])).intValue();
    }

    public final void setNightMode(int value) {
        ((IntPref) nightMode$delegate).setValue(this, $$delegatedProperties[19], Integer.valueOf(value));
    }

    public final boolean getNeedUploadLog() {
        return ((Boolean) ((BooleanPref) needUploadLog$delegate).getValue(this, $$delegatedProperties[23])).booleanValue();
    }

    /**
     * Returns 0 until a code has been stored through setPrivacyVersionCode.
     */
    public final int getPrivacyVersionCode() {
        return ((Number) ((IntPref) privacyVersionCode$delegate).getValue(this, $$delegatedProperties[24])).intValue();
    }

    public final void setPrivacyVersionCode(int value) {
        ((IntPref) privacyVersionCode$delegate).setValue(this, $$delegatedProperties[24], Integer.valueOf(value));
    }

    /**
     * Returns 0 until a code has been stored through setAgreementVersionCode.
     */
    public final int getAgreementVersionCode() {
        return ((Number) ((IntPref) agreementVersionCode$delegate).getValue(this, $$delegatedProperties[25])).intValue();
    }

    public final void setAgreementVersionCode(int value) {
        ((IntPref) agreementVersionCode$delegate).setValue(this, $$delegatedProperties[25], Integer.valueOf(value));
    }

    public final void setDownloadId(String value) {
        ((StringPref) downloadId$delegate).setValue(this, $$delegatedProperties[1], value);
    }

    public final void setCollapseToolIds(Set<String> value) {
        ((StringSetPref) collapseToolIds$delegate).setValue(this, $$delegatedProperties[22], value);
    }

    public final void setToolOpenCount(int value) {
        ((IntPref) toolOpenCount$delegate).setValue(this, $$delegatedProperties[20], Integer.valueOf(value));
    }

    /**
     * False until the key holds true.
     */
    public final boolean getHasSetScore() {
        return ((Boolean) ((BooleanPref) hasSetScore$delegate).getValue(this, $$delegatedProperties[21])).booleanValue();
    }

    /**
     * Returns 0 until setLastShowGuideDialogTime stores a value.
     */
    public final long getLastShowGuideDialogTime() {
        return ((Number) ((LongPref) lastShowGuideDialogTime$delegate).getValue(this, $$delegatedProperties[26])).longValue();
    }

    public final void setLastShowGuideDialogTime(long value) {
        ((LongPref) lastShowGuideDialogTime$delegate).setValue(this, $$delegatedProperties[26], Long.valueOf(value));
    }

    public final void setNewToolIdsNew(String value) {
        ((StringPref) newToolIdsNew$delegate).setValue(this, $$delegatedProperties[11], value);
    }

    /**
     * How many links the app was opened with; kept beside the delegated settings in the same store.
     */
    public final int getDeepLinkCount() {
        // Reads the store directly instead of through a delegate, so deep_link_count has no entry
        // in $$delegatedProperties; returns 0 when unset.
        return MMKV.mmkvWithID("DefaultMMKV", 2).decodeInt("deep_link_count", 0);
    }

    public final void setDeepLinkCount(int value) {
        // Goes through the editor that putInt returns and then apply(), the same write path the
        // pref classes use.
        MMKV.mmkvWithID("DefaultMMKV", 2).putInt("deep_link_count", value).apply();
    }
}
