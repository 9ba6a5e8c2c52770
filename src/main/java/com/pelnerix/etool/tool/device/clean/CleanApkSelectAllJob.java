/*
 * Coroutine body that records one scanned APK file in the activity. It adds a CleanFile for the
 * file's absolute path with the flag true, reveals the select-all row, marks the select-all icon
 * selected and asks the activity to refresh its scan summary. create and invoke each build a fresh
 * instance from the same activity and file.
 */
package com.pelnerix.etool.tool.device.clean;

import android.widget.LinearLayout;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.observer.ViewUtils;

// Adds a found APK file to the list (pre-selected), shows the select-all row and refreshes the summary.
@DebugMetadata(
   c = "com.pelnerix.etool.tool.device.clean.CleanApkActivity$onCreate$1$1$1$2$1$2",
   f = "CleanApkActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CleanApkSelectAllJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final File file;
   public final CleanApkActivity activity;

   public CleanApkSelectAllJob(CleanApkActivity activity, File file, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new CleanApkSelectAllJob(this.activity, this.file, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation completion) {
      // Runs the body directly on a new instance; the body has no suspension point, so the entry
      // is added before invoke returns.
      new CleanApkSelectAllJob(this.activity, this.file, completion).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the resumed result holds a failure, so a failed resume adds no entry.
      ResultKt.throwOnFailure(result);
      CleanApkActivity activity = this.activity;
      String path = this.file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(path, "it.absolutePath");
      activity.getViewModel().getDataSource().add(new CleanFile(path, true));
      LinearLayout selectAllLayout = activity.getBinding().layoutSelectAll;
      Intrinsics.checkNotNullExpressionValue(selectAllLayout, "binding.layoutSelectAll");
      ViewUtils.makeVisible(selectAllLayout);
      activity.getBinding().ivSelect.setSelected(true);
      activity.showScanSummary();
      return Unit.INSTANCE;
   }
}
