/*
 * Stateless handler that only dismisses the MessageDialog it receives; the shared instance is used
 * as the left, cancel action of the open-file dialog.
 */
package com.pelnerix.etool.tool.device.clean;

import app.dialog3.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelDialogAction extends Lambda implements Function1 {

public static final CancelDialogAction instance = new CancelDialogAction();

public CancelDialogAction() {super(1);

}

@Override
public Object invoke(Object o0) {MessageDialog dialog = (MessageDialog) o0;
Intrinsics.checkNotNullParameter(dialog, "it");dialog.dismiss();return Unit.INSTANCE;
}

}
