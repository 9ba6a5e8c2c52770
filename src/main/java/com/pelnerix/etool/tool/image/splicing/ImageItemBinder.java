/*
 * Binds one ImageItem to a row view. It loads the item's uri into the row's image view through
 * Coil and attaches a DeleteImageClickHandler for that item to the row's delete icon. The first
 * argument is unused, the second is the item, and the third is the row's
 * ActivityProtractorBinding.
 */
package com.pelnerix.etool.tool.image.splicing;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import coil.ImageLoader;

import kotlin.jvm.functions.Function3;

import app.pdf.ImageItem;

import kotlin.jvm.internal.Lambda;

import app.util2.ViewClickUtils;

import coil.request.ImageRequest;

import app.tool.home.ImageLoadHelper;

import kotlin.Unit;

import y6.ActivityProtractorBinding;

public final class ImageItemBinder extends Lambda implements Function3 {
    public final ImageSplicingActivity activity;

    public ImageItemBinder(ImageSplicingActivity imageSplicingActivity) {
        super(3);
        this.activity = imageSplicingActivity;
    }

    @Override // eb.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ImageItem imageItem = (ImageItem) obj2;
        ActivityProtractorBinding activityProtractorBinding = (ActivityProtractorBinding) obj3;
        ImageView imageView = activityProtractorBinding.ivImage;
        Uri uri = imageItem.uri;
        ImageLoader loader = ImageLoadHelper.getImageLoader(imageView, "fun ImageView.load(\n    …ri, imageLoader, builder)");
        Context context = imageView.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(uri);
        builder.target(imageView);
        // Coil's enqueue loads asynchronously and returns at once. Because the request targets the
        // image view, the decoded image is set on that view when it is ready.
        loader.enqueue(builder.build());
        ImageView imageView2 = activityProtractorBinding.ivDelete;
        // A new handler is built on every bind and captures this item, so a click on the icon
        // removes the item this call bound.
        ViewClickUtils.setClickWithDelay(imageView2, 0L, new DeleteImageClickHandler(this.activity, imageItem), 1);
        return Unit.INSTANCE;
    }
}
