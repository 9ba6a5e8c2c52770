/*
 * No-argument click handler that prepares the empty-folder screen for a rescan. It hides the clean
 * button, clears the list data source and disables the scan button with a scanning label. It then
 * launches the scanEmptyFolders coroutine in the activity's scope.
 */
package com.pelnerix.etool.tool.device.clean;

import android.widget.Button;

import com.pelnerix.etool.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.observer.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Clears the list and starts a new empty folder scan.
public final class EmptyFolderScanClickAction extends Lambda implements Function0 {
   public final CleanEmptyFolderActivity activity;

   public EmptyFolderScanClickAction(CleanEmptyFolderActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      CleanEmptyFolderActivity activity = this.activity;
      Button cleanButton = activity.getBinding().btnClean;
      Intrinsics.checkNotNullExpressionValue(cleanButton, "binding.btnClean");
      ViewUtils.makeGone(cleanButton);
      activity.getViewModel().getDataSource().clear();
      // Disabling the button before the launch keeps a second tap from starting another scan while
      // this one runs; this handler does not re-enable it.
      activity.getBinding().btnScan.setEnabled(false);
      activity.getBinding().btnScan.setText(R.string.scanning);
      BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ScanEmptyFoldersCoroutineKt.scanEmptyFolders(scope, activity, completion));
      return Unit.INSTANCE;
   }
}
