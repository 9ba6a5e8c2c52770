/*
 * Runs once a FloatViewActivity has confirmed the overlay permission. It clears any existing
 * floating ball and tool panel, then opens a fresh "tool" panel at x 0, y 0. The intent carries
 * the activity's tool type and position 0, the same value FloatBallView uses for the left edge.
 */
package app.floating;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToolTypeResultSender extends Lambda implements Function0 {
    public final FloatViewActivity activity;

    public ToolTypeResultSender(FloatViewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        var topOfStack = FloatViewManager.INSTANCE;
        topOfStack.removeView2("ball");
        topOfStack.removeView2("tool");
        Intent intent = new Intent();
        intent.putExtra("tool_type", activity.getToolType());
        intent.putExtra("position", 0);
        FloatViewManager.showView$default(topOfStack, "tool", 0, 0, intent, 0, 0, 52);
        return Unit.INSTANCE;
    }
}
