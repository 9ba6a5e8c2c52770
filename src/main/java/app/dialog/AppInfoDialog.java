/*
 * Shows a dialog fragment for one installed app, with its rounded icon, its name, and buttons to
 * launch, uninstall, share, rate, open settings, save the icon and export the APK. The view
 * binding is built lazily on first access, so onCreateView and initViews share one inflated
 * layout. Actions that need a package name go through runWithPackageName, which reports a missing
 * name with a toast. The icon and APK buttons first pass a storage read/write permission check.
 * Share and export coroutines run in the dialog's own MainScope, which onDestroy cancels, and the
 * failures checked here are reported as toasts in the current activity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnerix.etool.base.data.entity.AppInfo;
import com.pelnerix.etool.base.manager.ActivityTracker;

import androidx.viewbinding.ViewBindings;
import coil.ImageLoader;
import kotlinx.coroutines.CoroutineScopeKt;
import app.util.ResourceUtils;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import app.permission.PermissionUtils;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;
import coil.request.ImageRequest;
import app.tool.home.ImageLoadHelper;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import x6.DialogAppInfoBinding;

import java.util.Objects;

public final class AppInfoDialog extends BaseDialogFragment {

    /**
     * Main-thread scope owned by this dialog. The share coroutine and ExportApkAction launch in
     * it, and onDestroy cancels it, which also cancels any of those still running.
     */
    public final CoroutineScope scope;

    /**
     * Lazy holder for the DialogAppInfoBinding. Nothing is inflated until getBinding is first
     * called.
     */
    public final Lazy binding;
    /**
     * Activity the actions use as their Context for starting intents; SaveIconAction also uses it
     * as its coroutine scope.
     */
    public final BaseActivity context;
    /**
     * App whose package name, APK path, icon and name the dialog shows and acts on.
     */
    public final AppInfo appInfo;

    public AppInfoDialog(BaseActivity context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
        // Each dialog instance creates its own scope, so a new dialog starts with a live scope
        // even after an earlier one was cancelled.
        this.scope = CoroutineScopeKt.MainScope();

        // Inflates the dialog layout and binds its views
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflating with a null parent and false skips attaching the view; the fragment
                // returns the root from onCreateView instead.
                View view = AppInfoDialog.this.getLayoutInflater().inflate(com.pelnerix.etool.R.layout.dialog_app_info, null, false);
                // id always holds the ID of the view being looked up, so a failed lookup names the
                // first missing view. For example, when btn_apk is absent the checks stop there
                // and the message names btn_apk.
                int id = com.pelnerix.etool.R.id.app_icon;
                ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.app_icon);
                if (appIcon != null) {
                    id = com.pelnerix.etool.R.id.app_name;
                    TextView appName = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.app_name);
                    if (appName != null) {
                        id = com.pelnerix.etool.R.id.btn_apk;
                        TextView btnApk = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.btn_apk);
                        if (btnApk != null) {
                            id = com.pelnerix.etool.R.id.btn_icon;
                            TextView btnIcon = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.btn_icon);
                            if (btnIcon != null) {
                                id = com.pelnerix.etool.R.id.btn_launch;
                                TextView btnLaunch = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.btn_launch);
                                if (btnLaunch != null) {
                                    id = com.pelnerix.etool.R.id.btn_score;
                                    TextView btnScore = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.btn_score);
                                    if (btnScore != null) {
                                        id = com.pelnerix.etool.R.id.btn_setting;
                                        TextView btnSetting = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.btn_setting);
                                        if (btnSetting != null) {
                                            id = com.pelnerix.etool.R.id.btn_share;
                                            TextView btnShare = (TextView) ViewBindings.findChildViewById(view, com.pelnerix.etool.R.id.btn_share);
                                            if (btnShare != null) {
                                                id = com.pelnerix.etool.R.id.btn_uninstall;
                                                TextView btnUninstall = (TextView) ViewBindings.findChildViewById(view,
                                                        com.pelnerix.etool.R.id.btn_uninstall);
                                                if (btnUninstall != null) {
                                                    // Reached only when all nine child views were found.
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // root must be one.
                                                    return new DialogAppInfoBinding((LinearLayout) view, appIcon, appName, btnApk,
                                                            btnIcon, btnLaunch, btnScore, btnSetting, btnShare, btnUninstall);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing ID back into its resource name for the error
                // message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // LazyKt.lazy runs BindingFactory once, on the first getBinding call, and caches the
        // result for every later call.
        this.binding = LazyKt.lazy(new BindingFactory());
    }

    public final DialogAppInfoBinding getBinding() {
        // Each call returns the same cached binding, so the views read here are the ones the
        // dialog shows.
        return (DialogAppInfoBinding) this.binding.getValue();
    }

    @Override
    public void initViews() {
        final LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        final class DismissClick extends Lambda implements Function1 {
            public DismissClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppInfoDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }

        Function1 dismissListener = new DismissClick();
        // Tapping the root dismisses the dialog; each button gets its own listener below.
        ViewClickUtils.setClickWithDelay(root, 0L, dismissListener, 1);
        TextView btnLaunch = getBinding().btnLaunch;
        Intrinsics.checkNotNullExpressionValue(btnLaunch, "binding.btnLaunch");

        final class LaunchClick extends Lambda implements Function1 {
            public LaunchClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppInfoDialog dialog = AppInfoDialog.this;
                Objects.requireNonNull(dialog);
                // Launching, uninstalling, rating and opening settings all go through
                // runWithPackageName. Each action therefore gets a non-empty package name, or the
                // failure toast is shown instead.
                dialog.runWithPackageName(new LaunchAppAction(dialog));
                return Unit.INSTANCE;
            }
        }

        Function1 launchListener = new LaunchClick();
        ViewClickUtils.setClickWithDelay(btnLaunch, 0L, launchListener, 1);
        TextView btnUninstall = getBinding().btnUninstall;
        Intrinsics.checkNotNullExpressionValue(btnUninstall, "binding.btnUninstall");

        final class UninstallClick extends Lambda implements Function1 {
            public UninstallClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppInfoDialog dialog = AppInfoDialog.this;
                Objects.requireNonNull(dialog);
                // UninstallAction receives the package name and dismisses the dialog after
                // starting the request.
                dialog.runWithPackageName(new UninstallAction(dialog));
                return Unit.INSTANCE;
            }
        }

        Function1 uninstallListener = new UninstallClick();
        ViewClickUtils.setClickWithDelay(btnUninstall, 0L, uninstallListener, 1);
        TextView btnShare = getBinding().btnShare;
        Intrinsics.checkNotNullExpressionValue(btnShare, "binding.btnShare");

        final class ShareClick extends Lambda implements Function1 {
            public ShareClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                final AppInfoDialog dialog = AppInfoDialog.this;
                // The share button checks the APK path itself, not the package name.
                String path = dialog.appInfo.getApkPath();
                // An empty path shows the share_failed toast and starts no coroutine.
                if (path.length() == 0) {
                    String pr = CommonUtils.getString$default(com.pelnerix.etool.R.string.share_failed, null, 2);
                    if (pr.length() > 0) {
                        BaseActivity cur = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (cur != null) {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            BuildersKt.launch(cur, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                                    new ToastShowJob(cur, pr, null));
                        }
                    }
                } else {
                    // The coroutine ignores its scope argument and hands the dialog and path to
                    // ApkShareCoroutine.
                    Function2<CoroutineScope, Continuation<? super Unit>, Object> coroutine = (scope, continuation) -> ApkShareCoroutineKt.ApkShareCoroutine(dialog, path, continuation);
                    // Launched in the dialog's scope, so destroying the dialog cancels a share
                    // still in progress.
                    BuildersKt.launch(dialog.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                }
                return Unit.INSTANCE;
            }
        }

        Function1 shareListener = new ShareClick();
        ViewClickUtils.setClickWithDelay(btnShare, 0L, shareListener, 1);
        TextView btnScore = getBinding().btnScore;
        Intrinsics.checkNotNullExpressionValue(btnScore, "binding.btnScore");

        final class ScoreClick extends Lambda implements Function1 {
            public ScoreClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppInfoDialog dialog = AppInfoDialog.this;
                Objects.requireNonNull(dialog);
                dialog.runWithPackageName(new OpenMarketAction(dialog));
                return Unit.INSTANCE;
            }
        }

        Function1 scoreListener = new ScoreClick();
        ViewClickUtils.setClickWithDelay(btnScore, 0L, scoreListener, 1);
        TextView btnSetting = getBinding().btnSetting;
        Intrinsics.checkNotNullExpressionValue(btnSetting, "binding.btnSetting");

        final class SettingClick extends Lambda implements Function1 {
            public SettingClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppInfoDialog dialog = AppInfoDialog.this;
                Objects.requireNonNull(dialog);
                dialog.runWithPackageName(new OpenAppSettingsAction(dialog));
                return Unit.INSTANCE;
            }
        }

        Function1 settingListener = new SettingClick();
        ViewClickUtils.setClickWithDelay(btnSetting, 0L, settingListener, 1);
        TextView btnIcon = getBinding().btnIcon;
        Intrinsics.checkNotNullExpressionValue(btnIcon, "binding.btnIcon");

        final class IconClick extends Lambda implements Function1 {
            public IconClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                final AppInfoDialog dialog = AppInfoDialog.this;
                Drawable drawable = dialog.appInfo.getAppIcon();
                // The icon is converted to a Bitmap before any permission check. A missing
                // drawable and a failed conversion both end in the get_icon_failed toast.
                Bitmap bitmap = drawable != null ? ResourceUtils.drawableToBitmap$default(drawable, 0, 0, null, 7) : null;
                if (bitmap == null) {
                    String pr = CommonUtils.getString$default(com.pelnerix.etool.R.string.get_icon_failed, null, 2);
                    if (pr.length() > 0) {
                        BaseActivity cur = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (cur != null) {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            BuildersKt.launch(cur, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                                    new ToastShowJob(cur, pr, null));
                        }
                    }
                } else {
                    ApkPermissionTip fail = ApkPermissionTip.INSTANCE;
                    SaveIconAction succ = new SaveIconAction(dialog, bitmap);
                    Intrinsics.checkNotNullParameter(fail, "onFailed");
                    // The bitmap is captured in SaveIconAction, which checkStorageReadWrite
                    // receives as the success callback, with ApkPermissionTip as the onFailed
                    // callback.
                    PermissionUtils.checkStorageReadWrite(dialog.requireActivity(), fail, succ);
                }
                return Unit.INSTANCE;
            }
        }

        Function1 iconListener = new IconClick();
        ViewClickUtils.setClickWithDelay(btnIcon, 0L, iconListener, 1);
        TextView btnApk = getBinding().btnApk;
        Intrinsics.checkNotNullExpressionValue(btnApk, "binding.btnApk");

        final class ApkClick extends Lambda implements Function1 {
            public ApkClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppInfoDialog dialog = AppInfoDialog.this;
                Objects.requireNonNull(dialog);
                ApkPermissionTip fail = ApkPermissionTip.INSTANCE;
                ExportApkAction succ = new ExportApkAction(dialog);
                Intrinsics.checkNotNullParameter(fail, "onFailed");
                // Exporting has no icon or path check here; the permission check is the only step
                // before ExportApkAction or the ApkPermissionTip toast.
                PermissionUtils.checkStorageReadWrite(dialog.requireActivity(), fail, succ);
                return Unit.INSTANCE;
            }
        }

        Function1 apkListener = new ApkClick();
        ViewClickUtils.setClickWithDelay(btnApk, 0L, apkListener, 1);
        ImageView appIcon = getBinding().appIcon;
        Intrinsics.checkNotNullExpressionValue(appIcon, "binding.appIcon");
        Drawable drawable = this.appInfo.getAppIcon();
        // The icon drawable is loaded through Coil rather than set directly, with a rounded-corner
        // transformation applied.
        ImageLoader imageLoader = ImageLoadHelper.getImageLoader(appIcon, "fun ImageView.load(\n    \u2026le, imageLoader, builder)");
        Context viewContext = appIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(viewContext);
        builder.data(drawable);
        builder.target(appIcon);
        Transformation[] transformations = new Transformation[1];
        // A 10 dp radius, converted to pixels, is used for all four corners.
        float radius = CommonUtils.dpToPx(10.0F);
        transformations[0] = new RoundedCornersTransformation(radius, radius, radius, radius);
        builder.transformations(transformations);
        // enqueue loads asynchronously and sets the result on appIcon when it finishes.
        imageLoader.enqueue(builder.build());
        getBinding().appName.setText(this.appInfo.getName());
        // Cancelable is set on the fragment and also on the Dialog when getDialog already returns
        // one; a null dialog is skipped.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the lazily built root, so the first call here inflates the layout if initViews
        // has not already done so.
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops share and export coroutines before the fragment is torn down. The
        // icon-save coroutine runs in the activity scope and is not affected.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    // Runs the action with the app's package name, or shows an error when it has none
    public final void runWithPackageName(Function1<? super String, Unit> action) {
        // A null or empty package name takes the failure path, and the action is not invoked. The
        // toast uses the launch_failed text whichever action was requested.
        String packageName = this.appInfo.getPackageName();
        if (packageName == null || packageName.length() == 0) {
            String pr = CommonUtils.getString$default(com.pelnerix.etool.R.string.launch_failed, null, 2);
            if (pr.length() > 0) {
                BaseActivity cur = ActivityTracker.INSTANCE.currentBaseActivity();
                if (cur != null) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(cur, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                            new ToastShowJob(cur, pr, null));
                }
            }
            return;
        }
        // The action gets the non-empty name, and each action passed here dismisses the dialog
        // itself.
        action.invoke(packageName);
    }
}
