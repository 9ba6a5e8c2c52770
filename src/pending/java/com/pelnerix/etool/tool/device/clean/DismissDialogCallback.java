/*
 * Shared, field-free callback for a MessageDialog button that only dismisses the dialog passed to
 * it and returns Unit to its caller.
 */
package com.pelnerix.etool.tool.device.clean;

import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogCallback extends Lambda implements Function1 {
   public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

   public DismissDialogCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object dialog) {
      // The untyped invoke casts its argument, so an argument that is not a MessageDialog fails
      // here.
      this.invoke((MessageDialog)dialog);
      return Unit.INSTANCE;
   }

   public final void invoke(MessageDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "it");
      dialog.dismiss();
   }
}
