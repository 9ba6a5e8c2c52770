/*
 * Entry activity for app launches and deep links. onCreate shows a transparent or splash layout
 * depending on the application's enabled flag, then checks the stored privacy agreement. If the
 * user has not agreed, it shows a dialog first. handleIntent opens the main or splash screen when
 * there is no URI, or navigates to "content/main" and routes the URI from the callback, and it
 * always finishes this activity. onNewIntent sends later intents through the same path.
 */
package com.pelnerix.etool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.base.BaseApplication;
import app.dialog2.PrivacyPolicyDialog;
import app.initial.InitializerManager;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.picker.UriRouter;
import app.storage.AppSettings;
import app.storage.BooleanPref;

import com.pelnerix.etool.content.module.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;

public final class SchemeActivity extends AppCompatActivity {

    /**
     * handle scheme
     */
    public final void handleIntent(Intent intent) {
        // A null intent is treated the same as an intent with no data URI.
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            if (BaseApplication.getInstance().enabled) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, SplashActivity.class));
            }
        } else {
            NavigationRequest request = NavigationHelper.createNavigation(this);
            request.setPath("content/main");
            // Runs after navigation to the main screen, so the URI's target opens above it.
            request.callback = it -> {
                UriRouter.INSTANCE.route(this, data);
                return Unit.INSTANCE;
            };
            request.go();
        }
        // Finishes right after starting the next screen, so this activity does not stay in the
        // back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup status bar
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.transparentNavigationBar();
        // A color of 0 is fully transparent.
        statusBar.getBarParams().statusBarColor = 0;
        statusBar.init();
        setContentView(BaseApplication.getInstance().enabled
                ? R.layout.activity_transparent : R.layout.activity_splash);

        if (AppSettings.INSTANCE.isAgreePrivacy()) {
            handleIntent(getIntent());
        } else {
            // On agreement, the flag is stored and the initializers run before the intent is
            // handled; on refusal, the activity closes without handling the intent.
            new PrivacyPolicyDialog(this, () -> {
                // stores that the privacy policy was accepted
                ((BooleanPref) AppSettings.isAgreePrivacy$delegate).setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[2], Boolean.TRUE);
                InitializerManager.INSTANCE.init(SchemeActivity.this);
                handleIntent(getIntent());
                return Unit.INSTANCE;
            }, () -> {
                finish();
                return Unit.INSTANCE;
            }).show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
