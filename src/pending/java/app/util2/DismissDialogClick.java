package app.util2;

import app.dialog3.MessageDialog;
import checks.NullChecks;
import core.UnitValue;
import functions.Callback1;
import runtime.ArityLambda;

/**
 * Shared dialog callback that only dismisses the dialog it receives; it throws if the dialog is
 * null.
 */
public final class DismissDialogClick extends ArityLambda implements Callback1 {
    public static final DismissDialogClick INSTANCE = new DismissDialogClick();

    public DismissDialogClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MessageDialog it = (MessageDialog) obj;
        NullChecks.checkParameter(it, "it");
        it.dismiss();
        return UnitValue.INSTANCE;
    }
}
