/*
 * Dialog that holds its cancel, dismiss and show listeners only through weak references. Each
 * setter wraps a non-null listener in a small forwarder that keeps a WeakReference, and hands that
 * forwarder to Dialog; passing null clears the listener as usual. Once the real listener has been
 * garbage collected the event is dropped silently, so whoever sets a listener must keep its own
 * strong reference for as long as callbacks are wanted.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakListenerDialog extends Dialog {

    /**
     * Forwards onCancel to the referenced listener while it is still reachable; the dialog
     * argument must not be null.
     */
    public static final class WeakOnCancelListener implements DialogInterface.OnCancelListener {
        public final WeakReference<DialogInterface.OnCancelListener> listenerRef;

        public WeakOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.listenerRef = new WeakReference<>(onCancelListener);
        }

        public void onCancel(DialogInterface dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            DialogInterface.OnCancelListener onCancelListener = this.listenerRef.get();
            if (onCancelListener != null) {
                onCancelListener.onCancel(dialog);
            }
        }
    }

    /**
     * Same forwarding for dismiss events; a collected listener means no call.
     */
    public static final class WeakOnDismissListener implements DialogInterface.OnDismissListener {
        public final WeakReference<DialogInterface.OnDismissListener> listenerRef;

        public WeakOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.listenerRef = new WeakReference<>(onDismissListener);
        }

        public void onDismiss(DialogInterface dialogInterface) {
            DialogInterface.OnDismissListener onDismissListener = this.listenerRef.get();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialogInterface);
            }
        }
    }

    /**
     * Same forwarding for show events.
     */
    public static final class WeakOnShowListener implements DialogInterface.OnShowListener {
        public final WeakReference<DialogInterface.OnShowListener> listenerRef;

        public WeakOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.listenerRef = new WeakReference<>(onShowListener);
        }

        public void onShow(DialogInterface dialogInterface) {
            DialogInterface.OnShowListener onShowListener = this.listenerRef.get();
            if (onShowListener != null) {
                onShowListener.onShow(dialogInterface);
            }
        }
    }


    public WeakListenerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // Dialog strongly holds only the wrapper, so the listener itself can be collected as soon
        // as nothing else references it.
        super.setOnCancelListener(onCancelListener != null ? new WeakOnCancelListener(onCancelListener) : null);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener != null ? new WeakOnDismissListener(onDismissListener) : null);
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        super.setOnShowListener(onShowListener != null ? new WeakOnShowListener(onShowListener) : null);
    }
}
