/*
 * Select-area tap handler for one empty-folder row. It inverts the item's selected flag and
 * refreshes just that row with the "select" payload. It then sets the select-all checkbox and the
 * activity's allSelected flag from a count of selected files.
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
public final class EmptyFolderItemClickAction extends Lambda implements Function1 {
   public final CleanFileItem item;
   public final CleanEmptyFolderActivity activity;

   public EmptyFolderItemClickAction(CleanFileItem item, CleanEmptyFolderActivity activity) {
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
      CleanEmptyFolderActivity activity = this.activity;
      activity.getViewModel().dataSource.notifyItemChanged(this.item, "select");
      // Select-all stays on only when the selected count equals the row count; with 5 rows and one
      // just cleared, 4 != 5 turns it off.
      activity.getBinding().cbSelectAll.setSelected(((ArrayList)activity.getViewModel().dataSource.filter(CheckedItemFilter.INSTANCE)).size() == activity.getViewModel().dataSource.getItemCount());
      activity.allSelected = activity.getBinding().cbSelectAll.isSelected();
   }
}
