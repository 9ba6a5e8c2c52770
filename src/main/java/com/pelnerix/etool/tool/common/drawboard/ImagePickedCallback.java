/*
 * Takes a picked image Uri, switches the board back to pen mode and resets the eraser icon tint,
 * then launches a coroutine on the activity that runs ImageLoadContinuation with that Uri.
 */
package com.pelnerix.etool.tool.common.drawboard;

import android.content.res.ColorStateList;
import android.net.Uri;

import com.pelnerix.etool.R;

import app.util2.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagePickedCallback extends Lambda implements Function1 {
    public final DrawBoardActivity activity;

    public ImagePickedCallback(DrawBoardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Uri it = (Uri) o;
        int flag = DrawBoardActivity.DEFAULT_FLAG;
        activity.getBinding().drawBoard.setPenMode(DrawBoardView.PenMode.PEN);
        activity.getBinding().ivEraser.setImageTintList(ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface, activity)));

        // launch returns a Job without waiting for the coroutine, so invoke returns Unit without
        // waiting for the load to finish.
        kotlinx.coroutines.BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ImageLoadContinuationKt.ImageLoadContinuation(activity, it, continuation));
        return Unit.INSTANCE;
    }
}
