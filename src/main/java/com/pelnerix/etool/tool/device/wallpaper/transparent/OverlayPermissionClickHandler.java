/*
 * Click callback for the set button. On API 23 and later, when the app may not draw overlays, it
 * shows a dialog that offers the overlay-permission settings screen. Otherwise it runs
 * WallpaperSetupAction at once.
 */
package com.pelnerix.etool.tool.device.wallpaper.transparent;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.dialog3.MessageDialog;
import app.picker.DismissDialogAction;
import app.picker.StartIntentAndDismiss;
import app.util2.CommonUtils;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OverlayPermissionClickHandler extends Lambda implements Function1 {
    public final TransparentWallpaperActivity activity;

    @Override
    public Object invoke(Object view) {
        Activity act = this.activity;
        String msgHint = act.getString(R.string.open_alert_permission);
        Function0 wallpaperConfig = new WallpaperSetupAction(activity);
        // Below API 23 no check is made and setup runs directly. The setup action is not handed to
        // the dialog, so on the dialog path it does not run.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(act)) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            MessageDialog.Builder b = new MessageDialog.Builder(act);
            b.setContent(msgHint);
            b.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
            b.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
            b.leftTextColor = CommonUtils.getColor(R.color.gray1, act);
            b.rightTextColor = CommonUtils.getColor(R.color.on_surface, act);
            // The right button gets the settings intent; the left gets the shared dismiss action.
            b.setOnRightClick(new StartIntentAndDismiss(act, intent));
            b.setOnLeftClick(DismissDialogAction.INSTANCE);
            b.build().show();
        } else {
            wallpaperConfig.invoke();
        }
        return Unit.INSTANCE;
    }

    public OverlayPermissionClickHandler(TransparentWallpaperActivity activity) {
        super(1);
        this.activity = activity;
    }
}
