package app.device.ui;

import android.app.Dialog;

import app.dialog3.MessageDialog;

import eb.l_2;

import fb.j_2;

public final class DismissDialogAction extends j_2 implements l_2 {
  /**
   * Stateless shared instance. The argument must be a MessageDialog or the cast throws, and the
   * only effect is dismissing it.
   */
  public static final DismissDialogAction INSTANCE = new DismissDialogAction();

  public DismissDialogAction() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Dialog dialog = (MessageDialog) obj;
    v.d_2.j(dialog, "it");
    dialog.dismiss();
    return sa.j_2.a;
  }
}
