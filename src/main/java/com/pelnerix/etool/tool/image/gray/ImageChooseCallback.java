/*
 * Handles an image picked on the grayscale screen. It casts the argument to a Uri, rejects null,
 * and starts a coroutine in the ImageGrayActivity's scope that runs loadGrayImage for that Uri.
 */
package com.pelnerix.etool.tool.image.gray;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class ImageChooseCallback extends Lambda implements Function1{
    public final ImageGrayActivity activity;
    public ImageChooseCallback(ImageGrayActivity activity){
        super(1);
        this.activity=activity;
    }
    
    @Override
    public Object invoke(Object o){
        Uri uri = (Uri) o;
        Intrinsics.checkNotNullParameter(uri, "it");
        // Returns at once; the loading itself runs asynchronously in the activity's coroutine
        // scope.
        BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> GrayImageLoaderKt.loadGrayImage(activity, uri, c));
        return Unit.INSTANCE;
    }
}
