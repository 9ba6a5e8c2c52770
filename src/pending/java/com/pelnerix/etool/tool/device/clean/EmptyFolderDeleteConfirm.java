/*
 * Confirm-button callback that hands a new CleanEmptyFolderTask for the empty-folder activity to
 * fb.e_2.o, then dismisses the dialog.
 */
package com.pelnerix.etool.tool.device.clean;

import app.clean.task.CleanEmptyFolderTask;
import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Starts deleting the selected empty folders and closes the dialog.
public final class EmptyFolderDeleteConfirm extends Lambda implements Function1 {
   public final CleanEmptyFolderActivity activity;

   public EmptyFolderDeleteConfirm(CleanEmptyFolderActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object dialog) {
      this.invoke((MessageDialog)dialog);
      return Unit.INSTANCE;
   }

   public final void invoke(MessageDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "it");
      CleanEmptyFolderActivity activity = this.activity;
      // The task is built with the activity and null, and passed along with the activity itself;
      // the dialog closes right after this call returns.
      fb.e_2.o(activity, null, 0, new CleanEmptyFolderTask(activity, null), 3, null);
      dialog.dismiss();
   }
}
