/*
 * Binds one row of the editable image list. The row's ImageItem URI is loaded asynchronously into
 * its image view through a Coil request. The row's delete icon gets an ImageDeleteClickListener
 * holding that item and the activity. It is called with the position, the data and the row
 * binding; the position is only unboxed and otherwise unused.
 */
package com.pelnerix.etool.office.word;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import imagebinding.ImageItemBinding;

import imaging.ImageLoaders;

import coil.ImageLoader;

import app.pdf.ImageItem;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Lambda;

import app.util2.ViewClickUtils;

public final class ImageItemBindFunction extends Lambda implements Function3 {
    public final Image2PdfActivity activity;

    @Override
    public Object invoke(Object positionArg, Object dataArg, Object bindingArg) {
        ((Number) positionArg).intValue();
        ImageItem imageItem = (ImageItem) dataArg;
        ImageItemBinding imageItemBinding = (ImageItemBinding) bindingArg;
        Intrinsics.checkNotNullParameter(imageItem, "data");
        Intrinsics.checkNotNullParameter(imageItemBinding, "binding");
        ImageView imageView = imageItemBinding.ivImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivImage");
        Uri uri = imageItem.uri;
        // The request is enqueued rather than executed, so the image is set on the view after
        // invoke has returned.
        ImageLoader imageLoader = ImageLoaders.getImageLoader(imageView, "fun ImageView.load(\n    …ri, imageLoader, builder)");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(uri);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
        ImageView deleteView = imageItemBinding.ivDelete;
        Intrinsics.checkNotNullExpressionValue(deleteView, "binding.ivDelete");
        // A new listener is installed on every bind, so a recycled row's delete icon removes the
        // item the row currently shows, not one bound to it earlier.
        ViewClickUtils.setClickWithDelay(deleteView, 0L, new ImageDeleteClickListener(this.activity, imageItem), 1);
        return Unit.INSTANCE;
    }

    public ImageItemBindFunction(Image2PdfActivity image2PdfActivity) {
        super(3);
        this.activity = image2PdfActivity;
    }
}
