/*
 * One-argument Kotlin function object for Java callers. The activity is captured at construction,
 * and invoke always returns Unit after it handles the throwable.
 */
package imagecolor;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.image.color.ImageColorActivity;

import app.logging.ETool;
import app.util2.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Compressing or uploading the photo failed: logs it, closes the loading dialog and toasts. */
public final class TransposeCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ImageColorActivity activity;

    public TransposeCallback(ImageColorActivity activity) {
        // Arity 1 matches the single Throwable that invoke takes.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable error) {
        ETool.logError(error);
        activity.dismissLoading();
        ToastUtil.showToast(R.string.imageB_transpose_failed);
        return Unit.INSTANCE;
    }
}
