/*
 * Stateless MessageDialog handler that dismisses the dialog it receives and returns Unit; a single
 * shared instance is kept in the static field.
 */
package com.pelnerix.etool.tool.device.clean;

import app.dialog3.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction2 extends Lambda implements Function1 {

public static final DismissDialogAction2 instance = new DismissDialogAction2();

public DismissDialogAction2() {super(1);

}

@Override
public Object invoke(Object o0) {MessageDialog dialog = (MessageDialog) o0;
Intrinsics.checkNotNullParameter(dialog, "it");dialog.dismiss();
return Unit.INSTANCE;
}

}
