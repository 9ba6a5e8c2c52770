/*
 * Row binder for the APK list. For each CleanFileItem it sets the selection icon, a name taken
 * from the path, the full path, a type label, a colored rounded icon and two click handlers. A tap
 * on the select area toggles selection through ApkItemClickAction, and a tap elsewhere on the row
 * opens ApkOpenFileDialog for that item.
 */
package com.pelnerix.etool.tool.device.clean;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.R;

import cleaner.CleanFileItem;
import databinding.ListItemFileBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;
import views.ViewUtils;

// Binds an APK file entry to a list row.
public final class ApkItemBinder extends Lambda implements Function3 {
   public final CleanApkActivity activity;

   public ApkItemBinder(CleanApkActivity activity) {
      super(3);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object position, Object data, Object binding) {
      this.invoke(((Number)position).intValue(), (CleanFileItem)data, (ListItemFileBinding)binding);
      return Unit.INSTANCE;
   }

   public final void invoke(int position, CleanFileItem data, ListItemFileBinding binding) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(binding, "binding");
      binding.ivSelect.setSelected(data.selected);
      TextView nameView = binding.tvName;
      // The path is split on "/" and the result is passed to ta.n_2.K; when that yields null, the
      // row shows the literal text "null" rather than keeping old text.
      String name = (String)ta.n_2.K(ob.l_2.U(data.path, new String[]{"/"}, false, 0, 6));
      if (name == null) {
         name = "null";
      }

      nameView.setText((CharSequence)name);
      binding.tvPath.setText((CharSequence)data.path);
      LinearLayout selectLayout = binding.layoutSelect;
      Intrinsics.checkNotNullExpressionValue(selectLayout, "binding.layoutSelect");
      // Listeners are made anew on every bind and capture the item now shown, so a recycled row
      // never acts on the item it showed before.
      ViewClickUtils.setClickWithDelay(selectLayout, 0L, new ApkItemClickAction(data, this.activity), 1);
      // nameView is reused here for the type label, so the later setText writes the APK string
      // into tvTypeImg, not into tvName.
      nameView = binding.tvTypeImg;
      Intrinsics.checkNotNullExpressionValue(nameView, "binding.tvTypeImg");
      ViewUtils.makeVisible(nameView);
      ImageView fileIcon = binding.ivFile;
      Intrinsics.checkNotNullExpressionValue(fileIcon, "binding.ivFile");
      ViewUtils.makeVisible(fileIcon);
      fileIcon = binding.ivFile;
      Intrinsics.checkNotNullExpressionValue(fileIcon, "binding.ivFile");
      ColorDrawable drawable = new ColorDrawable(Color.parseColor("#4CDB69"));
      b2.e_2 imageLoader = l8.j_2.a(fileIcon, "fun ImageView.load(\n    \u2026le, imageLoader, builder)");
      l2.i_2.a_2 request = new l2.i_2.a_2(fileIcon.getContext());
      request.c = drawable;
      request.d(fileIcon);
      // rounded corners with a 10dp radius
      float radius = CommonUtils.dpToPx(10.0F);
      // dpToPx converts once and the same value fills all four arguments, so every corner uses one
      // pixel radius scaled for the device.
      request.e(new o2.c_2[]{new o2.b_2(radius, radius, radius, radius)});
      imageLoader.a(request.a());
      nameView.setText(R.string.apk);
      ConstraintLayout root = binding.root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ViewClickUtils.setClickWithDelay(root, 0L, new ApkOpenFileDialog(this.activity, data), 1);
   }
}
