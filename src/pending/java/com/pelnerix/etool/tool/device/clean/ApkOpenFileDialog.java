/*
 * Row tap handler that builds and shows a two-button MessageDialog asking whether to open the
 * tapped APK. The left button, labelled cancel, only dismisses through DismissDialogHandler. The
 * right button, labelled open file, runs ApkOpenFileAction for the same item. A new builder is
 * made on each tap.
 */
package com.pelnerix.etool.tool.device.clean;

import android.view.View;

import com.pelnerix.etool.R;

import cleaner.CleanFileItem;
import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;

// Asks whether to open the APK file.
public final class ApkOpenFileDialog extends Lambda implements Function1 {
   public final CleanApkActivity activity;
   public final CleanFileItem item;

   public ApkOpenFileDialog(CleanApkActivity activity, CleanFileItem item) {
      super(1);
      this.activity = activity;
      this.item = item;
   }

   @Override
   public Object invoke(Object view) {
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      MessageDialog.Builder builder = new MessageDialog.Builder(this.activity);
      CleanApkActivity activity = this.activity;
      String text = activity.getString(R.string.open_file);
      Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.open_file)");
      builder.setRightText(text);
      builder.setOnLeftClick(DismissDialogHandler.INSTANCE);
      // The content is a fixed prompt prefix joined directly to the full item path, with no
      // separator added.
      builder.setContent("是否打开：" + this.item.path);
      builder.gravity = 17;
      text = activity.getString(R.string.cancel);
      Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.cancel)");
      builder.setLeftText(text);
      // Left text takes the gray1 color and right text takes on_surface, both resolved through the
      // activity.
      builder.leftTextColor = CommonUtils.getColor(R.color.gray1, activity);
      builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, activity);
      builder.setOnRightClick(new ApkOpenFileAction(this.item, activity));
      builder.build().show();
   }
}
