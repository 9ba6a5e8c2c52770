/*
 * Bundles several small callbacks whose behaviour depends on kind and on what target holds. a runs
 * one step against a target: when kind is 5 it passes the string held in target to q on the input,
 * and otherwise it calls h on the target. c receives a completer, either hands it to an executor
 * task or stores it on the target to be resolved later, and returns a string naming the operation.
 * The animation start and stop hooks drive the browser home, heart-rate, LED caption and bottom
 * sheet screens.
 */
package p;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.common.browser.BrowserHomeActivity;
import com.pelnerix.etool.tool.common.heartrate.HeartRateActivity;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

import app.base.BaseActivity;
import app.base.BottomSheetFragment;
import app.led.ResetTitleBarAction;
import app.observer.ViewUtils;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

public final class ActionListener implements d0.b_2.c_2, m.a_2, AnimationListener.Start, AnimationListener.Stop {

    public final int kind;
    public final Object target;

    public ActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // m.a_2
    public final Object a(Object input) {
        switch (this.kind) {
            case 5:
                String sql = (String) this.target;
                ((r1.a_2) input).q(sql);
                return null;
            default:
                o1.r_2 database = (o1.r_2) this.target;
                database.h();
                return null;
        }
    }

    @Override // d0.b_2.c_2
    public final Object c(d0.b_2.a_2 completer) {
        // Kind 4, which DispatchCallbackAdapter creates during shutdown, reaches the final else-if
        // branch and stores the completer on the repository under its lock.
        int kind = this.kind;
        if (kind == 0) {
            o_2 control = (o_2) this.target;
            control.c_4.execute(new RunnableAdapter(control, completer, 1));
            return "triggerAf";
        } else if (kind == 1) {
            r_2 cameraImpl = (r_2) this.target;
            cameraImpl.c_4.execute(new ReleaseRunnable(cameraImpl, completer, 2));
            // Each release takes a number from an atomic counter, so repeated calls return
            // distinct names.
            return "Release[request=" + cameraImpl.r.getAndIncrement() + "]";
        } else if (kind == 2) {
            l0_2 session = (l0_2) this.target;
            // The completer is stored under the session lock, and c.b_2.k is called with the
            // condition that no release completer is stored yet.
            synchronized (session.a) {
                c.b_2.k(session.m == null, "Release completer expected to be null");
                session.m = completer;
                return "Release[session=" + session + "]";
            }
        } else if (kind != 3) {
            t.n_2 repository = (t.n_2) this.target;
            synchronized (repository.a) {
                repository.e = completer;
            }
            return "CameraRepository-deinit";
        } else {
            s.r_2 cameraX = (s.r_2) this.target;
            synchronized (s.r_2.l) {
                s.r_2.o.a(new RunnableAdapter(cameraX, completer, 7), c.d_2.e());
            }
            return "CameraX shutdown";
        }
    }

    @Override // q3.d_2
    public final void onStop() {
        // onStop ignores kind and closes the bottom sheet through p0(false, false) on every call.
        BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.target;
        bottomSheetFragment.p0(false, false);
    }

    @Override // q3.e_2
    public final void onStart() {
        // Kind 8 hides the browser home helper space, and kind 9 reveals the heart-rate result;
        // any other kind starts the LED caption in fullscreen, hides the setup panel and disables
        // the start button until the stop callback re-enables it.
        switch (this.kind) {
            case 8:
                BrowserHomeActivity browserHomeActivity = (BrowserHomeActivity) this.target;
                View helperSpace = browserHomeActivity.getBinding().helperSpace;
                ViewUtils.hide(helperSpace);
                return;
            case 9:
                HeartRateActivity heartRateActivity = (HeartRateActivity) this.target;
                TextView tvResult = heartRateActivity.getBinding().tvResult;
                ViewUtils.show(tvResult);
                return;
            default:
                LEDCaptionActivity ledCaptionActivity = (LEDCaptionActivity) this.target;
                g6.f_2 systemBars = g6.f_2.q(ledCaptionActivity);
                systemBars.f(2);
                systemBars.g();
                ledCaptionActivity.startCaption();
                ledCaptionActivity.setFullScreen(true);
                LinearLayout layoutSetUp = ledCaptionActivity.getBinding().layoutSetUp;
                ViewUtils.hide(layoutSetUp);
                ledCaptionActivity.getBinding().startButton.setEnabled(false);
                // keep the screen on and go fullscreen
                ledCaptionActivity.getWindow().addFlags(128);
                ledCaptionActivity.getWindow().addFlags(1024);
                ledCaptionActivity.applyAction(ResetTitleBarAction.INSTANCE);
                String tips = CommonUtils.getString$default(R.string.exit_full_tips, null, 2);
                // The exit hint is shown only when the string resource is non-empty and an
                // activity is currently tracked; otherwise the caption starts with no toast.
                if (tips.length() > 0) {
                    BaseActivity activity = ActivityTracker.INSTANCE.getCurrentActivity();
                    if (activity != null) {
                        fb.e_2.o(activity, vb.i_2.a, 0, new ToastShowJob(activity, tips, null), 2, null);
                    }
                }
                ledCaptionActivity.getBinding().scrollView.setScrollable(false);
                return;
        }
    }
}
