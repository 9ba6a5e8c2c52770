/*
 * Partial-bind callback that takes a position, an item, a row binding and a payload list: when the
 * first payload is "select", it only updates the selection icon from the item's selected flag.
 */
package com.pelnerix.etool.tool.device.clean;

import java.util.List;

import cleaner.CleanFileItem;
import databinding.ListItemFileBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Applies a "select" payload to a bound row without a full rebind.
public final class ItemSelectionRefresher extends Lambda implements Function4 {
   public static final ItemSelectionRefresher INSTANCE = new ItemSelectionRefresher();

   public ItemSelectionRefresher() {
      super(4);
   }

   @Override
   public Object invoke(Object position, Object data, Object binding, Object payloads) {
      this.invoke(((Number)position).intValue(), (CleanFileItem)data, (ListItemFileBinding)binding, (List)payloads);
      return Unit.INSTANCE;
   }

   public final void invoke(int position, CleanFileItem data, ListItemFileBinding binding, List<? extends Object> payloads) {
      // An empty payload list or any other first payload leaves the row untouched; only
      // payloads.get(0) is checked, so a later "select" in the list is ignored.
      if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), "select")) {
         binding.ivSelect.setSelected(data.selected);
      }

   }
}
