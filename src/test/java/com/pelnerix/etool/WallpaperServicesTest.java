/*
 * Exercises the video and transparent live wallpapers: each screen is driven to ask the system's
 * live wallpaper chooser for its service, and that service is then built with Robolectric. The
 * open helper binds a real WallPaperAliveService for the screens and sets whether overlays are
 * allowed before it launches and routes. chooserAskedBy answers the chooser with a result and
 * returns the service it names. The engines get no system calls here, so each test invokes
 * onCreate and onSurfaceCreated in that order by hand, then checks the running flags on
 * WallPaperAliveService and the player or camera state through the shadows.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;


import com.pelnerix.etool.tool.device.wallpaper.WallPaperAliveService;
import com.pelnerix.etool.tool.device.wallpaper.transparent.TransparentWallpaperActivity;
import com.pelnerix.etool.tool.device.wallpaper.transparent.TransparentWallpaperService;
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperActivity;
import com.pelnerix.etool.tool.device.wallpaper.video.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.dialog3.MessageDialog;
import app.storage.AppSettings;
import media.VideoPlayer;

/**
 * The live wallpapers: each screen asks the system's live wallpaper chooser for its service, and
 * the service, run here as far as Robolectric's shadows go, plays the video or shows the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServicesTest extends AppTestBase {

    /** Opens a route with the screens' status service bound for real and overlays allowed. */
    private static AppRunner open(String route, boolean canDrawOverlays) {
        setConsent(true);
        // Registers the binder of a Robolectric-built WallPaperAliveService for its component, so
        // a bindService call to it connects to that service instead of getting no binder.
        shadowOf(AppRunner.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppRunner.app(), WallPaperAliveService.class),
                Robolectric.setupService(WallPaperAliveService.class).onBind(null));
        // Decides what the overlay permission check reports; only the test without the permission
        // passes false.
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        return new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1)).openRoute(route);
    }

    /**
     * Advances the main looper's clock by millis and runs every task that comes due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The live wallpaper chooser the screen asked for, with the service it names. */
    private static ComponentName chooserAskedBy(Activity activity) {
        // Takes the next activity started for a result, which must be the live wallpaper change
        // action, and answers it with RESULT_OK and no data before returning the component extra
        // the screen put in.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no chooser started", chooser);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        return chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
    }

    @Test
    public void aPickedMutedVideoBecomesTheLiveWallpaperAndTheServicePlaysIt() throws Exception {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Every media source reports a 5000 ms duration and no preparation delay, so a player's
        // prepare finishes as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        AppRunner runner = open("tool_device/video_wallpaper", true);
        VideoWallpaperActivity activity = (VideoWallpaperActivity) runner.current;
        File video = new File(AppRunner.app().getCacheDir(), "picked.mp4");
        // A small file whose byte length is compared below with the length of the screen's copy.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});

        activity.getBinding().btnChoose1.performClick();
        idle(100);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick must be an ACTION_PICK for any video type.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Polls for up to 50 rounds for the screen's flag: the 20 ms sleep gives background work
        // real time, and the 100 ms idle runs whatever it posts back to the main thread.
        for (int i = 0; i < 50 && !activity.flag; i++) {
            HomeScreens.sleep(20);
            idle(100);
        }
        assertTrue(activity.flag);
        Uri copy = VideoWallpaperActivity.getViewModel(activity).videoUri;
        // The view model keeps the Uri of the copy, and the copy must hold the same number of
        // bytes as the picked file.
        assertTrue(new File(copy.getPath()).length() == video.length());

        // Mute is pressed before set, so the muted choice must carry over to the service's player.
        activity.getBinding().btnMute.performClick();
        activity.getBinding().btnSet.performClick();
        idle(100);
        assertEquals(new ComponentName(activity, VideoWallpaperService.class), chooserAskedBy(activity));
        idle(100);
        // The success toast comes only after the chooser result and one more idle.
        assertEquals("设置壁纸成功", ShadowToast.getTextOfLatestToast());

        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        // onCreateEngine is cast to WallpaperEngine so the test can reach its player and
        // startPlayback.
        VideoWallpaperService.WallpaperEngine engine = (VideoWallpaperService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // Playback restarted (as on being shown) while the first player still prepares: that one is
        // released, not left to play beside the new one.
        VideoPlayer preparing = engine.player;
        engine.startPlayback();
        // The player captured before the restart has let go of its media player.
        assertNull(preparing.mediaPlayer);
        // 500 ms lets the new player prepare with the zero delay and start.
        idle(500);
        assertTrue(WallPaperAliveService.videoRunning);
        assertTrue(engine.player.isPlaying());
        // Left volume 0 is the mute choice read back through the shadow.
        assertEquals(0f, shadowOf(engine.player.getMediaPlayer()).getLeftVolume(), 0f);
        // The engine plays the copy the screen made, not the picked file.
        assertEquals(copy, engine.getVideoUri());
    }

    @Test
    public void withoutTheOverlayPermissionSetAsksForItInsteadOfTheChooser() {
        AppRunner runner = open("tool_device/video_wallpaper", false);
        VideoWallpaperActivity activity = (VideoWallpaperActivity) runner.current;
        activity.getBinding().btnSet.performClick();
        idle(100);
        // Drains every activity the screen started; none of them may be the live wallpaper
        // chooser.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertFalse(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(started.intent.getAction()));
        }
        // Instead, the latest dialog must be the MessageDialog with the overlay text, and its
        // right button must open the overlay permission settings.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("设置动态壁纸需要开启悬浮窗权限", dialog.getBinding().tvContent.getText().toString());
        Intent settings = HomeScreens.tapAndCatchStart(dialog.getBinding().btnRight);
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
    }

    @Test
    public void theFrontCameraBecomesTheTransparentWallpaperAndTheServiceShowsIt() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        // The camera feature is reported, and two cameras are registered whose facing values are
        // their ids.
        shadowOf(AppRunner.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id; // 0 back, 1 front
            ShadowCamera.addCameraInfo(id, info);
        }
        AppRunner runner = open("tool_device/transparent_wallpaper", true);
        TransparentWallpaperActivity activity = (TransparentWallpaperActivity) runner.current;

        // Revert switches to the front camera, so the last opened id must be the front one and the
        // camera view must be previewing it.
        activity.getBinding().btnRevert.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(activity.getBinding().cameraView.camera).isPreviewing());
        activity.getBinding().btnSet.performClick();
        // After set, 600 ms runs the delayed steps: the camera view drops its camera and the front
        // choice is stored in AppSettings before the chooser is asked.
        idle(600);
        assertNull("the screen lets the camera go", activity.getBinding().cameraView.camera);
        assertTrue(AppSettings.INSTANCE.isFrontCamera());
        assertEquals(new ComponentName(activity, TransparentWallpaperService.class), chooserAskedBy(activity));
        idle(100);
        // Answering the chooser makes the screen finish.
        assertTrue(activity.isFinishing());

        TransparentWallpaperService service = Robolectric.setupService(TransparentWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // Engine callbacks are called by hand, in the order onCreate then onSurfaceCreated.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertTrue(WallPaperAliveService.transparentRunning);
        // The service reopens the front camera from the stored setting and previews it turned by
        // 90 degrees.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        Camera camera = ((TransparentWallpaperService.PreviewEngine) engine).camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        // Hiding the wallpaper releases the camera and clears the engine's camera field.
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(((TransparentWallpaperService.PreviewEngine) engine).camera != null);
    }

    @Test
    public void withoutACameraTheTransparentScreenSaysSoAndCloses() {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA);
        // Without the camera feature, the screen must show its toast and finish once the looper
        // has run.
        shadowOf(AppRunner.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        AppRunner runner = open("tool_device/transparent_wallpaper", true);
        assertTrue(runner.current instanceof TransparentWallpaperActivity);
        idle(100);
        assertEquals("没有可用的摄像头", ShadowToast.getTextOfLatestToast());
        assertTrue(runner.current.isFinishing());
    }
}
