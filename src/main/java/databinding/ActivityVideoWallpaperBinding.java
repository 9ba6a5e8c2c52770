/*
 * Holds the activity_video_wallpaper views: a ConstraintLayout root, choose, set, play and mute
 * controls, a play group and a play layout, a VideoPlayerView, a guide view and a tips text. The
 * constructor stores each view as given, with no null check, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.pelnerix.comp_content.wallpaper.video.VideoPlayerView;
import com.pelnerix.etool.base.widget.GuidePopView;

/** View binding of layout activity_video_wallpaper; VideoWallpaperActivity inflates and binds it itself. */
public final class ActivityVideoWallpaperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnChoose;
    public final Button btnChoose1;
    public final ImageView btnMute;
    public final ImageView btnPlay;
    public final Button btnSet;
    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references at once.
     */
    public final Group groupPlay;
    public final GuidePopView guideView;
    /**
     * Typed as plain View, so a view of any type can fill this slot.
     */
    public final View layoutPlay;
    public final VideoPlayerView playerView;
    public final TextView tvTips;

    public ActivityVideoWallpaperBinding(ConstraintLayout rootView, Button btnChoose, Button btnChoose1, ImageView btnMute, ImageView btnPlay, Button btnSet, Group groupPlay, GuidePopView guideView, View layoutPlay, VideoPlayerView playerView, TextView tvTips) {
        this.rootView = rootView;
        this.btnChoose = btnChoose;
        this.btnChoose1 = btnChoose1;
        this.btnMute = btnMute;
        this.btnPlay = btnPlay;
        this.btnSet = btnSet;
        this.groupPlay = groupPlay;
        this.guideView = guideView;
        this.layoutPlay = layoutPlay;
        this.playerView = playerView;
        this.tvTips = tvTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
