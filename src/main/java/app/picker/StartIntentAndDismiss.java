/*
 * Dialog button callback that starts the stored intent from the stored context and then dismisses
 * the MessageDialog it was given.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.dialog3.MessageDialog;

public final class StartIntentAndDismiss extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final Intent intent;

    public StartIntentAndDismiss(Context context, Intent intent) {
        super(1);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object arg) {
        Dialog it = (MessageDialog) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The activity is started before the dialog is dismissed; if startActivity throws, the
        // dialog stays open.
        this.context.startActivity(this.intent);
        it.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
