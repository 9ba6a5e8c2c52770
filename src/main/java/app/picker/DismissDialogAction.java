/*
 * Shared, stateless callback that dismisses the MessageDialog it is given, after a parameter check
 * that throws on null.
 */
package app.picker;

import android.app.Dialog;

import app.dialog3.MessageDialog;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // Any argument that is not a MessageDialog fails this cast before dismiss is reached.
        Dialog it = (MessageDialog) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
