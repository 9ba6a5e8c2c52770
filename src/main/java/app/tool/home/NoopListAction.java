/*
 * Group callback that only null-checks the ToolList it receives and then does nothing.
 */
package app.tool.home;

import com.pelnerix.etool.base.data.entity.ToolList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopListAction
  extends Lambda
  implements Function1
{
  /**
   * Stateless, so one instance is shared.
   */
  public static final NoopListAction INSTANCE = new NoopListAction();
  
  public NoopListAction()
  {
    super(1);
  }
  
  @Override
  public Object invoke(Object arg)
  {
    Intrinsics.checkNotNullParameter((ToolList)arg, "it");
    return Unit.INSTANCE;
  }
}
