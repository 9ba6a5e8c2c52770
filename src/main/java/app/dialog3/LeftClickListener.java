/*
 * Click handler for a MessageDialog's left button: on each click it reads the builder's
 * onLeftClick at that moment and passes it the dialog, so an action set after build still applies.
 */
package app.dialog3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LeftClickListener extends Lambda implements Function1 {
    public final MessageDialog.Builder builder;
    public final MessageDialog dialog;

    public LeftClickListener(MessageDialog.Builder builder, MessageDialog messageDialog) {
        super(1);
        this.builder = builder;
        this.dialog = messageDialog;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        this.builder.onLeftClick.invoke(this.dialog);
        return Unit.INSTANCE;
    }
}
