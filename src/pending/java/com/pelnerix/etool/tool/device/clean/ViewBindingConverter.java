/*
 * Shared, stateless mapper that turns an inflated row view into its ListItemFileBinding by calling
 * ListItemFileBinding.bind on it.
 */
package com.pelnerix.etool.tool.device.clean;

import android.view.View;

import databinding.ListItemFileBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingConverter extends Lambda implements Function1 {
   public static final ViewBindingConverter INSTANCE = new ViewBindingConverter();

   public ViewBindingConverter() {
      super(1);
   }

   @Override
   public Object invoke(Object view) {
      return this.invoke((View)view);
   }

   public final ListItemFileBinding invoke(View view) {
      // A null view is rejected before bind is called, and the error names the argument "it".
      Intrinsics.checkNotNullParameter(view, "it");
      return ListItemFileBinding.bind(view);
   }
}
