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
import com.pelnerix.etool.R;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

import java.util.Objects;

import org.json.JSONObject;

import qb.b0_2;

/**
 * Base screen: gives a coloured title bar, status bar styling, a shared loading dialog, a
 * coroutine scope and page start/end events.
 */
public abstract class BaseActivity extends ThemedActivity implements b0_2, ic.a_2 {
    public static final class DefaultOnCancel extends fb.j_2 implements eb.a_2 {

        public static final DefaultOnCancel INSTANCE = new DefaultOnCancel();

        public DefaultOnCancel() {
            super(0);
        }

        @Override
        public Object invoke() {
            return sa.j_2.a;
        }
    }

    /**
     * Coroutine scope owned by this activity; onDestroy passes it to the helper before the
     * activity goes away.
     */
    public final b0_2 scope = c.f_2.b();

    public final boolean titleEnabled = true;

    public LoadingDialog loadingDialog;

    @Override
    public TitleBarView.TitleBarBuilder createTitleBar() {
        // Subclasses that disable the title get no title bar at all.
        if (!isTitleEnabled()) {
            return null;
        }
        TitleBarView.TitleBarBuilder titleBar = new TitleBarView.TitleBarBuilder(this);
        titleBar.setBackgroundColor2(CommonUtils.getColor$default(R.color.primary, null, 2));
        TitleBarView.TitleBarBuilder.setPadding$default(titleBar, CommonUtils.dp2px(15), 0, 0, 0, 14);
        titleBar.shadowView.getLayoutParams().height = CommonUtils.dp2px(10);
        titleBar.shadowView.setBackgroundColor(CommonUtils.getColor$default(R.color.primary_30, null, 2));
        titleBar.titleView.setTextColor(CommonUtils.getColor$default(R.color.white, null, 2));
        return titleBar;
    }

    public void applyStatusBar() {
        g6.f_2 mImmersionBar = g6.f_2.q(this);
        mImmersionBar.l(R.color.transparent);
        mImmersionBar.m(isLightStatusBar(), 0.2f);
        mImmersionBar.o();
        // The photo edit page makes two extra calls on the status bar helper before the settings
        // are applied.
        if (isPhotoEditPage()) {
            mImmersionBar.f(1);
            mImmersionBar.f(2);
        }
        mImmersionBar.g();
    }

    public final void dismissLoading() {
        // The dialog is only touched when the helper check on this activity is false.
        if (!c.f_2.L(this)) {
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
    public void onAction(int index, View view, LinearLayout layout) {
        v.d_2.j(layout, "layout");
        if (index == 0) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets window flag 134217728 (0x08000000) in both flags and mask.
        getWindow().setFlags(134217728, 134217728);
    }

    @Override
    public void onDestroy() {
        // Hands the activity to the scope helper before super.onDestroy so scope work stops with
        // the screen.
        c.f_2.g(this, null, 1);
        super.onDestroy();
        // Dropped after destroy so the dialog does not keep the activity reachable.
        this.loadingDialog = null;
    }

    @Override
    public void onPause() {
        // Page start and end events are named by the simple class name, so every subclass is
        // reported separately.
        try {
            super.onPause();
            JSONObject params = new JSONObject();
            params.put("page_name", getClass().getSimpleName());
            GsManager.getInstance().onEndEvent("page_end", params);
        } catch (Throwable thrown) {
            // Rethrows any checked JSON error unchanged without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            JSONObject params = new JSONObject();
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
        v.d_2.j(text, "text");
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            // The view gets the previous message and the field gets the new text only afterwards,
            // so the new text shows on the next set.
            loadingDialog.getBinding().messageText.setText(loadingDialog.message);
            loadingDialog.message = text;
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        v.d_2.i(resources, "super.getResources()");
        // Any font scale other than 1.0 is reset to defaults, so text size ignores the system font
        // setting.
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
    public wa.f_2 getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public hc.b_2 getKoin() {
        return ic.a_2.a_3.a(this);
    }

    /**
     * Bits of mask choose defaults: 1 dim, 2 cancelable, 4 null message, 8 light status bar, 16
     * no-op cancel; e.g. mask 20 resets message and onCancel.
     */
    public static void showLoading(BaseActivity baseActivity, boolean dimBackground, boolean cancelable, String message, boolean lightStatusBar, eb.a_2 onCancel, int mask, Object unused) {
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
        Objects.requireNonNull(baseActivity);
        v.d_2.j(onCancel, "onCancel");
        if (!c.f_2.L(baseActivity)) {
            // One dialog per activity is created lazily and reused on later calls.
            if (baseActivity.loadingDialog == null) {
                baseActivity.loadingDialog = new LoadingDialog(baseActivity);
            }
            LoadingDialog currentDialog = baseActivity.loadingDialog;
            if (currentDialog != null) {
                currentDialog.dimBackground = dimBackground;
                currentDialog.cancelable = cancelable;
                currentDialog.lightStatusBar = lightStatusBar;
                // A null message becomes an empty string.
                String text = message == null ? "" : message;
                currentDialog.getBinding().messageText.setText(currentDialog.message);
                currentDialog.message = text;
                currentDialog.onCancel = onCancel;
            }
            Dialog dialog = baseActivity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                showing = true;
            }
            // show is skipped when the dialog is already visible, so repeated calls only update
            // its settings.
            if (!showing && (loadingDialog = baseActivity.loadingDialog) != null) {
                loadingDialog.show();
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
