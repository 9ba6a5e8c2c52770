/*
 * Stateless dialog-button callback that closes whichever MessageDialog it is given; one shared
 * INSTANCE is enough because it holds no fields.
 */
package com.pelnerix.etool.tool.device.clean;

import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      super(1);
   }

   @Override
   public Object invoke(Object dialog) {
      this.invoke((MessageDialog)dialog);
      return Unit.INSTANCE;
   }

   public final void invoke(MessageDialog dialog) {
      // A null dialog fails this check before dismiss is reached.
      Intrinsics.checkNotNullParameter(dialog, "it");
      dialog.dismiss();
   }
}
