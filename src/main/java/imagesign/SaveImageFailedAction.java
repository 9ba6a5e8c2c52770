/*
 * Zero-argument function object usable where () -> Unit is expected. It holds the activity, so the
 * dialog it closes belongs to that screen.
 */
package imagesign;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.image.sign.ImageSignActivity;

import app.util2.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Permission refused: closes the loading dialog and toasts that saving failed. */
public final class SaveImageFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageSignActivity activity;

    public SaveImageFailedAction(ImageSignActivity activity) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.dismissLoading();
        ToastUtil.showToast(R.string.save_failed);
        return Unit.INSTANCE;
    }
}
