/*
 * Base screen class that sets up a shared title bar, status-bar styling, one reusable loading
 * dialog, page start and end events, and a main-thread coroutine scope. Each setContentView
 * overload lays out the content first and then calls applyStatusBar, so bar styling follows every
 * content change. showLoading creates the dialog lazily, reconfigures it on each call and shows it
 * only when hidden; dismissLoading and setLoadingText act on that same instance. onResume and
 * onPause send matching page_start and page_end events keyed by the concrete class name, and
 * onDestroy cancels the scope so coroutines started here stop with the screen.
 */
package app.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialog3.LoadingDialog;
import app.titlebar.ThemedActivity;
import app.titlebar.TitleBarView;
import app.util2.CommonUtils;

import com.getui.gs.sdk.GsManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.etool.R;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public abstract class BaseActivity extends ThemedActivity implements CoroutineScope, KoinComponent {
    /**
     * Cancel callback that does nothing and returns Unit; showLoading uses this one shared
     * instance whenever bit 16 of its mask asks for the default onCancel.
     */
    public static final class DefaultOnCancel extends Lambda implements Function0 {

        public static final DefaultOnCancel INSTANCE = new DefaultOnCancel();

        public DefaultOnCancel() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Backs getCoroutineContext, so coroutines launched on this activity use the main scope and
     * are cancelled together in onDestroy.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final boolean titleEnabled = true;

    /**
     * Created on the first showLoading and reused afterwards; set back to null in onDestroy, which
     * is why every use checks for null.
     */
    public LoadingDialog loadingDialog;

    @Override
    public TitleBarView.TitleBarBuilder createTitleBar() {
        if (!isTitleEnabled()) {
            return null;
        }
        TitleBarView.TitleBarBuilder titleBar = new TitleBarView.TitleBarBuilder(this);
        titleBar.setBackgroundColor2(CommonUtils.getColor(R.color.primary, null, 2));
        titleBar.setPadding(CommonUtils.dpToPxInt(15), 0, 0, 0);
        titleBar.shadowView.getLayoutParams().height = CommonUtils.dpToPxInt(10);
        titleBar.shadowView.setBackgroundColor(CommonUtils.getColor(R.color.primary_30, null, 2));
        titleBar.titleTextView.setTextColor(CommonUtils.getColor(R.color.white, null, 2));
        return titleBar;
    }

    /**
     * Transparent status bar, icon darkness from isLightStatusBar, transparent navigation bar; the
     * photo edit page also hides both bars. init comes last because it applies the settings
     * collected by the calls before it.
     */
    public void applyStatusBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent);
        mImmersionBar.statusBarDarkFont(isLightStatusBar(), 0.2f);
        mImmersionBar.transparentNavigationBar();
        if (isPhotoEditPage()) {
            mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            mImmersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        }
        mImmersionBar.init();
    }

    public final void dismissLoading() {
        // Skips dialog work once the activity is finishing or destroyed, so a late call from a
        // coroutine or callback does not touch a dead window.
        if (!(isFinishing() || isDestroyed())) {
            Dialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean isLightStatusBar() {
        return false;
    }

    public boolean isPhotoEditPage() {
        return this instanceof IdPhotoEditActivity;
    }

    public boolean isTitleEnabled() {
        return this.titleEnabled;
    }

    @Override
    public void onLeftAction(int index, View view, LinearLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Only the first left-side action (index 0) closes the screen; other indices are ignored
        // here.
        if (index == 0) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(134217728, 134217728);
    }

    @Override
    public void onDestroy() {
        // The scope is cancelled before super.onDestroy so running coroutines stop first; the
        // dialog reference is dropped after it.
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
        this.loadingDialog = null;
    }

    @Override
    public void onPause() {
        // JSONObject.put declares a checked JSONException; sneakyThrow passes it, or any other
        // failure, on unchanged without a throws clause.
        try {
            super.onPause();
            JSONObject params = new JSONObject();
            params.put("page_name", getClass().getSimpleName());
            GsManager.getInstance().onEndEvent("page_end", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            JSONObject params = new JSONObject();
            // The simple class name makes each subclass report itself as its own page, matching
            // the page_end sent from onPause.
            params.put("page_name", getClass().getSimpleName());
            GsManager.getInstance().onBeginEvent("page_start", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyStatusBar();
    }

    public final void setLoadingText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Does nothing before the first showLoading, since the dialog does not exist yet.
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            // The view and the field both get the new text.
            loadingDialog.getBinding().tvLoading.setText(text);
            loadingDialog.message = text;
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "super.getResources()");
        // When the system font scale is not 1, the configuration is reset to defaults and written
        // back into these Resources, so text sizes ignore the user's font-size setting; afterwards
        // the scale reads 1 and the update is skipped. setToDefaults resets every other
        // configuration field too, not only fontScale.
        if (!(resources.getConfiguration().fontScale == 1.0f)) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        applyStatusBar();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        applyStatusBar();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Each set bit of mask replaces one argument with its default: 1 sets dimBackground true, 2
     * cancelable true, 4 message null, 8 lightStatusBar true, 16 the no-op onCancel. For example
     * mask 20 (4 + 16) keeps the passed flags but clears the message and uses the no-op callback.
     */
    public static void showLoading(BaseActivity baseActivity, boolean dimBackground, boolean cancelable, String message, boolean lightStatusBar, Function0 onCancel, int mask, Object unused) {
        LoadingDialog loadingDialog;
        boolean showing = false;
        if ((mask & 1) != 0) {
            dimBackground = true;
        }
        if ((mask & 2) != 0) {
            cancelable = true;
        }
        if ((mask & 4) != 0) {
            message = null;
        }
        if ((mask & 8) != 0) {
            lightStatusBar = true;
        }
        if ((mask & 16) != 0) {
            onCancel = DefaultOnCancel.INSTANCE;
        }
        // baseActivity must not be null; onCancel is checked only after defaults are applied, so a
        // null onCancel passes only when bit 16 is set.
        Objects.requireNonNull(baseActivity);
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        if (!(baseActivity.isFinishing() || baseActivity.isDestroyed())) {
            if (baseActivity.loadingDialog == null) {
                baseActivity.loadingDialog = new LoadingDialog(baseActivity);
            }
            LoadingDialog currentDialog = baseActivity.loadingDialog;
            if (currentDialog != null) {
                currentDialog.dimBackground = dimBackground;
                currentDialog.cancelable = cancelable;
                currentDialog.lightStatusBar = lightStatusBar;
                // A null message is shown and stored as an empty string.
                String text = message == null ? "" : message;
                currentDialog.getBinding().tvLoading.setText(text);
                currentDialog.message = text;
                currentDialog.onCancel = onCancel;
            }
            Dialog dialog = baseActivity.loadingDialog;
            // Settings are applied on every call, but show runs only when the dialog is not
            // already visible, so repeated calls just update a dialog already on screen.
            if (dialog != null && dialog.isShowing()) {
                showing = true;
            }
            if (!showing && (loadingDialog = baseActivity.loadingDialog) != null) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Throws the given Throwable as if it were unchecked; the generic cast is erased at run time,
     * and the declared return type lets callers write throw sneakyThrow(x) to end a catch block.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
