/*
 * Handles a picked video Uri for VideoWallpaperActivity. If the Uri's string is empty, an
 * invalid-video toast appears on the current BaseActivity. Otherwise the handler may show the
 * one-time mute guide. It then launches chooseVideoCoroutine with the Uri in the activity's
 * coroutine scope.
 */
package app.wallpaper2;

import android.net.Uri;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import app.base.BaseActivity;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.widget.GuidePopView;
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.observer.ViewUtils;

import kotlin.Unit;

import app.storage.AppSettings;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

public final class VideoUriHandler extends Lambda implements Function1 {
    public final VideoWallpaperActivity activity;

    public VideoUriHandler(VideoWallpaperActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Uri videoUri = (Uri) value;
        String path = videoUri.toString();
        boolean hasTip;
        boolean isEmpty;
        // Only an empty string counts as invalid; no other check is made on the Uri here.
        if (path.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            String tip = CommonUtils.getString(R.string.invalid_video, null, 2);
            // The toast is shown only when the string resource is not empty.
            if (tip.length() > 0) {
                hasTip = true;
            } else {
                hasTip = false;
            }

            if (hasTip) {
                // Posted on the main dispatcher in the scope of the currently tracked activity. If
                // there is no current activity, the message is dropped.
                BaseActivity target = ActivityTracker.INSTANCE.currentBaseActivity();
                if (target != null) {
                    kotlinx.coroutines.BuildersKt.launch(target, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(target, tip, null));
                }
            }
        } else {
            VideoWallpaperActivity wallpaperActivity = activity;
            // Show the mute hint only the first time a video is chosen.
            if (AppSettings.INSTANCE.getGuideVideoWallpaperMute()) {
                GuidePopView guideView = wallpaperActivity.getBinding().guideView;
                // A tap on the guide hides it through DismissGuideClick.
                ViewClickUtils.setClickWithDelay(guideView, 0L, DismissGuideClick.INSTANCE, 1);
                wallpaperActivity.getBinding().guideView.setTriAnglePosition(1);
                wallpaperActivity.getBinding().guideView.setContent(wallpaperActivity.getString(R.string.guide_set_mute));
                guideView = wallpaperActivity.getBinding().guideView;
                ViewUtils.makeVisible(guideView);
                AnimationBuilder animation = ViewAnimator.animate(wallpaperActivity.getBinding().guideView);
                // Slides up 100 px into place while fading in, over 500 ms with deceleration.
                animation.property("translationY", 100.0F, 0.0F);
                animation.property("alpha", 0.0F, 1.0F);
                animation.viewAnimator.duration = 500L;
                animation.decelerate().start();
                // Cleared right after showing, so any later pick skips the guide.
                AppSettings.INSTANCE.setGuideVideoWallpaperMute(false);
                // showGuideCoroutine runs alongside chooseVideoCoroutine, since both are launched
                // in the activity's scope.
                kotlinx.coroutines.BuildersKt.launch(wallpaperActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ShowGuideCoroutineKt.showGuideCoroutine(wallpaperActivity, continuation));
            }

            // Runs for every non-empty Uri, whether or not the guide was shown.
            kotlinx.coroutines.BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ChooseVideoCoroutineKt.chooseVideoCoroutine(activity, videoUri, continuation));
        }

        return Unit.INSTANCE;
    }
}
