/*
 * Stateless dialog callback that null-checks the MessageDialog it receives and dismisses it.
 * ClearHistoryDialog uses its shared INSTANCE as the cancel action, and it behaves the same as
 * CancelDialogAction.
 */
package app.tool.home;

import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 关闭提示框
public final class DismissDialogAction2 extends Lambda implements Function1 {
    public static final DismissDialogAction2 INSTANCE = new DismissDialogAction2();

    public DismissDialogAction2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        MessageDialog it = (MessageDialog) o;
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return Unit.INSTANCE;
    }
}
