package app.picker;

import android.app.Dialog;

import app.dialog3.MessageDialog;

/**
 * Dismisses the dialog it is given; a stateless shared instance.
 */
public final class DismissDialogAction extends fb.j_2 implements eb.l_2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        Dialog it = (MessageDialog) arg;
        v.d_2.j(it, "it");
        it.dismiss();
        return sa.j_2.a;
    }
}
