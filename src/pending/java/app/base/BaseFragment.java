package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;

import qb.b0_2;

/**
 * Base page with its own coroutine scope and a visibility hook.
 */
public abstract class BaseFragment extends n_2 implements b0_2 {
    public final b0_2 scope = c.f_2.b();

    public abstract void initView();

    @Override
    public void L() {
        // Passes the scope to the helper when the view is destroyed.
        c.f_2.g(this, null, 1);
        this.H = true;
    }

    @Override
    public void Q() {
        this.H = true;
        // Pause and resume become hidden and visible notifications.
        onVisibilityChanged(false);
    }

    @Override
    public void S() {
        this.H = true;
        onVisibilityChanged(true);
    }

    @Override
    public void W(View view, Bundle bundle) {
        v.d_2.j(view, "view");
        initView();
    }

    @Override
    public wa.f_2 getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public void onVisibilityChanged(boolean visible) {
    }
}
