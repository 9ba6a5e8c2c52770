/*
 * A Kotlin zero-argument lambda that makes a new ImageView on every invoke, with center-crop
 * scaling and match-parent RelativeLayout params.
 */
package app.titlebar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda<ImageView> implements Function0<ImageView> {
    public final Context context;

    @Override
    public ImageView invoke() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    public ImageViewFactory(Context context) {
        // The Lambda argument is the function arity, zero to match Function0.
        super(0);
        this.context = context;
    }
}
