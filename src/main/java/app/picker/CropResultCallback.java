/*
 * Turns the crop screen's activity result into one of two callbacks: onResult with the output uri
 * and size, or onFail with an IllegalStateException.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import com.pelnerix.etool.base.crop.CropImageActivity;
import com.yalantis.ucrop.UCrop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the crop screen (base/image_crop), called with (requestCode, resultCode, data) when it
 * returns RESULT_OK: the cropped image's uri (uCrop's output extra) and the chosen size
 * ("key_size") go to onResult; a result without a uri goes to onFail.
 */
public final class CropResultCallback extends Lambda<Unit> implements Function3<Integer, Integer, Intent, Unit> {
    public final Function2<? super Uri, ? super CropImageActivity.AspectRatio, Unit> onResult;
    public final Function1<? super Throwable, Unit> onFail;

    public CropResultCallback(Function2<? super Uri, ? super CropImageActivity.AspectRatio, Unit> onResult, Function1<? super Throwable, Unit> onFail) {
        // Arity 3 for the Kotlin Lambda base class, matching the three invoke arguments.
        super(3);
        this.onResult = onResult;
        this.onFail = onFail;
    }

    @Override
    public Unit invoke(Integer requestCode, Integer resultCode, Intent data) {
        // A null intent counts as no output, and requestCode and resultCode are ignored.
        Uri uri = data == null ? null : UCrop.getOutput(data);
        if (uri == null) {
            onFail.invoke(new IllegalStateException("no crop output"));
        } else {
            // A result without "key_size" passes a null aspect ratio, because only the uri decides
            // success.
            onResult.invoke(uri, (CropImageActivity.AspectRatio) data.getSerializableExtra("key_size"));
        }
        return Unit.INSTANCE;
    }
}
