/*
 * Binds one cell of the image preview list, where the cell's root view is itself the ImageView.
 * The ImageItem's URI is loaded into that view through an asynchronous Coil request. Unlike the
 * editable row binder, it installs no delete handler and captures no activity, so one shared
 * INSTANCE serves every cell.
 */
package com.pelnerix.etool.office.word;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import imagebinding.ImageViewBinding;

import imaging.ImageLoaders;

import coil.ImageLoader;

import app.pdf.ImageItem;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Lambda;

public final class ImageViewBindFunction extends Lambda implements Function3 {
    public static final ImageViewBindFunction INSTANCE = new ImageViewBindFunction();

    public ImageViewBindFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object positionArg, Object dataArg, Object bindingArg) {
        ((Number) positionArg).intValue();
        ImageItem imageItem = (ImageItem) dataArg;
        ImageViewBinding imageViewBinding = (ImageViewBinding) bindingArg;
        Intrinsics.checkNotNullParameter(imageItem, "data");
        Intrinsics.checkNotNullParameter(imageViewBinding, "binding");
        ImageView imageView = imageViewBinding.root;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.root");
        Uri uri = imageItem.uri;
        ImageLoader imageLoader = ImageLoaders.getImageLoader(imageView, "fun ImageView.load(\n    …ri, imageLoader, builder)");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(uri);
        builder.target(imageView);
        // enqueue returns at once, and the image is set on the target view when the request
        // completes.
        imageLoader.enqueue(builder.build());
        return Unit.INSTANCE;
    }
}
