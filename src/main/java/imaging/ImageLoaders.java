/*
 * Gets the shared loader from the view's context through Coil.imageLoader, so every view receives
 * the same instance.
 */
package imaging;

import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;

/**
 * The image loader the inlined Coil ImageView.load uses: the app-wide loader of the view's context.
 */
public final class ImageLoaders {
    private ImageLoaders() {
    }

    /** The message names the inlined call site only; it is not used. */
    public static ImageLoader getImageLoader(ImageView imageView, String message) {
        return Coil.imageLoader(imageView.getContext());
    }
}
