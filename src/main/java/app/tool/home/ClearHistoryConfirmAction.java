/*
 * Handles the delete button of the clear-history dialog: it starts DeleteSuccessCoroutine for the
 * fragment and then closes the dialog.
 */
package app.tool.home;

import android.app.Dialog;

import app.dialog3.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
    // The argument must be a MessageDialog; any other type fails this cast before the null check.
    Dialog dialog = (MessageDialog)arg;
    Intrinsics.checkNotNullParameter(dialog, "it");
    // GlobalScope is not cancelled with the fragment, and the dialog is dismissed right after
    // launch without waiting for the deletion.
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSuccessCoroutine(fragment, null));
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
