/*
 * Base fragment that owns a main-thread coroutine scope cancelled in onDestroy, and turns onResume
 * and onPause into one onVisibilityChanged hook. Subclasses build their UI in initView, which runs
 * from onViewCreated.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseFragment extends Fragment implements CoroutineScope {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public abstract void initView();

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibilityChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        initView();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Empty by default; called with true after super.onResume and with false after super.onPause.
     */
    public void onVisibilityChanged(boolean visible) {
    }
}
