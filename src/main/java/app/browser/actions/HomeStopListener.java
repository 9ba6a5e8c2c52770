/*
 * End-of-animation callback for the browser home screen that does one of two jobs, picked when it
 * is built. With mode 0 it only resets the activity's keyboardShown flag. With any other mode it
 * swaps the hint text for the URL entry controls and opens the keyboard on the URL field. It
 * writes to the activity's state and views, so it must run on the UI thread, as animation
 * callbacks do.
 */
package app.browser.actions;

import android.view.View;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.tool.common.browser.BrowserHomeActivity;

import app.util2.EditTextUtils;
import app.observer.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStopListener implements AnimationListener.Stop {
    // 0 clears the keyboard flag; any other value reveals the URL input
    public final int mode;
    public final BrowserHomeActivity activity;

    public HomeStopListener(BrowserHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The mode is fixed in the constructor, so each instance always takes the same branch.
     */
    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0:
                {
                    BrowserHomeActivity activity = this.activity;
                    int defaultIndex = BrowserHomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Marks the keyboard as hidden once the animation that goes with hiding it has
                    // finished.
                    activity.keyboardShown = false;
                    return;
                }
            default:
                {
                    BrowserHomeActivity activity = this.activity;
                    int defaultIndex = BrowserHomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TextView tvHint = activity.getBinding().tvHint;
                    Intrinsics.checkNotNullExpressionValue(tvHint, "binding.tvHint");
                    // The hint is made gone before the URL field appears, so the two are not shown
                    // together.
                    ViewUtils.makeGone(tvHint);
                    EToolEditText etUrl = activity.getBinding().etUrl;
                    Intrinsics.checkNotNullExpressionValue(etUrl, "binding.etUrl");
                    ViewUtils.makeVisible(etUrl);
                    View sepLine = activity.getBinding().sepLine;
                    Intrinsics.checkNotNullExpressionValue(sepLine, "binding.sepLine");
                    ViewUtils.makeVisible(sepLine);
                    TextView btnGo = activity.getBinding().btnGo;
                    Intrinsics.checkNotNullExpressionValue(btnGo, "binding.btnGo");
                    // The separator line and Go button appear together with the field, so the
                    // entry row is complete.
                    ViewUtils.makeVisible(btnGo);
                    EToolEditText etUrlInput = activity.getBinding().etUrl;
                    Intrinsics.checkNotNullExpressionValue(etUrlInput, "binding.etUrl");
                    // The keyboard request comes last, after etUrl is made visible, because a gone
                    // view cannot take focus.
                    EditTextUtils.showKeyboard(etUrlInput);
                    return;
                }
        }
    }
}
