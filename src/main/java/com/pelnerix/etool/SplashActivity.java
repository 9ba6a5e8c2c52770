/*
 * Splash screen registered at "app/splash". It inflates its layout lazily through a hand-built
 * view binding and plays a pop-in animation on the content container. Then it routes onward if the
 * privacy policy has been accepted, or shows the privacy dialog, whose agree and disagree actions
 * are SplashAgreeAction and SplashDisagreeAction.
 */
package com.pelnerix.etool;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.base.BaseActivity;
import app.dialog2.PrivacyPolicyDialog;
import app.observer.ViewUtils;
import app.picker.UriRouter;
import app.storage.AppSettings;

import kotlin.LazyKt;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;

import databinding.ActivitySplashBinding;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Registers this activity with the navigation library under the path "app/splash".
 */
@HostAndPathAnno(hostAndPath = "app/splash")
public final class SplashActivity extends BaseActivity {

    public final boolean photoEditPage = true;

    /**
     * Inflated on the first getValue call; both views must exist, or it throws with the resource
     * name of the first one that is missing.
     */
    public final Lazy binding = LazyKt.lazy(() -> {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id of the first view that is not found
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            // missingId moves ahead only after the container is found, so the exception names the
            // view that failed.
            missingId = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (text != null) {
                return new ActivitySplashBinding((ConstraintLayout) view, container, text);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public boolean isPhotoEditPage() {
        return photoEditPage;
    }

    @Override
    public void finish() {
        // Set before super.finish so the crossfade replaces the default exit animation.
        overridePendingTransition(R.anim.crossfade_out, R.anim.crossfade_in);
        super.finish();
    }

    /**
     * Left empty, so the back button cannot close the splash screen.
     */
    @Override
    public void onBackPressed() {
        // back is ignored on the splash screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getValue inflates the layout; later calls return that same binding.
        setContentView(((ActivitySplashBinding) binding.getValue()).rootView);

        LinearLayout container = ((ActivitySplashBinding) binding.getValue()).container;
        ViewUtils.popIn(container, 500, false, null, () -> {
            if (AppSettings.INSTANCE.isAgreePrivacy()) {
                // Routing with a null URI sends the user to the app's default destination rather
                // than a deep link.
                UriRouter.INSTANCE.route(this, null);
            } else {
                new PrivacyPolicyDialog(this,
                        new SplashAgreeAction(this),
                        new SplashDisagreeAction(this)).show();
            }
            return Unit.INSTANCE;
        }, 6);
    }
}
