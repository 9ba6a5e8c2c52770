/*
 * Stateless shared click action that dismisses the MessageDialog it receives and does nothing
 * else. showMiniAppDialog uses it for the left button, which leaves the activity open.
 */
package app.util2;

import app.dialog3.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogClick extends Lambda implements Function1 {
    public static final DismissDialogClick INSTANCE = new DismissDialogClick();

    public DismissDialogClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MessageDialog it = (MessageDialog) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return Unit.INSTANCE;
    }
}
