/*
 * Hides the content field's keyboard as soon as the user scrolls the screen.
 */
package listener;

import androidx.core.widget.NestedScrollView;

import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

import app.util2.EditTextUtils;

/**
 * Scroll listener of the QR code screen: any scroll hides the keyboard of the content field.
 * kind names the screen it serves (8: CreateQRCodeActivity).
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ScrollChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The offsets are not read: every event, even a one-pixel move, calls hideKeyboard again.
        // target must be a CreateQRCodeActivity or the cast throws.
        EditTextUtils.hideKeyboard(((CreateQRCodeActivity) target).getBinding().etContent);
    }
}
