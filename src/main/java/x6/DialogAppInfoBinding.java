/*
 * Bundles the dialog's root, app icon, app name and seven action buttons into one object. It has
 * no inflate or bind methods and finds nothing itself. The caller constructs it with views it
 * already holds, so each field is whatever was passed in, and getRoot returns the LinearLayout
 * given as root.
 */
package x6;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_app_info; AppInfoDialog looks the views up itself.
 */
public final class DialogAppInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView btnApk;
    public final TextView btnIcon;
    public final TextView btnLaunch;
    public final TextView btnScore;
    public final TextView btnSetting;
    public final TextView btnShare;
    public final TextView btnUninstall;

    public DialogAppInfoBinding(LinearLayout root, ImageView appIcon, TextView appName, TextView btnApk, TextView btnIcon, TextView btnLaunch, TextView btnScore, TextView btnSetting, TextView btnShare, TextView btnUninstall) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
        this.btnApk = btnApk;
        this.btnIcon = btnIcon;
        this.btnLaunch = btnLaunch;
        this.btnScore = btnScore;
        this.btnSetting = btnSetting;
        this.btnShare = btnShare;
        this.btnUninstall = btnUninstall;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
