/*
 * Click handler for a MessageDialog's right button: each click reads the builder's onRightClick at
 * that moment and passes it the dialog, so an action set after build still applies.
 */
package app.dialog3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RightClickListener extends Lambda implements Function1 {
    public final MessageDialog.Builder builder;
    public final MessageDialog dialog;

    public RightClickListener(MessageDialog.Builder builder, MessageDialog messageDialog) {
        super(1);
        this.builder = builder;
        this.dialog = messageDialog;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        this.builder.onRightClick.invoke(this.dialog);
        return Unit.INSTANCE;
    }
}
