/*
 * Confirm-button callback for a MessageDialog: when invoked with the dialog, it launches a
 * coroutine on the CleanApkActivity that runs CleanApkTask.clean, then dismisses the dialog.
 */
package com.pelnerix.etool.tool.device.clean;

import app.clean.task.CleanApkTask;
import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Starts deleting the selected APK files and closes the dialog.
public final class ApkDeleteConfirm extends Lambda implements Function1 {
   public final CleanApkActivity activity;

   public ApkDeleteConfirm(CleanApkActivity activity) {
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
      CleanApkActivity activity = this.activity;
      // The activity is passed as the CoroutineScope, so the job lives within that scope; dismiss
      // runs as soon as launch returns, not after the deletion ends.
      BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new CleanApkTask(activity).clean(scope, completion));
      dialog.dismiss();
   }
}
