/*
 * Caps the dialog's content text view at half the device's screen height, measured once the view
 * has been laid out and has a real height.
 */
package app.dialog3;

import android.content.res.Resources;
import android.widget.TextView;

/**
 * Posted on the dialog's container by MessageDialog.Builder.build(): once the dialog is laid out,
 * content taller than half the screen is capped there, so it scrolls inside the text view (which
 * build() gives a scrolling movement method) and the buttons stay on screen.
 */
public final class ContentHeightLimiter implements Runnable {
    public final MessageDialog dialog;

    public ContentHeightLimiter(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        TextView tvContent = this.dialog.getBinding().tvContent;
        // On a 2400 px tall display the cap is 1200. A 1500 px text view gets setMaxHeight(1200),
        // while an 800 px one is left alone.
        int maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        if (tvContent.getHeight() > maxHeight) {
            tvContent.setMaxHeight(maxHeight);
        }
    }
}
