/*
 * Callback for the cancel button of the folder path dialog: it closes the MessageDialog passed in
 * and does nothing else.
 */
package com.pelnerix.etool.tool.device.clean;

import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogTask extends Lambda implements Function1 {
   /**
    * Used as a single static instance; it keeps no state between dialogs.
    */
   public static final DismissDialogTask INSTANCE = new DismissDialogTask();

   public DismissDialogTask() {
      super(1);
   }

   @Override
   public Object invoke(Object dialog) {
      this.invoke((MessageDialog)dialog);
      return Unit.INSTANCE;
   }

   public final void invoke(MessageDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "it");
      dialog.dismiss();
   }
}
