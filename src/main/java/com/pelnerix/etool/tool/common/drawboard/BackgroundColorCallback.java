/*
 * Turns a picked background colour string into the board's background. It first switches the board
 * back to pen mode and resets the eraser icon tint, then stores the parsed colour in the
 * activity's bgColor and paints it.
 */
package com.pelnerix.etool.tool.common.drawboard;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.pelnerix.etool.R;

import app.util2.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackgroundColorCallback extends Lambda implements Function1 {
    public final DrawBoardActivity activity;

    public BackgroundColorCallback(DrawBoardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        int flag = DrawBoardActivity.DEFAULT_FLAG;
        // 如果在橡皮擦模式，要还原回画笔
        activity.getBinding().drawBoard.setPenMode(DrawBoardView.PenMode.PEN);
        activity.getBinding().ivEraser.setImageTintList(ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface, activity)));
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, so in that
        // case bgColor and the background stay as they were, but pen mode has already been reset.
        activity.bgColor = Color.parseColor(it);
        activity.getBinding().drawBoard.setBackgroundColor(activity.bgColor);
        return Unit.INSTANCE;
    }
}
