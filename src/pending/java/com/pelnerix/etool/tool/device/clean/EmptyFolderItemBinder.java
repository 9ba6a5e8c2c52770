/*
 * Row binder for the empty-folder list. Each CleanFileItem gets its selection icon, a name from
 * its path, the full path, a type label reading folder, a colored rounded icon and two click
 * handlers. Tapping the select area toggles the item through EmptyFolderItemClickAction. Tapping
 * the rest of the row opens EmptyFolderPathDialog, which offers to copy the path.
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

// Binds an empty folder entry to a list row.
public final class EmptyFolderItemBinder extends Lambda implements Function3 {
   public final CleanEmptyFolderActivity activity;

   public EmptyFolderItemBinder(CleanEmptyFolderActivity activity) {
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
      // The path is split on "/" and passed to ta.n_2.K; a null result is shown as the text
      // "null", so the name view never keeps stale text from a recycled row.
      String name = (String)ta.n_2.K(ob.l_2.U(data.path, new String[]{"/"}, false, 0, 6));
      String shownName = name;
      if (name == null) {
         shownName = "null";
      }

      nameView.setText((CharSequence)shownName);
      binding.tvPath.setText((CharSequence)data.path);
      LinearLayout selectLayout = binding.layoutSelect;
      Intrinsics.checkNotNullExpressionValue(selectLayout, "binding.layoutSelect");
      // Handlers are created anew on each bind and capture the item being bound, so a recycled row
      // acts on its current item.
      ViewClickUtils.setClickWithDelay(selectLayout, 0L, new EmptyFolderItemClickAction(data, this.activity), 1);
      TextView typeView = binding.tvTypeImg;
      Intrinsics.checkNotNullExpressionValue(typeView, "binding.tvTypeImg");
      ViewUtils.makeVisible(typeView);
      ImageView fileIcon = binding.ivFile;
      Intrinsics.checkNotNullExpressionValue(fileIcon, "binding.ivFile");
      ViewUtils.makeVisible(fileIcon);
      fileIcon = binding.ivFile;
      Intrinsics.checkNotNullExpressionValue(fileIcon, "binding.ivFile");
      ColorDrawable drawable = new ColorDrawable(Color.parseColor("#00B4FF"));
      b2.e_2 imageLoader = l8.j_2.a(fileIcon, "fun ImageView.load(\n    \u2026le, imageLoader, builder)");
      l2.i_2.a_2 request = new l2.i_2.a_2(fileIcon.getContext());
      request.c = drawable;
      request.d(fileIcon);
      // rounded corners with a 10dp radius
      float radius = CommonUtils.dpToPx(10.0F);
      // The single dpToPx result fills all four arguments, so each corner gets the same pixel
      // radius for the device's density.
      request.e(new o2.c_2[]{new o2.b_2(radius, radius, radius, radius)});
      imageLoader.a(request.a());
      // The folder label replaces any text left on tvTypeImg from an earlier bind.
      typeView.setText(R.string.folder);
      ConstraintLayout root = binding.root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ViewClickUtils.setClickWithDelay(root, 0L, new EmptyFolderPathDialog(this.activity, data), 1);
   }
}
