/*
 * Left-button callback for a MessageDialog. It receives the dialog, rejects null, dismisses the
 * dialog and returns Unit, and every caller shares the stateless INSTANCE.
 */
package app.tool.home;

import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 取消
public final class CancelDialogAction extends Lambda implements Function1 {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    public CancelDialogAction() {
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
