/*
 * Full-screen, untitled screen that shows the two angles reported by LevelView's listener. The
 * layout is inflated lazily into a binding on the first getBinding call, which onCreate makes
 * before setContentView. The view's running flag follows the activity lifecycle. The tool id is
 * looked up once at construction, using the same path the routing annotation declares.
 */
package com.pelnerix.etool.tool.common.level;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseToolActivity;

import kotlin.LazyKt;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import databinding.LevelBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

@HostAndPathAnno(hostAndPath = "tool_common/level")
public final class LevelActivity extends BaseToolActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Returned by isFullscreen, so the screen always reports itself as fullscreen.
     */
    public final boolean keepScreenOn = true;
    /**
     * Inflation is deferred until the first getValue, and every later call reuses the same
     * binding.
     */
    public final Lazy levelBinding = LazyKt.lazy(new LevelBindingInflater());
    public final int pageId;

    /**
     * Checks each required child in order, with i tracking the id currently being checked, so the
     * exception names the first missing view. For example, if levelView is absent, i is
     * R.id.levelView when the chain falls through.
     */
    final class LevelBindingInflater extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            View inflate = LevelActivity.this.getLayoutInflater().inflate(R.layout.activity_level, null, false);
            int i = R.id.layout_bottom;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_bottom);
            if (linearLayout != null) {
                i = R.id.levelView;
                LevelView levelView = (LevelView) ViewBindings.findChildViewById(inflate, R.id.levelView);
                if (levelView != null) {
                    i = R.id.tv_horizontal;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_horizontal);
                    if (textView != null) {
                        i = R.id.tv_horizontal_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_horizontal_text);
                        if (textView2 != null) {
                            i = R.id.tv_latitude_value;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_latitude_value);
                            if (textView3 != null) {
                                i = R.id.tv_vertical;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_vertical);
                                if (textView4 != null) {
                                    return new LevelBinding((ConstraintLayout) inflate, linearLayout, levelView, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LevelBindingInflater() {
            super(0);
        }
    }

    public LevelActivity() {
        // The path must match the annotation's hostAndPath for the id lookup to refer to this
        // screen.
        pageId = ToolManager.instance.getIdByPath("tool_common/level");
    }

    public final LevelBinding getBinding() {
        return (LevelBinding) levelBinding.getValue();
    }

    @Override
    public int getToolId() {
        return pageId;
    }

    @Override
    public boolean isFullscreen() {
        return keepScreenOn;
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding().levelView.setOnLevelChangedListener(new LevelView.OnLevelChangedListener() {
            @Override
            public void onLevelChanged(int i, int i2) {
                // The first argument fills the horizontal label and the second fills the vertical
                // label, each followed by a degree sign.
                LevelActivity.this.getBinding().horizontalAngle.setText(i + "°");
                LevelActivity.this.getBinding().verticalAngle.setText(i2 + "°");
                // Feedback fires on every callback in which both angles are exactly 0, not only
                // when they first reach 0.
                if (i == 0 && i2 == 0) {
                    LevelActivity.this.getBinding().verticalAngle.performHapticFeedback(0, 2);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // running is false from onPause until onResume sets it back to true, so it tracks whether
        // the activity is resumed.
        getBinding().levelView.running = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().levelView.running = true;
    }
}
