/*
 * Right-button callback of the shortcut tip dialog. It marks the shortcut tip as handled in
 * AppSettings, opens the system app-details settings screen for this app, then dismisses the
 * dialog.
 */
package app.tool.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialog3.MessageDialog;
import app.storage.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 跳转应用设置
public final class OpenAppSettingsAction extends Lambda implements Function1 {
    public final ToolFragment fragment;

    public OpenAppSettingsAction(ToolFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        MessageDialog it = (MessageDialog) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is set before the settings screen opens. Once this button is tapped,
        // ShortcutClickHandler skips the tip dialog on later clicks, even if nothing is changed in
        // settings.
        AppSettings.INSTANCE.setHasCreatedShortCut(true);
        Context context = fragment.requireContext();
        String pkgName = fragment.requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(pkgName, "requireContext().packageName");
        String str = "package";
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package-scheme URI holding only this app's package name, which tells the
        // details screen which app to show.
        Uri data = Uri.fromParts(str, pkgName, (String) null);
        intent.setData(data);
        context.startActivity(intent);
        it.dismiss();
        return Unit.INSTANCE;
    }
}
