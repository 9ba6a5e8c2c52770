/*
 * Row tap handler that shows a titled MessageDialog whose body is the folder's full path. The left
 * button, labelled cancel, dismisses through DismissDialogTask. The right button, labelled copy
 * path, runs ClipboardCopyAction with the same item. Button texts and colors come from the
 * activity's string and color resources.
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

// Shows the folder's path with an option to copy it.
public final class EmptyFolderPathDialog extends Lambda implements Function1 {
   public final CleanEmptyFolderActivity activity;
   public final CleanFileItem item;

   public EmptyFolderPathDialog(CleanEmptyFolderActivity activity, CleanFileItem item) {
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
      // A new builder is made on every tap, so each dialog shows the item's path as it is at that
      // moment.
      MessageDialog.Builder builder = new MessageDialog.Builder(this.activity);
      CleanEmptyFolderActivity activity = this.activity;
      String text = activity.getString(R.string.empty_folder_path_title);
      Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.empty_folder_path_title)");
      builder.setTitle(text);
      text = activity.getString(R.string.copy_path);
      Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.copy_path)");
      builder.setRightText(text);
      builder.setOnLeftClick(DismissDialogTask.INSTANCE);
      builder.setContent(this.item.path);
      builder.gravity = 17;
      text = activity.getString(R.string.cancel);
      Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.cancel)");
      builder.setLeftText(text);
      builder.leftTextColor = CommonUtils.getColor(R.color.gray1, activity);
      builder.rightTextColor = CommonUtils.getColor(R.color.on_surface, activity);
      // The copy action is given the item itself, so it reads the path from the same object the
      // row was bound to.
      builder.setOnRightClick(new ClipboardCopyAction(this.item));
      builder.build().show();
   }
}
