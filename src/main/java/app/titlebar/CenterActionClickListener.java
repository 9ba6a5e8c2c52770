/*
 * Click handler for one center title-bar item that forwards its index, its view and the center
 * container to the builder's titleStyle.
 */
package app.titlebar;

import android.view.View;

public final class CenterActionClickListener implements View.OnClickListener {
    public final TitleBarView.TitleBarBuilder builder;
    public final int index;
    public final View view;

    @Override
    public final void onClick(View it) {
        // titleStyle is read when the click happens, so a listener assigned after construction
        // still gets it. A null listener drops the click, and the stored view is passed rather
        // than the clicked one.
        TitleBarActionListener listener = builder.titleStyle;
        if (listener != null) {
            listener.onCenterAction(index, view, builder.centerContainer);
        }

    }

    public CenterActionClickListener(TitleBarView.TitleBarBuilder builder, int index, View view) {
        this.builder = builder;
        this.index = index;
        this.view = view;
    }
}
