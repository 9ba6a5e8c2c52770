/*
 * Payload-aware bind step for a file row: when the first payload equals "select", the value the
 * click handlers send with notifyItemChanged, it sets the select icon from the item's selected
 * flag.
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
public final class ItemSelectionUpdater extends Lambda implements Function4 {
   public static final ItemSelectionUpdater INSTANCE = new ItemSelectionUpdater();

   public ItemSelectionUpdater() {
      super(4);
   }

   @Override
   public Object invoke(Object position, Object data, Object binding, Object payloads) {
      this.invoke(((Number)position).intValue(), (CleanFileItem)data, (ListItemFileBinding)binding, (List)payloads);
      return Unit.INSTANCE;
   }

   public final void invoke(int position, CleanFileItem data, ListItemFileBinding binding, List<? extends Object> payloads) {
      // isEmpty is tested first so that get(0) never runs on an empty list; any other first
      // payload changes nothing.
      if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), "select")) {
         binding.ivSelect.setSelected(data.selected);
      }

   }
}
