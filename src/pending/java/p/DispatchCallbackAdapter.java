/*
 * Another kind-switched adapter. a ignores kind, calls g on the target and returns null; b hides
 * the keyboard of the QR code content field whenever the scroll view scrolls. c takes a completer
 * and, depending on kind, schedules work on an executor, stores the completer on a camera,
 * session, preview or surface for later, or chains the final CameraX step after every camera in
 * the repository is released.
 */
package p;

import android.util.Pair;

import androidx.core.widget.NestedScrollView;

import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

import colorutil.EditTextUtils;

import java.util.concurrent.Executor;

public final class DispatchCallbackAdapter implements d0.b_2.c_2, s.h0_2.e_2.b_2, m.a_2, NestedScrollView.b_2 {
    public final int kind;
    public final Object target;

    public DispatchCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // m.a_2
    public final Object a(Object input) {
        o1.r_2 database = (o1.r_2) this.target;
        database.g();
        return null;
    }

    @Override // androidx.core.widget.NestedScrollView.b_2
    public final void b(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CreateQRCodeActivity createQRCodeActivity = (CreateQRCodeActivity) this.target;
        EToolEditText eToolEditText = createQRCodeActivity.getBinding().etContent;
        EditTextUtils.hideKeyboard(eToolEditText);
    }

    @Override // d0.b_2.c_2
    public final Object c(d0.b_2.a_2 completer) {
        int kind = this.kind;
        if (kind == 0) {
            o_2 control = (o_2) this.target;
            control.c_4.execute(new TaskAdapter(control, completer, 0));
            return "triggerAePrecapture";
        } else if (kind == 1) {
            r_2 cameraImpl = (r_2) this.target;
            // Kind 1 accepts a completer only once; c.b_2.k is called with the condition that none
            // is stored yet.
            c.b_2.k(cameraImpl.t_3 == null, "Camera can only be released once, so release completer should be null on creation.");
            cameraImpl.t_3 = completer;
            return "Release[camera=" + cameraImpl + "]";
        } else if (kind == 2) {
            h1_2 session = (h1_2) this.target;
            session.q = completer;
            return "StartStreamingFuture[session=" + session + "]";
        } else if (kind != 3) {
            if (kind == 5) {
                s.o0_2 preview = (s.o0_2) this.target;
                // Kind 5 calls b on any earlier completer before replacing it; if preview.k is
                // already set, the new completer is resolved at once with the pair (k, l) and m is
                // cleared, so m only ever holds a completer that is still waiting.
                d0.b_2.a_2<Pair<s.o0_2.e_2, Executor>> previousCompleter = preview.m;
                if (previousCompleter != null) {
                    previousCompleter.b();
                }
                preview.m = completer;
                if (preview.k != null) {
                    completer.a(new Pair<>(preview.k, preview.l));
                    preview.m = null;
                }
                return "surface provider and executor future";
            }
            t.w_2 surface = (t.w_2) this.target;
            synchronized (surface.a) {
                surface.d = completer;
            }
            return "DeferrableSurface-termination(" + surface + ")";
        } else {
            s.r_2 cameraX = (s.r_2) this.target;
            t.n_2 repository = cameraX.a;
            x4.a_2 deinitFuture;
            // With no cameras in b, the stored future d is reused, or w.f_2.c(null) is used when
            // there is none. Otherwise d is created once through ActionListener kind 4, which
            // stores its completer in the repository, each camera is moved into c and released
            // with a TaskAdapter kind 9 listener, and b is cleared, so a second call finds b empty
            // and reuses d.
            synchronized (repository.a) {
                if (repository.b.isEmpty()) {
                    deinitFuture = repository.d;
                    if (deinitFuture == null) {
                        deinitFuture = w.f_2.c(null);
                    }
                } else {
                    deinitFuture = repository.d;
                    if (deinitFuture == null) {
                        deinitFuture = d0.b_2.a(new ActionListener(repository, 4));
                        repository.d = deinitFuture;
                    }
                    repository.c.addAll(repository.b.values());
                    for (t.m_2 cameraInternal : repository.b.values()) {
                        cameraInternal.release().a(new TaskAdapter(repository, cameraInternal, 9), c.d_2.e());
                    }
                    repository.b.clear();
                }
            }
            // Only after deinitFuture finishes does ReleaseRunnable run on cameraX.d to resolve
            // this call's completer.
            deinitFuture.a(new ReleaseRunnable(cameraX, completer, 3), cameraX.d);
            return "CameraX shutdownInternal";
        }
    }
}
