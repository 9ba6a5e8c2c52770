/*
 * Binds the clear-history row of a list: the item data is ignored, and the row view gets a
 * ClearHistoryClickListener for the stored fragment, so a tap opens the confirmation dialog.
 */
package app.tool.home;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolHistoryDeleteText;

import app.util2.ViewClickUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryDeleteBinder
  extends Lambda
  implements Function3
{
  public final ToolFragment fragment;
  
  public HistoryDeleteBinder(ToolFragment toolFragment)
  {
    super(3);
    fragment = toolFragment;
  }
  
  @Override
  public Object invoke(Object index, Object item, Object itemView)
  {
    ((Number)index).intValue();
    // The index and the text item are only cast and null-checked; nothing in the row depends on
    // them.
    ToolHistoryDeleteText text = (ToolHistoryDeleteText)item;
    View view = (View)itemView;
    Intrinsics.checkNotNullParameter(text, "$noName_1");
    Intrinsics.checkNotNullParameter(view, "view");
    ViewClickUtils.setClickWithDelay(view, 0L, new ClearHistoryClickListener(fragment), 1);
    return Unit.INSTANCE;
  }
}
