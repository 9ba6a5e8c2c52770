/*
 * Click handler that closes the PopupWindow given at construction. The clicked view is only
 * null-checked, so any view this handler is attached to closes that same window.
 */
package app.tool.home;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 关闭 PopupWindow
public final class DismissPopupAction extends Lambda implements Function1 {
    public final PopupWindow window;

    public DismissPopupAction(PopupWindow popupWindow) {
        super(1);
        this.window = popupWindow;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        window.dismiss();
        return Unit.INSTANCE;
    }
}
