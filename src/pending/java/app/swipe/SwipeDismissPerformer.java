/*
 * Dismisses a view in one step for a SwipeDismissBehavior. When the behavior permits it, the view
 * is shifted by its full width, made transparent, and the behavior's listener, if any, is
 * notified.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import y0.w_2;

import z0.d_2;

/** 滑动删除行为处理器 */
public class SwipeDismissPerformer implements d_2 {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissPerformer(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * 执行滑动删除行为.
     *
     * @param view 需要执行删除的View
     * @param arguments 删除行为参数
     * @return 操作是否生效
     */
    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        if (behavior.canSwipeDismissView(view)) {
            // In RTL, a start-to-end swipe direction means moving left; in LTR, end-to-start does.
            // Any other direction moves the view right.
            final boolean dismissToLeft =
                    (w_2.e_2.d(view) == View.LAYOUT_DIRECTION_RTL)
                            ? behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                            : behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
            final int offset = view.getWidth();
            // E.g. a 300-pixel-wide view gets -300 when dismissed to the left and +300 otherwise.
            final int currentOffset = dismissToLeft ? -offset : offset;
            w_2.n(view, currentOffset);
            view.setAlpha(0f);
            // The listener is optional; without one, the view is still hidden and true is
            // returned.
            if (behavior.listener != null) {
                behavior.listener.onDismiss(view);
            }
            return true;
        }
        // When the behavior refuses, nothing has been changed and false is returned.
        return false;
    }
}
