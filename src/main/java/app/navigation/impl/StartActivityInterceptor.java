/*
 * Launches the request's Intent through a headless DelegateFragment so the activity result reaches
 * the request's callbacks. It checks the host activity, attaches or reuses the fragment, copies
 * request state into it, runs the before-start hook, starts the activity, applies transition
 * animations and finally runs the after-start callback. It never hands the request further along
 * the chain.
 */
package app.navigation.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function1;

import result.NavigationResult;

import router.Interceptor;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityInterceptor implements Interceptor {
    @Override
    public void intercept(Interceptor.Chain chain) {
        // Any other Chain implementation fails this cast.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        NavigationRequest navigationRequest = realInterceptorChain.request;
        Activity activity = navigationRequest.activity;
        DelegateFragment delegateFragment = null;
        // A null activity from createRequest also ends here; with no errorCallback the failure is
        // silent.
        if (!(activity instanceof FragmentActivity)) {
            NavigationResult.NotFragmentActivity notFragmentActivity = new NavigationResult.NotFragmentActivity("Current activity is not FragmentActivity!");
            Function1<? super NavigationResult, Unit> errorCallback = navigationRequest.errorCallback;
            if (errorCallback != null) {
                errorCallback.invoke(notFragmentActivity);
                return;
            }
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
        // Reuse the headless delegate fragment if it is already attached
        Fragment fragment = fragmentManager.findFragmentByTag("delegate_fragment");
        if (fragment != null) {
            delegateFragment = (DelegateFragment) fragment;
        } else {
            delegateFragment = new DelegateFragment();
            // commitNow attaches synchronously, so getHost is non-null before the launch below.
            fragmentManager.beginTransaction().add(delegateFragment, "delegate_fragment").commitNow();
        }
        // The fragment keeps only the latest request's callbacks and code, so an earlier pending
        // result is checked against this new code.
        delegateFragment.activityResultCallback = navigationRequest.activityResultCallback;
        delegateFragment.requestCode = navigationRequest.requestCode;
        delegateFragment.resultCallback = new ThrowErrorFunction(navigationRequest);
        Function1<? super FragmentActivity, Unit> beforeStart = navigationRequest.onBeforeStart;
        // onBeforeStart and callback are invoked without null checks, so every request must supply
        // them.
        beforeStart.invoke(fragmentActivity);
        Intent intent = navigationRequest.intent;
        int requestCode = navigationRequest.requestCode;
        if (delegateFragment.getHost() == null) {
            throw new IllegalStateException("Fragment " + delegateFragment + " not attached to Activity");
        }
        // With a registered launcher, the fragment and request code are queued so the result can
        // be routed back to this fragment. The fallback path cannot deliver results, so any
        // request code other than -1 is refused.
        delegateFragment.startActivityForResult(intent, requestCode);
        int enterAnim = navigationRequest.enterAnim;
        // -1 means unset; if only one is set the other becomes anim_no, e.g. (enter 12, exit -1)
        // gives (12, anim_no); both -1 keeps the default transition.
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
        Function1<? super FragmentActivity, Unit> afterStart = navigationRequest.callback;
        afterStart.invoke(fragmentActivity);
    }
}
