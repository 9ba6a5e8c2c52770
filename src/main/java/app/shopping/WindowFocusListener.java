/*
 * Switches the shopping panel's window between focusable and non-focusable as its text field gains
 * and loses focus, so the soft keyboard can be opened while editing.
 */
package app.shopping;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public final class WindowFocusListener implements View.OnFocusChangeListener {
    public final ShoppingHelperView shoppingHelper;

    @Override
    // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        ShoppingHelperView shoppingHelper = this.shoppingHelper;
        Intrinsics.checkNotNullParameter(shoppingHelper, "this$0");
        if (hasFocus) {
            EditText editText = shoppingHelper.binding.etContent;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etContent");
            WindowManager.LayoutParams layoutParams = shoppingHelper.getWindowLayoutParams();
            // 32 = FLAG_NOT_TOUCH_MODAL only, so the window can take input focus
            layoutParams.flags = 32;
            shoppingHelper.windowManager.updateViewLayout(shoppingHelper, layoutParams);
            // The keyboard request is posted 100 ms later on the main looper, after the flag
            // change has been handed to the window manager; a null InputMethodManager simply skips
            // it.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }, 100L);
            return;
        }
        // Losing focus restores the non-focusable flags, the same value the query button sets
        // before running a query.
        WindowManager.LayoutParams layoutParams2 = shoppingHelper.getWindowLayoutParams();
        // 40 = FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE
        layoutParams2.flags = 40;
        shoppingHelper.windowManager.updateViewLayout(shoppingHelper, layoutParams2);
    }

    /**
     * Created in ShoppingHelperView.onDragStart with the panel whose window it updates.
     */
    public WindowFocusListener(ShoppingHelperView shoppingHelper) {
        this.shoppingHelper = shoppingHelper;
    }
}
