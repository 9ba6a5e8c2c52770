/*
 * Right-button callback of the open-file dialog: it opens the item's path through FileOpener with
 * the activity as context, skips the open for an empty path, and dismisses the dialog in both
 * cases.
 */
package com.pelnerix.etool.tool.device.clean;

import cleaner.CleanFileItem;
import app.dialog3.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.FileOpener;

// Opens the APK file if it has a path, then closes the dialog.
public final class ApkOpenFileAction extends Lambda implements Function1 {
   public final CleanFileItem item;
   public final CleanApkActivity activity;

   public ApkOpenFileAction(CleanFileItem item, CleanApkActivity activity) {
      super(1);
      this.item = item;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object dialog) {
      this.invoke((MessageDialog)dialog);
      return Unit.INSTANCE;
   }

   public final void invoke(MessageDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "it");
      // An empty path gives the opener nothing to open, so in that case only the dismiss runs.
      if (this.item.path.length() > 0) {
         FileOpener.INSTANCE.openFile(this.activity, this.item.path);
      }

      dialog.dismiss();
   }
}
