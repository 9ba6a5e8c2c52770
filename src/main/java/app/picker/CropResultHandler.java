/*
 * Routes a crop activity's result to one of two callbacks. With RESULT_OK (-1) it reads the output
 * URI and the aspect ratio stored under "key_size", and it calls onCropped only when both are
 * present. With result code 96 it reads the error extra and calls onError if one is there. A null
 * intent, a cancel or any other code calls neither callback.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import com.pelnerix.etool.base.crop.CropImageActivity;

import java.io.Serializable;

public final class CropResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function2<Uri, CropImageActivity.AspectRatio, kotlin.Unit> onCropped;
    public final kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onError;

    public CropResultHandler(kotlin.jvm.functions.Function2<? super Uri, ? super CropImageActivity.AspectRatio, kotlin.Unit> onCropped, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError) {
        super(3);
        this.onCropped = (kotlin.jvm.functions.Function2<Uri, CropImageActivity.AspectRatio, kotlin.Unit>) onCropped;
        this.onError = (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) onError;
    }

    @Override
    public Object invoke(Object requestCode, Object resultCode, Object data) {
        ((Number) requestCode).intValue();
        int intValue = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        // Both branches read extras from the intent, so a missing intent ends the call with no
        // callback at all.
        if (intent != null) {
            if (intValue != -1) {
                if (intValue == 96) {
                    Serializable serializableExtra = intent.getSerializableExtra("com.yalantis.ucrop.Error");
                    Throwable error = (Throwable) serializableExtra;
                    if (error != null) {
                        this.onError.invoke(error);
                    }
                }
            } else {
                Uri parcelableExtra = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                Serializable sizeExtra = intent.getSerializableExtra("key_size");
                // An extra of any other type counts as absent, so onCropped is skipped rather than
                // failing on a cast.
                CropImageActivity.AspectRatio aspectRatio = sizeExtra instanceof CropImageActivity.AspectRatio ? (CropImageActivity.AspectRatio) sizeExtra : null;
                if (parcelableExtra != null && aspectRatio != null) {
                    this.onCropped.invoke(parcelableExtra, aspectRatio);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
