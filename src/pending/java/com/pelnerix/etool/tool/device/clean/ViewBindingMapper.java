/*
 * Single-instance function that wraps a list row view in a ListItemFileBinding through the view
 * binding's bind method.
 */
package com.pelnerix.etool.tool.device.clean;

import android.view.View;

import databinding.ListItemFileBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingMapper extends Lambda implements Function1 {
   public static final ViewBindingMapper INSTANCE = new ViewBindingMapper();

   public ViewBindingMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object view) {
      return this.invoke((View)view);
   }

   public final ListItemFileBinding invoke(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      // The returned binding refers to the view passed in; the mapper itself keeps nothing.
      return ListItemFileBinding.bind(view);
   }
}
