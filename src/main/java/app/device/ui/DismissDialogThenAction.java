/*
 * Callback that closes a MessageDialog on behalf of CleanAshActivity: it marks the activity
 * confirmed, dismisses the dialog, then runs the stored follow-up action and returns Unit.
 */
package app.device.ui;

import android.app.Dialog;

import app.dialog3.MessageDialog;

import com.pelnerix.etool.tool.device.CleanAshActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogThenAction extends Lambda implements Function1 {
    public final CleanAshActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismissed;

    public DismissDialogThenAction(CleanAshActivity cleanAshActivity, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(1);
        this.activity = cleanAshActivity;
        this.onDismissed = function0;
    }

    @Override
    public Object invoke(Object obj) {
        Dialog dialog = (MessageDialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        // The flag is set before dismissal and before the follow-up runs, so both already see
        // confirmed as true.
        this.activity.confirmed = true;
        dialog.dismiss();
        this.onDismissed.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
