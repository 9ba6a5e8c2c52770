/*
 * Stand-in for com.github.florent37.viewanimator.AnimationBuilder (florent37 ViewAnimator, not
 * served on Maven Central), written from the app's callers: the animations of one group of views
 * inside a ViewAnimator, built with android.animation.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    public final ViewAnimator viewAnimator;
    public final View[] views;
    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /** Animates the named float property of each view through the values. */
    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder scale(float... scale) {
        property("scaleX", scale);
        return property("scaleY", scale);
    }

    /** Animates a float through the values and hands each frame's value to update, per view. */
    public AnimationBuilder custom(final AnimationListener.Update update, float... values) {
        for (final View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(animation -> update.update(view, (Float) animation.getAnimatedValue()));
            animators.add(animator);
        }
        return this;
    }

    /** Animates the layout height of each view. */
    public AnimationBuilder height(float... height) {
        return custom((view, value) -> {
            view.getLayoutParams().height = (int) value;
            view.requestLayout();
        }, height);
    }

    /** Animates the layout width of each view. */
    public AnimationBuilder width(float... width) {
        return custom((view, value) -> {
            view.getLayoutParams().width = (int) value;
            view.requestLayout();
        }, width);
    }

    public AnimationBuilder pivotY(float pivotY) {
        for (View view : views) {
            view.setPivotY(pivotY);
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public ViewAnimator accelerate() {
        viewAnimator.interpolator = new AccelerateInterpolator();
        return viewAnimator;
    }

    public ViewAnimator decelerate() {
        viewAnimator.interpolator = new DecelerateInterpolator();
        return viewAnimator;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
