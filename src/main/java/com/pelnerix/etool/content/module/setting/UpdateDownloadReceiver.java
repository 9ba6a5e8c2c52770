/*
 * Handles two download broadcasts. On completion it installs the APK only when the finished
 * download's id matches the one saved in app settings. On a notification click it opens the system
 * downloads screen. Other actions are ignored.
 */
package com.pelnerix.etool.content.module.setting;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.storage.AppSettings;

import com.pelnerix.etool.base.manager.UpdateManager;

public final class UpdateDownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (kotlin.text.StringsKt.equals(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE", false)) {
            // -1 marks a missing id; it can match only if the saved value parses to -1.
            long longExtra = intent.getLongExtra("extra_download_id", -1L);
            // The saved value is split on "-" and element 1 is taken, so "x-42" yields "42". With
            // no "-" there is no element 1, the result is null and nothing is installed.
            String downloadId = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(AppSettings.INSTANCE.getDownloadId(), new String[]{"-"}, false, 0), 1);
            // A non-numeric second part makes parseLong throw NumberFormatException out of
            // onReceive.
            Long parseLong = downloadId == null ? null : Long.parseLong(downloadId);
            if (parseLong != null && longExtra == parseLong) {
                UpdateManager.INSTANCE.installApk(context, longExtra);
            }
        } else if(kotlin.text.StringsKt.equals(intent.getAction(), "android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED", false)){
            Intent viewDownloadsIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            viewDownloadsIntent.setFlags(268435456);
            context.startActivity(viewDownloadsIntent);
        }

    }
}
