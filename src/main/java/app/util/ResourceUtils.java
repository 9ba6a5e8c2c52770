/*
 * Static helpers with unrelated jobs: attribute id arrays, Drawable-to-Bitmap conversion,
 * appending arbitrary objects to an Appendable, MMKV-backed property delegates, Koin scope keys,
 * and conversion between kotlin Result values and coroutine completion states. toState and
 * toResult form a pair: a Result failure becomes CompletedExceptionally on the way in, and
 * CompletedExceptionally becomes a Result failure again on the way out.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.mmkv.MMKV;

import app.storage.BooleanPref;
import app.storage.IntPref;

import java.io.IOException;
import java.util.ArrayList;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

public class ResourceUtils {
    /**
     * Entry order fixes the index each attribute gets in a TypedArray obtained with this array, so
     * reordering breaks index-based reads.
     */
    public static final int[] FADE_DRAWABLE_ATTRS = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] LAYER_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};

    // Bit 1 of the mask uses the intrinsic width, bit 2 the intrinsic height; the config is always null.
    public static Bitmap drawableToBitmap$default(Drawable drawable, int width, int height, Bitmap.Config config, int mask) {
        // For example, mask 3 renders at the intrinsic size whatever width and height say, while
        // mask 0 uses both as given.
        return drawableToBitmap(drawable, (mask & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (mask & 2) != 0 ? drawable.getIntrinsicHeight() : height, null);
    }

    /**
     * A non-null transform wins for every input, null and CharSequence included; otherwise a
     * CharSequence or null is appended directly (null as the text "null" per the Appendable
     * contract), a Character as one char, and anything else via String.valueOf.
     */
    public static final void appendTo(final Appendable appendable, Object obj, kotlin.jvm.functions.Function1 transform) throws IOException {
        CharSequence charSequenceValueOf;
        if (transform != null) {
            charSequenceValueOf = (CharSequence) transform.invoke(obj);
        } else if (!(obj == null ? true : obj instanceof CharSequence)) {
            if (obj instanceof Character) {
                appendable.append(((Character) obj).charValue());
                return;
            }
            charSequenceValueOf = String.valueOf(obj);
        } else {
            charSequenceValueOf = (CharSequence) obj;
        }
        appendable.append(charSequenceValueOf);
    }

    /**
     * The default is boxed so BooleanPref receives it as a Boolean; reads and writes go through
     * the given MMKV instance under key.
     */
    public static final kotlin.properties.ReadWriteProperty createBooleanProperty(MMKV mmkv, String key, boolean defaultValue) {
        return new BooleanPref(mmkv, key, Boolean.valueOf(defaultValue));
    }

    /**
     * The key has the form fullClassName:qualifierValue:scopeQualifier, with an empty middle when
     * qualifier or its value is null, e.g. class a.B with no qualifier gives "a.B::" followed by
     * the scope qualifier's string form.
     */
    public static final String createScopeKey(kotlin.reflect.KClass clazz, org.koin.core.qualifier.Qualifier qualifier, org.koin.core.qualifier.Qualifier scopeQualifier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clazz, "clazz");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String str;
        if (qualifier == null || (str = qualifier.getValue()) == null) {
            str = "";
        }
        return org.koin.ext.KClassExtKt.getFullName(clazz) + ':' + str + ':' + scopeQualifier;
    }

    public static final kotlin.properties.ReadWriteProperty createIntProperty(MMKV mmkv, String key, int defaultValue) {
        return new IntPref(mmkv, key, Integer.valueOf(defaultValue));
    }

    /**
     * A BitmapDrawable is reused or rescaled only when no config is requested or its bitmap
     * already has that config; every other drawable is drawn into a new bitmap, which is ARGB_8888
     * when config is null.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "<this>");
        if (drawable instanceof BitmapDrawable
                && (config == null || ((BitmapDrawable) drawable).getBitmap().getConfig() == config)) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // At the intrinsic size the drawable's own bitmap is returned, not a copy, so changes
            // to the result show up in the drawable.
            if (width == bitmapDrawable.getIntrinsicWidth() && height == bitmapDrawable.getIntrinsicHeight()) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                return bitmap;
            }
            // The final true turns on filtering while scaling.
            Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap, "createScaledBitmap(bitmap, width, height, true)");
            return bitmapCreateScaledBitmap;
        }
        // The bounds are saved because drawing needs setBounds to fill the new bitmap, and they
        // are restored afterwards so the drawable keeps its original layout for its other users.
        Rect bounds = drawable.getBounds();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmapCreateBitmap));
        drawable.setBounds(left, top, right, bottom);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "bitmap");
        return bitmapCreateBitmap;
    }

    /**
     * A Result failure becomes CompletedExceptionally carrying its exception; a success value is
     * wrapped with the handler in CompletedWithCancellation when a handler is given and is
     * otherwise returned unchanged.
     */
    public static final Object toState(Object obj, kotlin.jvm.functions.Function1 handler) {
        Throwable exception = obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
        if (exception == null) {
            if (handler != null) {
                obj = new CompletedWithCancellation(obj, handler);
            }
        } else {
            obj = new CompletedExceptionally(exception, false);
        }
        return obj;
    }

    // Stores a single value as is and collects further values in a list.
    public static final Object appendValue(Object obj, Object obj2) {
        // A null accumulator means no value yet: appendValue(null, a) gives a, appendValue(a, b)
        // gives a new list [a, b], and later calls add to that same list and return it.
        if (obj == null) {
            return obj2;
        }
        if (!(obj instanceof ArrayList)) {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(obj);
            arrayList.add(obj2);
            return arrayList;
        }
        ((ArrayList) obj).add(obj2);
        return obj;
    }

    public static final Object toResult(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only CompletedExceptionally is unwrapped, into a Result failure with its cause; any
        // other value, CompletedWithCancellation included, passes through as is.
        return obj instanceof CompletedExceptionally ? kotlin.ResultKt.createFailure(((CompletedExceptionally) obj).cause) : obj;
    }
}
