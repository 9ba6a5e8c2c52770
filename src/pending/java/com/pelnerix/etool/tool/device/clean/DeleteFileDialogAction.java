/*
 * Right-button handler of the open-file dialog: it passes the item's path to FileOpener to open
 * the file and then dismisses the dialog.
 */
package com.pelnerix.etool.tool.device.clean;

import app.clean.task.FileEntity;
import app.dialog3.MessageDialog;
import app.util2.FileOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteFileDialogAction extends Lambda implements Function1 {

public final FileEntity item;
public final CleanBigFileActivity activity;

public DeleteFileDialogAction(
FileEntity item,
CleanBigFileActivity activity) {super(1);

this.item=item;
this.activity=activity;
}

@Override
public Object invoke(Object o0) {MessageDialog dialog = (MessageDialog) o0;
// An empty path skips the open call, but the dialog is still dismissed.
Intrinsics.checkNotNullParameter(dialog, "it");if(item.getPath().length() > 0) {
FileOpener.INSTANCE.openFile(activity, item.getPath());
}
dialog.dismiss();return Unit.INSTANCE;
}

}
