/*
 * Predicate passed to the data source's filter by the empty-folder row handler; it yields true
 * only for CleanFileItem entries whose selected flag is set, and false for any other entity.
 */
package com.pelnerix.etool.tool.device.clean;

import cleaner.CleanFileItem;
import list.entity.EntityBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches list entries that are selected files.
public final class CheckedItemFilter extends Lambda implements Function1 {
   public static final CheckedItemFilter INSTANCE = new CheckedItemFilter();

   public CheckedItemFilter() {
      super(1);
   }

   @Override
   public Object invoke(Object item) {
      return this.invoke((EntityBase)item);
   }

   public final Boolean invoke(EntityBase item) {
      Intrinsics.checkNotNullParameter(item, "it");
      boolean selected;
      // The short-circuit && keeps the cast from running on entries of another type.
      if (item instanceof CleanFileItem && ((CleanFileItem)item).selected) {
         selected = true;
      } else {
         selected = false;
      }

      return selected;
   }
}
