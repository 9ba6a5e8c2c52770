/*
 * Fills one wallpaper card by handing its image view to Coil's shared image loader. It is called
 * with the position, the WallpaperInfo and the card's binding. The request is enqueued, so the
 * image arrives asynchronously after invoke returns.
 */
package wallpaper;

import android.content.Context;
import android.widget.ImageView;

import app.databinding.ItemWallpaperBinding;
import app.util2.CommonUtils;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.pelnerix.etool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperItemBinder extends Lambda<Unit> implements Function3<Integer, WallpaperInfo, ItemWallpaperBinding, Unit> {
    public static final WallpaperItemBinder INSTANCE = new WallpaperItemBinder();

    public WallpaperItemBinder() {
        super(3);
    }

    @Override
    public Unit invoke(Integer index, WallpaperInfo data, ItemWallpaperBinding binding) {
        int intValue = index.intValue();
        WallpaperInfo data2 = data;
        ItemWallpaperBinding binding2 = binding;
        Intrinsics.checkNotNullParameter(data2, "data");
        Intrinsics.checkNotNullParameter(binding2, "binding");
        // The image's layout-params height is set to 0 on every bind, before the request is
        // queued.
        binding2.ivWallpaper.getLayoutParams().height = 0;
        ImageView ivWallpaperImageView = binding2.ivWallpaper;
        Intrinsics.checkNotNullExpressionValue(ivWallpaperImageView, "binding.ivWallpaper");
        ImageLoader imageLoader = Coil.imageLoader(ivWallpaperImageView.getContext());
        Context context = ivWallpaperImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
        imageRequestBuilder.data(null);
        imageRequestBuilder.target(ivWallpaperImageView);
        // The requested width is 160 dp converted to pixels, with 0 passed as the height.
        imageRequestBuilder.size(CommonUtils.dpToPxInt(160), 0);
        float radius = CommonUtils.dpToPx(10.0f);
        // All four corners get the same 10 dp radius.
        imageRequestBuilder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
        // Loading and error show the same drawable, so a failed load looks the same as one still
        // pending.
        imageRequestBuilder.placeholder(R.drawable.shape_wallpaper_placeholder);
        imageRequestBuilder.error(R.drawable.shape_wallpaper_placeholder);
        imageLoader.enqueue(imageRequestBuilder.build());
        return Unit.INSTANCE;
    }
}
