/*
 * Coroutine body that records one found empty folder. It adds a CleanFileItem for the folder's
 * absolute path, reveals the select-all row and sets the select-all checkbox. Unlike the APK job,
 * it refreshes no summary. create and invoke each make a fresh instance from the same activity and
 * file before the body runs.
 */
package com.pelnerix.etool.tool.device.clean;

import android.widget.LinearLayout;

import java.io.File;

import cleaner.CleanFileItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import views.ViewUtils;

// Adds a found empty folder to the list (pre-selected) and shows the select-all row.
@DebugMetadata(
   c = "com.pelnerix.etool.tool.device.clean.CleanEmptyFolderActivity$onCreate$1$1$1$2$1$2",
   f = "CleanEmptyFolderActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CleanEmptyFolderSelectAllJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final File file;
   public final CleanEmptyFolderActivity activity;

   public CleanEmptyFolderSelectAllJob(CleanEmptyFolderActivity activity, File file, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new CleanEmptyFolderSelectAllJob(this.activity, this.file, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation completion) {
      // invoke runs invokeSuspend at once on a new instance; the body has no suspension point, so
      // the row is added before invoke returns.
      new CleanEmptyFolderSelectAllJob(this.activity, this.file, completion).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      c.f_2.i0(result);
      CleanEmptyFolderActivity activity = this.activity;
      String path = this.file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(path, "it.absolutePath");
      activity.getViewModel().dataSource.add(new CleanFileItem(path, true, false, 4));
      LinearLayout selectAllLayout = activity.getBinding().layoutSelectAll;
      Intrinsics.checkNotNullExpressionValue(selectAllLayout, "binding.layoutSelectAll");
      ViewUtils.makeVisible(selectAllLayout);
      // Each item is added with true as its second argument, and select-all is set on each
      // addition to match.
      activity.getBinding().cbSelectAll.setSelected(true);
      return Unit.INSTANCE;
   }
}
