/*
 * Closes the dialog passed to it and does nothing else; the cancel button of the clear-history
 * dialog uses it.
 */
package app.tool.home;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog3.MessageDialog;

public final class DismissDialogAction
  extends Lambda
  implements Function1
{
  /**
   * Keeps no state, so one shared instance serves every dialog.
   */
  public static final DismissDialogAction INSTANCE = new DismissDialogAction();
  
  public DismissDialogAction()
  {
    super(1);
  }
  
  @Override
  public Object invoke(Object arg)
  {
    Dialog dialog = (MessageDialog)arg;
    Intrinsics.checkNotNullParameter(dialog, "it");
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
