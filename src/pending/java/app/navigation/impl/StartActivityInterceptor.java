package app.navigation.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

import com.pelnerix.etool.R;

import eb.l_2;

import o0.a_2;

import result.NavigationResult;

import router.Interceptor;

import sa.j_2;

import v.d_2;

import java.util.Objects;

public final class StartActivityInterceptor implements Interceptor {
    @Override
    public void intercept(Interceptor.Chain chain) {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        NavigationRequest navigationRequest = realInterceptorChain.request;
        Activity activity = navigationRequest.activity;
        DelegateFragment delegateFragment = null;
        // Without a FragmentActivity there is no fragment manager to catch results, so the request
        // ends here, reported only if an error callback is set.
        if (!(activity instanceof FragmentActivity)) {
            NavigationResult.NotFragmentActivity notFragmentActivity = new NavigationResult.NotFragmentActivity("Current activity is not FragmentActivity!");
            l_2<? super NavigationResult, j_2> errorCallback = navigationRequest.errorCallback;
            if (errorCallback != null) {
                errorCallback.invoke(notFragmentActivity);
                return;
            }
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        FragmentManager fragmentManager = fragmentActivity.w();
        d_2.i(fragmentManager, "act.supportFragmentManager");
        // Reuse the headless delegate fragment if it is already attached
        Fragment fragment = fragmentManager.I("delegate_fragment");
        if (fragment != null) {
            delegateFragment = (DelegateFragment) fragment;
        } else {
            delegateFragment = new DelegateFragment();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Added without a container, so the fragment has no view.
            transaction.h(0, delegateFragment, "delegate_fragment", 1);
            transaction.g();
        }
        // Callbacks are overwritten on every request, so a reused delegate reports only to the
        // latest request.
        delegateFragment.activityResultCallback = navigationRequest.activityResultCallback;
        delegateFragment.requestCode = navigationRequest.requestCode;
        delegateFragment.resultCallback = new ThrowErrorFunction(navigationRequest);
        l_2<? super FragmentActivity, j_2> beforeStart = navigationRequest.onBeforeStart;
        beforeStart.invoke(fragmentActivity);
        Intent intent = navigationRequest.intent;
        int requestCode = navigationRequest.requestCode;
        // Uncommitted fragments may not be attached yet, in which case launching fails here.
        if (delegateFragment.x == null) {
            throw new IllegalStateException("Fragment " + delegateFragment + " not attached to Activity");
        }
        FragmentManager parentManager = delegateFragment.s();
        // With a registered launcher, the fragment and request code are queued so the result can
        // be routed back to this fragment.
        if (parentManager.w != null) {
            FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo(delegateFragment.e_3, requestCode);
            parentManager.z.addLast(launchedInfo);
            parentManager.w.a(intent);
        } else {
            FragmentHostCallback host = parentManager.q;
            Objects.requireNonNull(host);
            // The fallback path cannot deliver results, so any request code other than -1 is
            // refused.
            if (requestCode != -1) {
                throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
            }
            Context context = host.b;
            Object obj = a_2.a;
            a_2.a_3.b(context, intent, null);
        }
        int enterAnim = navigationRequest.enterAnim;
        // If only one animation is set, the other falls back to anim_no, so
        // overridePendingTransition always receives a valid pair.
        if (enterAnim != -1 || navigationRequest.exitAnim != -1) {
            if (enterAnim == -1) {
                enterAnim = R.anim.anim_no;
            }
            int exitAnim = navigationRequest.exitAnim;
            if (exitAnim == -1) {
                exitAnim = R.anim.anim_no;
            }
            fragmentActivity.overridePendingTransition(enterAnim, exitAnim);
        }
        l_2<? super FragmentActivity, j_2> afterStart = navigationRequest.onAfterStart;
        // Runs only after a successful launch; the early return and exceptions above skip it.
        afterStart.invoke(fragmentActivity);
    }
}
