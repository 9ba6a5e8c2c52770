/*
 * Collects the images returned by a multi-select pick and passes them as a list to onUris. Only
 * RESULT_OK (-1) with a non-null intent is handled. When the intent carries ClipData, each item's
 * URI is gathered in order. Otherwise the single data URI is wrapped in a one-item list. If
 * neither is present, the choose-image-failed toast is shown instead of calling onUris.
 */
package app.picker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import java.util.ArrayList;
import java.util.List;

public final class MultiImagePickResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1<List<? extends Uri>, kotlin.Unit> onUris;

    public MultiImagePickResultHandler(kotlin.jvm.functions.Function1<? super List<? extends Uri>, kotlin.Unit> onUris) {
        super(3);
        this.onUris = (kotlin.jvm.functions.Function1<List<? extends Uri>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onUris;
    }

    @Override
    public Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int intValue = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        if (intValue == -1 && intent != null) {
            ArrayList arrayList = new ArrayList();
            ClipData clipData = intent.getClipData();
            // ClipData takes priority over getData. A ClipData with zero items still calls onUris,
            // with an empty list.
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                if (itemCount > 0) {
                    int i = 0;
                    do {
                        // Example: three selected items give indices 0, 1 and 2, and a list of
                        // three URIs in selection order.
                        arrayList.add(clipData.getItemAt(i).getUri());
                        i++;
                    } while (i < itemCount);
                }
                this.onUris.invoke(arrayList);
            } else {
                Uri uri = intent.getData();
                kotlin.Unit unit = null;
                if (uri != null) {
                    this.onUris.invoke(kotlin.collections.CollectionsKt.listOf(uri));
                    unit = kotlin.Unit.INSTANCE;
                }
                // unit stays null only when the intent had no data URI, which is the failure path.
                if (unit == null) {
                    String message = CommonUtils.getString(R.string.choose_image_failed, null, 2);
                    if (message.length() > 0) {
                        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (currentBaseActivity != null) {
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            // The toast runs in the current activity's scope on the main
                            // dispatcher. It is skipped if the message is empty or no BaseActivity
                            // is current.
                            kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
                        }
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
