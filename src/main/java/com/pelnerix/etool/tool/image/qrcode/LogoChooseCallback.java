/*
 * Handles a logo image picked on the QR code screen. It casts the argument to a Uri, rejects null,
 * and launches loadQrCodeImage for it in a coroutine on the CreateQRCodeActivity's scope,
 * returning immediately.
 */
package com.pelnerix.etool.tool.image.qrcode;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class LogoChooseCallback extends Lambda implements Function1{
    public final CreateQRCodeActivity activity;
    public LogoChooseCallback(CreateQRCodeActivity activity){
        super(1);
        this.activity=activity;
    }

    @Override
    public Object invoke(Object o){
        Uri uri = (Uri) o;
        Intrinsics.checkNotNullParameter(uri, "it");
        BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> QrCodeImageLoaderKt.loadQrCodeImage(activity, uri, c));
        return Unit.INSTANCE;
    }
}
