/*
 * Handles an item action on a tool by launching GuideShowCoroutine with the item view and the
 * tool, scoped to the fragment.
 */
package app.tool.home;

import android.view.View;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler
  extends Lambda
  implements Function2
{
  public final ToolFragment fragment;
  
  public ItemClickHandler(ToolFragment toolFragment)
  {
    super(2);
    fragment = toolFragment;
  }
  
  @Override
  public Object invoke(Object itemView, Object item)
  {
    View view = (View)itemView;
    ToolInfo toolInfo = (ToolInfo)item;
    Intrinsics.checkNotNullParameter(view, "itemView");
    Intrinsics.checkNotNullParameter(toolInfo, "func");
    ToolFragment toolFragment = fragment;
    // The fragment itself is passed as the CoroutineScope, so the coroutine belongs to that scope
    // rather than to GlobalScope, which the delete action uses.
    kotlinx.coroutines.BuildersKt.launch(toolFragment, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GuideShowCoroutine(toolFragment, view, toolInfo, null));
    return Unit.INSTANCE;
  }
}
