/*
 * No-argument click handler that resets the APK screen before a rescan. It hides the clean button,
 * empties the list data source, disables the scan button and relabels it as scanning, and zeroes
 * the activity's totalSizeMb. It then launches CleanApkScanTask in the activity's scope.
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

// Clears the list, resets the size counter and starts a new APK scan.
public final class ApkScanClickAction extends Lambda implements Function0 {
   public final CleanApkActivity activity;

   public ApkScanClickAction(CleanApkActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      CleanApkActivity activity = this.activity;
      Button cleanButton = activity.getBinding().btnClean;
      Intrinsics.checkNotNullExpressionValue(cleanButton, "binding.btnClean");
      ViewUtils.makeGone(cleanButton);
      activity.getViewModel().getDataSource().clear();
      activity.getBinding().btnScan.setEnabled(false);
      activity.getBinding().btnScan.setText(R.string.scanning);
      // Reset before the scan launches so sizes found by the new scan are not added onto the
      // previous total.
      activity.totalSizeMb = 0L;
      BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new CleanApkScanTask(activity).invoke(scope, completion));
      return Unit.INSTANCE;
   }
}
