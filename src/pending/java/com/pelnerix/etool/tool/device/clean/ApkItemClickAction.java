/*
 * Select-area tap handler for one APK row. It flips the item's selected flag and asks the data
 * source to refresh that row with the "select" payload. It then sets the select-all checkbox and
 * the activity's allSelected flag from a full count of selected files.
 */
package com.pelnerix.etool.tool.device.clean;

import android.view.View;

import java.util.ArrayList;

import cleaner.CleanFileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Toggles an item's selection and syncs the select-all state.
public final class ApkItemClickAction extends Lambda implements Function1 {
   public final CleanFileItem item;
   public final CleanApkActivity activity;

   public ApkItemClickAction(CleanFileItem item, CleanApkActivity activity) {
      super(1);
      this.item = item;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object view) {
      this.invoke((View)view);
      return Unit.INSTANCE;
   }

   public final void invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      this.item.selected ^= true;
      CleanApkActivity activity = this.activity;
      activity.getViewModel().dataSource.notifyItemChanged(this.item, "select");
      // Select-all is on only when every row is a selected file; for example, 3 of 4 selected
      // gives 3 != 4, so the checkbox clears.
      activity.getBinding().cbSelectAll.setSelected(((ArrayList)activity.getViewModel().dataSource.filter(CheckedFileFilter.INSTANCE)).size() == activity.getViewModel().dataSource.getItemCount());
      activity.allSelected = activity.getBinding().cbSelectAll.isSelected();
   }
}
