/*
 * A base view that records the latest touch position and whether the gesture has ended. It then
 * calls the subclass hook and requests a redraw. Subclasses draw with the shared anti-aliased
 * Paint and implement onTouchChanged.
 */
package app.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 响应触摸事件并记录触摸位置的 View 基类。
 */
public abstract class TouchPaintView extends View {

    public Paint mPaint;

    /**
     * 触摸的 X 坐标，默认值为 -1。
     */
    public float mTouchX = -1;

    /**
     * 触摸的 Y 坐标，默认值为 -1。
     */
    public float mTouchY = -1;

    /**
     * Becomes true on ACTION_UP and false on ACTION_DOWN; other actions leave it unchanged.
     */
    public boolean mTouchEnded = false;

    public TouchPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * 每次收到触摸事件时调用。
     */
    public abstract void onTouchChanged();

    /**
     * 初始化 Paint 对象。
     */
    public void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 防止父容器拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);

        // 获取并设置触摸的 X 和 Y 坐标
        mTouchX = event.getX();
        mTouchY = event.getY();

        // 按下时清除、抬起时设置结束标记
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Masking removes pointer-index bits, so multi-touch events still compare correctly
        // against DOWN and UP.
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchEnded = false;
        } else if (action == MotionEvent.ACTION_UP) {
            mTouchEnded = true;
        }

        // 通知子类触摸状态已更改
        onTouchChanged();

        // 请求重绘视图
        if (mTouchEnded) {
            // 触摸结束后延迟重绘
            postInvalidateDelayed(700);
        } else {
            // 立即请求重绘视图
            postInvalidate();
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }
}
