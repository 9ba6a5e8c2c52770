/*
 * Full-screen loading dialog that plays a Lottie animation above a message. The public fields
 * (message, cancelable, dimBackground, lightStatusBar, onCancel) are read when the dialog starts,
 * is shown or gets a back press, so set them before show. The binding inflates lazily on first use
 * and is installed in onCreate; its animation starts in show and is cancelled when the window
 * detaches.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

import databinding.LoadingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class LoadingDialog extends Dialog {
    public final Lazy binding;
    /**
     * When false, back presses are ignored entirely and onCancel never runs from the back key.
     */
    public boolean cancelable;
    /**
     * When false, the window dim is set to 0 both in onStart and after show.
     */
    public boolean dimBackground;
    public boolean lightStatusBar;
    /**
     * Copied into tvLoading on each show call, so a change takes effect at the next show.
     */
    public String message;
    /**
     * Optional; runs after the default back handling, and null means nothing extra runs.
     */
    public Function0<Unit> onCancel;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.dimBackground = true;
        this.message = "";
        this.cancelable = true;
        this.binding = LazyKt.lazy((Function0) new LoadingBindingFactory());
    }

    public final LoadingBinding getBinding() {
        return (LoadingBinding) this.binding.getValue();
    }

    @Override
    public void onBackPressed() {
        Function0<Unit> function0;
        if (!this.cancelable) {
            return;
        }
        // super.onBackPressed cancels the dialog first; onCancel runs afterwards.
        super.onBackPressed();
        if ((function0 = this.onCancel) == null) {
            return;
        }
        function0.invoke();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If nothing read the binding earlier, this call triggers the inflation.
        setContentView(getBinding().root);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the animation started in show once the window goes away.
        getBinding().animationView.cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
            // Color value 0 makes the status bar fully transparent.
            window.setStatusBarColor(0);
            if (this.lightStatusBar) {
                window.getDecorView().setSystemUiVisibility(260);
            }
            // -1 is MATCH_PARENT, so the window fills its parent in both directions.
            window.setLayout(-1, -1);
            if (!this.dimBackground) {
                window.setDimAmount(0.0f);
            }
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void show() {
        Window window;
        super.show();
        // Text and animation are applied after super.show, which on the first show runs onCreate
        // and installs the content view.
        getBinding().tvLoading.setText(this.message);
        getBinding().animationView.playAnimation();
        // Repeats the zero dim from onStart when dimBackground is false; returns early otherwise
        // or when there is no window.
        if (this.dimBackground || (window = getWindow()) == null) {
            return;
        }
        window.setDimAmount(0.0f);
    }

    // Inflates dialog_loading lazily and binds its views.
    private final class LoadingBindingFactory extends Lambda implements Function0 {
        LoadingBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated from the dialog's context without a parent; id tracks the lookup in
            // progress so the exception names the missing view.
            View view = LayoutInflater.from(LoadingDialog.this.getContext())
                    .inflate(R.layout.dialog_loading, null, false);
            int id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
            if (animationView != null) {
                id = R.id.tv_loading;
                TextView tvLoading = (TextView) ViewBindings.findChildViewById(view, R.id.tv_loading);
                if (tvLoading != null) {
                    return new LoadingBinding((ConstraintLayout) view, animationView, tvLoading);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
