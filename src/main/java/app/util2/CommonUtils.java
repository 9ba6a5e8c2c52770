/*
 * Static helpers for resource lookups, toasts, two prompt dialogs, density conversion, URL
 * matching, rounding and stream copying. Several methods take a trailing int mask. When bit 2 of
 * that mask is set, the Context passed in is replaced by BaseApplication.getInstance(), so those
 * callers may pass null. The dialogs use ViewClickUtils to throttle a save button in their custom
 * view, and they launch the com.tencent.mm launcher activity when that package is installed.
 * SaveFileContinuation pairs openOutputStream2 with copyStream to write file data into a content
 * Uri.
 */
package app.util2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Button;
import android.widget.LinearLayout;

import databinding.MiniAppQrBinding;
import app.base.BaseActivity;
import app.base.BaseApplication;
import app.dialog3.MessageDialog;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.AppManager;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommonUtils {
    public CommonUtils() {
    }

    /**
     * When bit 2 of the mask is set, the given context is discarded and the application instance
     * is used. Otherwise a null context fails the not-null check. The result is whatever
     * ContextCompat returns and can be null, which is why SaveQrClick checks it.
     */
    public static Drawable getDrawable(int resId, Context context, int any) {
        if ((any & 2) != 0) {
            context = BaseApplication.getInstance();
        }
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getDrawable(context, resId);
    }

    /** Colour of the application's resources. */
    public static int getColor(int resId) {
        // The null context is never used, because mask 2 makes the three-argument overload swap in
        // the application instance before any not-null check.
        return getColor(resId, null, 2);
    }

    /** Short toast of the text on the current activity. */
    public static void showToast(String text) {
        ToastUtil.showToastMessage(text);
    }

    /** String of the application's resources. */
    public static String getString(int resId) {
        // The same mask rule applies here: the application context stands in for the null.
        return getString(resId, null, 2);
    }

    /**
     * This overload has no fallback, so a null context fails the check at once. The colour is
     * resolved against the given context, so an activity's theme applies.
     */
    public static final int getColor(int resId, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Without bit 2 the given context passes through unchanged, so a null one fails in the
     * two-argument overload.
     */
    public static int getColor(int resId, Context context, int i) {
        if ((i & 2) != 0) {
            context = BaseApplication.getInstance();
        }
        return getColor(resId, context);
    }

    public static String getString(int resId, Context context, int i) {
        if ((i & 2) != 0) {
            context = BaseApplication.getInstance();
        }
        // At this point a null context still fails fast. A resource id that does not exist makes
        // Context.getString throw Resources.NotFoundException.
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
        return string;
    }

    /** The name Java callers of the Kotlin getString(resId, context = app context) use; same as above. */
    public static String getString$default(int resId, Context context, int mask) {
        return getString(resId, context, mask);
    }

    /**
     * Shows a prompt in which both buttons end the given activity. The left button only dismisses
     * and finishes. The right button first tries to open the com.tencent.mm launcher activity. The
     * inflated QR layout is added as a custom view, and its button saves the QR image through
     * SaveQrClick.
     */
    public static final void showSaveQrDialog(BaseActivity activity) {
        MiniAppQrBinding binding = MiniAppQrBinding.inflate(activity.getLayoutInflater());

        Button saveButton = (Button) binding.btnSaveMiniAppQr;
        Intrinsics.checkNotNullExpressionValue(saveButton, "customViewBinding.btnSaveMiniAppQr");
        // The 0L delay is not used: mask 1 makes setClickWithDelay substitute its 250 ms default,
        // so the throttle window is 250 ms.
        ViewClickUtils.setClickWithDelay(saveButton, 0L, SaveQrClick.INSTANCE, 1);

        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.title = "温馨提示";
        builder.setContent("本功能已下线，如需使用请微信搜索小程序【小忆工具箱】或直接保存小程序二维码微信扫码打开");
        builder.leftText = "不用了";
        builder.rightText = "去微信";

        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "customViewBinding.root");
        builder.customViews.add(root);

        // Colours are resolved against the activity rather than the application, so the activity's
        // theme decides them.
        builder.leftTextColor = getColor(R.color.gray1, activity);
        builder.rightTextColor = getColor(R.color.on_surface, activity);
        builder.cancelable = false;
        // Captures the activity, so dismissing and finishing always act on the activity this
        // dialog was shown for.
        final class DismissAndFinish extends Lambda implements Function1 {
            public DismissAndFinish() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                MessageDialog dialog = (MessageDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");
                dialog.dismiss();
                activity.finish();
                return Unit.INSTANCE;
            }
        }

        builder.setOnLeftClick(new DismissAndFinish());
        final class OpenWeChatAndFinish extends Lambda implements Function1 {
            public OpenWeChatAndFinish() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                MessageDialog dialog = (MessageDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");
                // If the package is missing, the message goes to whichever BaseActivity
                // ActivityTracker reports as current, launched on the main dispatcher. When no
                // activity is tracked, nothing is shown.
                if (!AppManager.INSTANCE.isPackageInstalled("com.tencent.mm")) {
                    BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();

                    if (currentBaseActivity != null) {
                        BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, "请安装微信", null));
                    }
                } else {
                    Intent mIntent = new Intent();
                    // The explicit component combined with MAIN and LAUNCHER matches a home-screen
                    // launch. FLAG_ACTIVITY_NEW_TASK starts it in the target app's task instead of
                    // this activity's task.
                    ComponentName mComponentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    mIntent.setAction("android.intent.action.MAIN");
                    mIntent.addCategory("android.intent.category.LAUNCHER");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.setComponent(mComponentName);
                    activity.startActivity(mIntent);
                }

                // These lines run after either branch, so the activity finishes even when the
                // package is missing.
                dialog.dismiss();
                activity.finish();
                return Unit.INSTANCE;
            }
        }

        builder.onRightClick = new OpenWeChatAndFinish();

        builder.build().show();
    }

    /**
     * Uses the same layout, title, button texts and colours as showSaveQrDialog, with different
     * content text, but it never finishes the activity. The left button only dismisses, and the
     * right button dismisses after the launch attempt.
     */
    public static final void showMiniAppDialog(final BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MiniAppQrBinding binding = MiniAppQrBinding.inflate(activity.getLayoutInflater());
        Button saveButton = (Button) binding.btnSaveMiniAppQr;
        Intrinsics.checkNotNullExpressionValue(saveButton, "customViewBinding.btnSaveMiniAppQr");
        ViewClickUtils.setClickWithDelay(saveButton, 0L, SaveQrListener.INSTANCE, 1);
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.title = "温馨提示";
        builder.setContent("本功能已上线微信小程序版，如需使用请微信搜索小程序【小忆工具箱】或直接保存小程序二维码微信扫码打开");
        builder.leftText = "不用了";
        builder.rightText = "去微信";

        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "customViewBinding.root");
        builder.customViews.add(root);
        builder.leftTextColor = getColor(R.color.gray1, activity);
        builder.rightTextColor = getColor(R.color.on_surface, activity);

        builder.cancelable = false;
        // A shared stateless instance is used here, since dismissing needs nothing captured from
        // this call.
        builder.setOnLeftClick(DismissDialogClick.INSTANCE);

        final class OpenWeChat extends Lambda implements Function1 {
            public OpenWeChat() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                MessageDialog dialog = (MessageDialog) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");
                if (!AppManager.INSTANCE.isPackageInstalled("com.tencent.mm")) {
                    BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (currentBaseActivity != null) {
                        BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, "请安装微信", null));
                    }
                } else {
                    Intent mIntent = new Intent();
                    ComponentName mComponentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    mIntent.setAction("android.intent.action.MAIN");
                    mIntent.addCategory("android.intent.category.LAUNCHER");
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.setComponent(mComponentName);
                    activity.startActivity(mIntent);
                }

                // Dismissal happens whether or not the launch ran, and the activity stays open.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }

        builder.onRightClick = new OpenWeChat();
        builder.build().show();
    }

    /**
     * Divides by the system display density and adds 0.5 before truncating, which rounds
     * non-negative results to the nearest integer. At density 3, 100 px gives 33 and 101 px gives
     * 34. System resources ignore any per-context density override.
     */
    public static final int pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * The 0.5 is added here but not truncated. dpToPxInt truncates it, which rounds to the nearest
     * integer: at density 2.625, 10 dp gives 26.75 here and 26 there.
     */
    public static final float dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    public static final int dpToPxInt(int dp) {
        return (int) dpToPx((float)dp);
    }

    public static final boolean isUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // matches() requires the whole string to fit Patterns.WEB_URL, so surrounding text or
        // spaces give false. The scheme is optional in that pattern, so a bare host name can
        // match. A null argument fails the check.
        return Patterns.WEB_URL.matcher(str).matches();
    }

    /**
     * Rounds through text formatting in the root locale, so i must be >= 0; the decimal separator
     * is always a period, which parseFloat accepts.
     */
    public static final float roundFloat(float f, int i) {
        // Example: f = 3.14159f and i = 2 build the pattern "%.2f", format to "3.14" and parse
        // back as 3.14f. With i = 0 the same value gives 3.0f.
        String format = String.format(Locale.ROOT, "%." + i + "f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return Float.parseFloat(format);
    }

    /**
     * Opens the Uri through the application's ContentResolver in "rw" mode. Any failure, such as
     * no provider or a denied permission, is swallowed and null is returned. copyStream then only
     * closes its input.
     */
    public static final OutputStream openOutputStream2(Uri uri) {
        OutputStream outputStream = null;

        try {
            outputStream = BaseApplication.getInstance().getContentResolver().openOutputStream(uri, "rw");
        } catch (Throwable ignored) {

        }

        return outputStream;
    }

    // Copies the input into the output, then closes both streams.
    public static final void copyStream(InputStream inputStream, OutputStream outputStream) {
        // With a null input, neither stream is touched. With a null output, nothing is copied and
        // only the input is closed.
        try {
            if (inputStream != null) {
                Throwable inputFailure = null;

                try {
                    if (outputStream != null) {
                        Throwable outputFailure = null;

                        try {
                            // Only a negative read count ends the loop. Each chunk of up to 8192
                            // bytes is written before the next read, and flush runs once after the
                            // last chunk.
                            byte[] buffer = new byte[8192];

                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    outputStream.flush();
                                    break;
                                }

                                outputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable copyError) {
                            // Recording the failure lets closeFinally attach any exception from
                            // close to it as suppressed, instead of letting the close exception
                            // replace it.
                            outputFailure = copyError;
                            throw copyError;
                        } finally {
                            // The output is closed inside the input's try, so it is always closed
                            // before the input.
                            CloseableKt.closeFinally(outputStream, outputFailure);
                        }
                    }
                } catch (Throwable outputError) {
                    inputFailure = outputError;
                    throw outputError;
                } finally {
                    CloseableKt.closeFinally(inputStream, inputFailure);
                }
            }
        } catch (Throwable error) {
            // Checked IOExceptions from read, write or close leave this method with their own
            // type, without being wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring or wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is and this
        // method never returns normally.
        throw (T) thrown;
    }
}
