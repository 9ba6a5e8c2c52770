/*
 * Applies a picked pen colour string: stores the parsed colour in the activity's penColor,
 * switches the board back to pen mode, resets the eraser icon tint, then sets the board's pen
 * colour and tints the pen colour indicator with it.
 */
package com.pelnerix.etool.tool.common.drawboard;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.pelnerix.etool.R;

import app.util2.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PenColorCallback extends Lambda implements Function1 {
    public final DrawBoardActivity activity;

    public PenColorCallback(DrawBoardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        // 如果在橡皮擦模式，要还原回画笔
        activity.penColor = Color.parseColor(it);
        activity.getBinding().drawBoard.setPenMode(DrawBoardView.PenMode.PEN);
        activity.getBinding().ivEraser.setImageTintList(ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface, activity)));
        activity.getBinding().drawBoard.setPenColor(activity.penColor);
        // 颜色指示图标同步为画笔颜色
        activity.getBinding().ivPenColor.setImageTintList(ColorStateList.valueOf(activity.penColor));
        return Unit.INSTANCE;
    }
}
