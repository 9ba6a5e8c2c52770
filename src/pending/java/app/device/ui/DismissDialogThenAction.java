package app.device.ui;

import android.app.Dialog;

import app.dialog3.MessageDialog;

import com.pelnerix.etool.tool.device.CleanAshActivity;

import eb.l_2;

import fb.j_2;

public final class DismissDialogThenAction extends j_2 implements l_2 {
    public final CleanAshActivity activity;
    public final eb.a_2<sa.j_2> onDismissed;

    public DismissDialogThenAction(CleanAshActivity cleanAshActivity, eb.a_2<sa.j_2> function0) {
        super(1);
        this.activity = cleanAshActivity;
        this.onDismissed = function0;
    }

    @Override
    public Object invoke(Object obj) {
        // Sets confirmed before dismissing and before onDismissed runs, so both the dismissal and
        // the callback see it as true.
        Dialog dialog = (MessageDialog) obj;
        v.d_2.j(dialog, "it");
        this.activity.confirmed = true;
        dialog.dismiss();
        // Runs only after the dialog has been dismissed.
        this.onDismissed.invoke();
        return sa.j_2.a;
    }
}
