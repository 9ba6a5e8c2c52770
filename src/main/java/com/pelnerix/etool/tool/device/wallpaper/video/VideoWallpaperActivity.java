/*
 * Screen for picking a video, previewing it and setting it as the live wallpaper. The layout
 * binding and the WallpaperViewModel are both created lazily on first use. onCreate shows the
 * layout, animates the tips text, starts binding the wallpaper service through notifyManager and
 * wires five click handlers. The play, mute and set handlers share state through the binding:
 * btnPlay is shown when the user pauses and hidden when they resume, and btnMute's selected state
 * is the mute flag that SetWallpaperAction reads. onPause, onResume and onDestroy keep the player
 * and the service binding in step with the activity's lifecycle.
 */
package com.pelnerix.etool.tool.device.wallpaper.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import com.pelnerix.comp_content.wallpaper.video.VideoPlayerView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.GuidePopView;
import com.pelnerix.etool.tool.device.wallpaper.WallpaperNotifyManager;

import app.base.BaseToolActivity;

import databinding.ActivityVideoWallpaperBinding;

import app.dialog3.MessageDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.wallpaper2.WallpaperViewModel;

import app.logging.ETool;

import media.VideoPlayer;

import app.permission.PermissionUtils;

import app.picker.DismissDialogAction;
import app.picker.StartIntentAndDismiss;

import app.observer.ViewUtils;

import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

/**
 * The same host and path string is used below to look up toolId.
 */
@HostAndPathAnno(hostAndPath = "tool_device/video_wallpaper")
public final class VideoWallpaperActivity extends BaseToolActivity {
    public static final int REQUEST_CODE = 0;
    public boolean flag;
    public final boolean enabled;
    /**
     * ViewModelLazy resolves the WallpaperViewModel on its first getValue, using the activity's
     * ViewModelStore and default factory supplied by the two provider lambdas.
     */
    public final Lazy viewModel;
    /**
     * Holds the wallpaper service connection. It is bound in onCreate and unbound in onDestroy,
     * and SetWallpaperAction reads its service field.
     */
    public final WallpaperNotifyManager notifyManager;
    public final int toolId;
    /**
     * Inflated on the first getBinding() call, which onCreate's setContentView triggers; later
     * reads reuse the same views.
     */
    private final Lazy binding;

    public VideoWallpaperActivity() {
        this.enabled = true;
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WallpaperViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider);
        this.notifyManager = new WallpaperNotifyManager(this);
        this.toolId = ToolManager.INSTANCE.getIdByPath("tool_device/video_wallpaper");
        // Inflates activity_video_wallpaper without a parent and checks each required child in
        // turn. The id variable always holds the id being looked up, so when one child is missing,
        // the chain stops and the exception names that id. For example, a layout without btn_mute
        // leaves id at R.id.btn_mute, and the message ends with its resource name.
        final class BindingInflater extends Lambda<ActivityVideoWallpaperBinding> implements Function0<ActivityVideoWallpaperBinding> {
            BindingInflater() {
                super(0);
            }

