/*
 * Holds two static helpers: a string key built by joining four values, and a lookup of Coil's
 * image loader for an ImageView's context.
 */
package app.tool.home;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadHelper {
    public static final String joinKey(String fromColor, int width, String toColor, int toWidth) {
        // No separator is added, e.g. ("a", 1, "b", 2) gives "a1b2".
        return fromColor + width + toColor + toWidth;
    }

    public static final coil.ImageLoader getImageLoader(ImageView imageView, String description) {
        Context context = imageView.getContext();
        // description is used only as the message of the null check.
        Intrinsics.checkNotNullExpressionValue(context, description);
        return coil.Coil.imageLoader(context);
    }
}
