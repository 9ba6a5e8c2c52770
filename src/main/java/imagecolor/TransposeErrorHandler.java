/*
 * Coroutine context element that acts as the CoroutineExceptionHandler for the colourising work.
 * Uncaught exceptions from coroutines launched with it in their context reach handleException.
 */
package imagecolor;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.image.color.ImageColorActivity;

import app.logging.ETool;
import app.util2.ToastUtil;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** An error inside the colourising coroutine: logs it, closes the loading dialog and toasts. */
public final class TransposeErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ImageColorActivity activity;

    public TransposeErrorHandler(CoroutineExceptionHandler.Key key, ImageColorActivity activity) {
        // The element is stored under the given key. Coroutines look the handler up by
        // CoroutineExceptionHandler.Key, so that key has to be the one passed.
        super(key);
        this.activity = activity;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        ETool.logError(exception);
        activity.dismissLoading();
        ToastUtil.showToast(R.string.imageB_transpose_failed);
    }
}