            @Override
            public ActivityVideoWallpaperBinding invoke() {
                View view = VideoWallpaperActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_video_wallpaper, null, false);
                int id = R.id.btn_choose;
                Button btnChoose = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose);
                if (btnChoose != null) {
                    id = R.id.btn_choose1;
                    Button btnChoose1 = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose1);
                    if (btnChoose1 != null) {
                        id = R.id.btn_mute;
                        ImageView btnMute = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_mute);
                        if (btnMute != null) {
                            id = R.id.btn_play;
                            ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_play);
                            if (btnPlay != null) {
                                id = R.id.btn_set;
                                Button btnSet = (Button) ViewBindings.findChildViewById(view, R.id.btn_set);
                                if (btnSet != null) {
                                    id = R.id.group_play;
                                    Group groupPlay = (Group) ViewBindings.findChildViewById(view, R.id.group_play);
                                    if (groupPlay != null) {
                                        id = R.id.guide_view;
                                        GuidePopView guideView = (GuidePopView) ViewBindings.findChildViewById(view,
                                                R.id.guide_view);
                                        if (guideView != null) {
                                            id = R.id.layout_play;
                                            View layoutPlay = ViewBindings.findChildViewById(view, R.id.layout_play);
                                            if (layoutPlay != null) {
                                                id = R.id.player_view;
                                                VideoPlayerView playerView = (VideoPlayerView) ViewBindings
                                                        .findChildViewById(view, R.id.player_view);
                                                if (playerView != null) {
                                                    id = R.id.tv_tips;
                                                    TextView tvTips = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_tips);
                                                    if (tvTips != null) {
                                                        // The binding is built only when all ten children
                                                        // are found, with the root cast to ConstraintLayout.
                                                        return new ActivityVideoWallpaperBinding((ConstraintLayout) view,
                                                                btnChoose, btnChoose1, btnMute, btnPlay, btnSet,
                                                                groupPlay, guideView, layoutPlay, playerView, tvTips);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Kotlin's lazy() is synchronized by default, so the inflater runs at most once even if
        // getBinding is called from several threads.
        this.binding = LazyKt.lazy(new BindingInflater());
    }

    /**
     * Static accessor that lets the action classes in this package reach the lazily created view
     * model.
     */
    public static final WallpaperViewModel getViewModel(VideoWallpaperActivity activity) {
        return (WallpaperViewModel) activity.viewModel.getValue();
    }

    public final ActivityVideoWallpaperBinding getBinding() {
        return (ActivityVideoWallpaperBinding) this.binding.getValue();
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }


    /**
     * Always true, because the constructor fixes the value.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getToolId() {
        return this.toolId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        // The tips text slides up from 200 pixels below its place while it fades in from
        // transparent, over 1000 ms with a decelerating curve.
        AnimationBuilder bttAnim = ViewAnimator.animate(getBinding().tvTips);
        bttAnim.property("translationY", 200.0f, 0.0f);
        bttAnim.property("alpha", 0.0f, 1.0f);
        bttAnim.viewAnimator.duration = 1000L;
        bttAnim.decelerate().start();
        // Binding starts here, before the handlers are wired, because SetWallpaperAction relies on
        // notifyManager.service.
        this.notifyManager.bindWallpaperService();
        Button btnSet = getBinding().btnSet;
        // Handles the set button. On API 23 and later without the overlay permission, it shows a
        // dialog whose right button starts the overlay settings intent and whose left button only
        // dismisses. Otherwise it runs SetWallpaperAction at once. The action object is built up
        // front but invoked only in the else branch, so after granting the permission the user has
        // to tap again.
        final class SetClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            SetClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Activity activity = VideoWallpaperActivity.this;
                String string = activity.getString(R.string.open_alert_permission);
                SetWallpaperAction setWallpaperAction = new SetWallpaperAction(VideoWallpaperActivity.this);
                // The live wallpaper flow needs the overlay permission first
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                    builder.setContent(string);
                    builder.setRightText(CommonUtils.getString(R.string.to_open, null, 2));
                    builder.setLeftText(CommonUtils.getString(R.string.cancel, null, 2));
                    builder.leftTextColor = CommonUtils.getColor(R.color.gray1, activity);
                    builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, activity);
                    builder.setOnRightClick(new StartIntentAndDismiss(activity, intent));
                    builder.setOnLeftClick(DismissDialogAction.INSTANCE);
                    builder.build().show();
                } else {
                    setWallpaperAction.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(btnSet, 0L, new SetClickAction(), 1);
        View layoutPlay = getBinding().layoutPlay;
        // Handles taps on the preview area by toggling the view model's player. A playing video is
        // paused and btnPlay is shown; a paused one is resumed and btnPlay is hidden. onResume
        // reads this visibility to decide whether to restart playback.
        final class PlayClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            PlayClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                if (VideoWallpaperActivity.getViewModel(VideoWallpaperActivity.this).player.isPlaying()) {
                    VideoWallpaperActivity.getViewModel(VideoWallpaperActivity.this).player.pause();
                    ImageView imageView = VideoWallpaperActivity.this.getBinding().btnPlay;
                    ViewUtils.makeVisible(imageView);
                } else {
                    VideoWallpaperActivity.getViewModel(VideoWallpaperActivity.this).player.resume();
                    ImageView imageView2 = VideoWallpaperActivity.this.getBinding().btnPlay;
                    ViewUtils.makeGone(imageView2);
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(layoutPlay, 0L, new PlayClickAction(), 1);
        ImageView btnMute = getBinding().btnMute;
        // Flips btnMute's selected state and applies it to the preview player. The same state is
        // later passed to the wallpaper service as the mute flag.
        final class MuteClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            MuteClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                // The flip comes first, so both the player here and SetWallpaperAction later see
                // the new value.
                VideoWallpaperActivity.this.getBinding().btnMute.setSelected(!VideoWallpaperActivity.this.getBinding().btnMute.isSelected());
                VideoWallpaperActivity.getViewModel(VideoWallpaperActivity.this).player.setMuted(VideoWallpaperActivity.this.getBinding().btnMute.isSelected());
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(btnMute, 0L, new MuteClickAction(), 1);
        Button btnChoose = getBinding().btnChoose;
        // Runs ChooseWallpaperAction only through PermissionUtils.requestWithFailureCheck, with
        // SavePermissionAction as the failure handler that shows the permission toast.
        final class ChooseClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            ChooseClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                VideoWallpaperActivity videoWallpaperActivity = VideoWallpaperActivity.this;
                PermissionUtils.requestWithFailureCheck(videoWallpaperActivity, SavePermissionAction.INSTANCE, new ChooseWallpaperAction(videoWallpaperActivity));
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(btnChoose, 0L, new ChooseClickAction(), 1);
        Button btnChoose2 = getBinding().btnChoose1;
        // The second choose button follows the same permission pattern, with
        // SavePermissionHintAction on failure and VideoWallpaperPermissionAction otherwise.
        final class ChooseOtherClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            ChooseOtherClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                VideoWallpaperActivity videoWallpaperActivity = VideoWallpaperActivity.this;
                PermissionUtils.requestWithFailureCheck(videoWallpaperActivity, SavePermissionHintAction.INSTANCE, new VideoWallpaperPermissionAction(videoWallpaperActivity));
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(btnChoose2, 0L, new ChooseOtherClickAction(), 1);
    }

    @Override
    public void onDestroy() {
        // unbindService throws IllegalArgumentException when the connection is not registered, so
        // that case is logged and super.onDestroy still runs.
        WallpaperNotifyManager manager = this.notifyManager;
        try {
            manager.context.unbindService(manager.connection);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player held by playerView is paused whenever the screen leaves the foreground; a
        // null player is skipped.
        VideoPlayer player = getBinding().playerView.player;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageView imageView = getBinding().btnPlay;
        // A visible play button means the user paused playback
        if (imageView.getVisibility() == 0) {
            return;
        }
        // Playback resumes only if it was running before the pause, which is the case when btnPlay
        // is hidden.
        VideoPlayer player = getBinding().playerView.player;
        if (player != null) {
            player.resume();
        }
    }
}
