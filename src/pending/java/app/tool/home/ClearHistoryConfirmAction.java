package app.tool.home;

import android.app.Dialog;

import app.dialog3.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action for clearing history. It starts DeleteSuccessCoroutine in a scope not owned by
 * the fragment, then closes the dialog.
 */
public final class ClearHistoryConfirmAction
  extends Lambda
  implements Function1
{
  public final ToolFragment fragment;
  
  public ClearHistoryConfirmAction(ToolFragment toolFragment)
  {
    super(1);
    fragment = toolFragment;
  }
  
  @Override
  public Object invoke(Object arg)
  {
    Dialog dialog = (MessageDialog)arg;
    Intrinsics.checkNotNullParameter(dialog, "it");
    fb.e_2.o(qb.v0_2.a, null, 0, new DeleteSuccessCoroutine(fragment, null), 3, null);
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
