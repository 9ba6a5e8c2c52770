/*
 * Runs at the start of the LED caption's enter animation and switches the LEDCaptionActivity into
 * its full-screen presentation. It only makes calls on the activity and its binding and holds no
 * state besides the activity reference, so each call to onStart repeats the whole sequence.
 */
package app.led;

import android.widget.LinearLayout;

import com.github.florent37.viewanimator.AnimationListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

import app.base.BaseActivity;
import app.observer.ViewUtils;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Start of the LED caption's way into full screen (the LED branch, kind 10, of the first commit's
 * merged p.ActionListener): hides the navigation bar and the settings, keeps the screen on, tells
 * how to leave, and stops the page from scrolling. CallbackAdapter.onStop undoes it.
 */
public final class CaptionEnterListener implements AnimationListener.Start {
    public final LEDCaptionActivity activity;

    public CaptionEnterListener(LEDCaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LEDCaptionActivity ledCaptionActivity = this.activity;
        // Hiding the navigation bar is only a request on the builder until init applies it to the
        // window.
        ImmersionBar systemBars = ImmersionBar.with(ledCaptionActivity);
        systemBars.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        systemBars.init();
        ledCaptionActivity.setFullScreen(true);
        LinearLayout layoutSetUp = ledCaptionActivity.getBinding().layoutSetUp;
        ViewUtils.hide(layoutSetUp);
        // The start button stays disabled after this, so taps on it do nothing until something
        // re-enables it.
        ledCaptionActivity.getBinding().startButton.setEnabled(false);
        // keep the screen on and go fullscreen
        ledCaptionActivity.getWindow().addFlags(128);
        ledCaptionActivity.getWindow().addFlags(1024);
        ledCaptionActivity.applyAction(ResetTitleBarAction.INSTANCE);
        String tips = CommonUtils.getString(R.string.exit_full_tips, null, 2);
        // The tip is shown only when it is non-empty and a current activity exists.
        if (tips.length() > 0) {
            BaseActivity current = ActivityTracker.INSTANCE.currentBaseActivity();
            if (current != null) {
                // The toast runs as a coroutine in the scope of the currently tracked activity, on
                // the main dispatcher, and that activity may not be the LED caption screen.
                BuildersKt.launch(current, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ToastShowJob(current, tips, null));
            }
        }
        ledCaptionActivity.getBinding().scrollView.setScrollable(false);
    }
}
