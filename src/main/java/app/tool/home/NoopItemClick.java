/*
 * Item callback that ignores both the view and the tool after their null checks, for lists where
 * item actions should do nothing.
 */
package app.tool.home;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopItemClick
  extends Lambda
  implements Function2
{
  /**
   * Stateless, so one instance is shared.
   */
  public static final NoopItemClick INSTANCE = new NoopItemClick();
  
  public NoopItemClick()
  {
    super(2);
  }
  
  @Override
  public Object invoke(Object itemView, Object item)
  {
    View view = (View)itemView;
    ToolInfo toolInfo = (ToolInfo)item;
    Intrinsics.checkNotNullParameter(view, "$noName_0");
    Intrinsics.checkNotNullParameter(toolInfo, "$noName_1");
    return Unit.INSTANCE;
  }
}
