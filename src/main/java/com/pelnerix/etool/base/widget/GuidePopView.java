/*
 * Guide bubble that inflates its own layout, binds the two triangle pointers and the text view by
 * id, and shows guidance text. A stored position picks the pointer: 0 selects the top triangle and
 * any other value selects the bottom one. setTriAnglePosition makes the chosen triangle visible
 * and hides the other. setTriangleTranslation shifts the chosen triangle vertically.
 */
package com.pelnerix.etool.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.R;

import databinding.GuidePopBinding;

import app.observer.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class GuidePopView extends FrameLayout {

    /**
     * 0 means the top triangle and any other value means the bottom one. The constructor sets it
     * to 1 without touching visibility, so both triangles start as the layout declares them.
     */
    public int triAnglePosition;

    public final void setContent(String text) {
        this.binding.tvGuide.setText((CharSequence)text);
    }

    public final void setTriangleTranslation(float translation) {
        ImageView triangle;
        if (this.triAnglePosition == 0) {
            triangle = (ImageView)this.binding.ivTriangleTop;
        } else {
            triangle = (ImageView)this.binding.ivTriangleBottom;
        }
        // The translation goes to the triangle picked by the stored position, whether or not that
        // triangle is visible. Call setTriAnglePosition first to move the one that is shown.
        triangle.setTranslationY(translation);
    }

    public final void setTriAnglePosition(int position) {
        ImageView hidden;
        this.triAnglePosition = position;
        if (position == 0) {
            ImageView top = (ImageView)this.binding.ivTriangleTop;
            ViewUtils.makeVisible(top);
            hidden = (ImageView)this.binding.ivTriangleBottom;
        } else {
            ImageView bottom = (ImageView)this.binding.ivTriangleBottom;
            ViewUtils.makeVisible(bottom);
            hidden = (ImageView)this.binding.ivTriangleTop;
        }

        ViewUtils.makeGone(hidden);
    }

    public final GuidePopBinding binding;

    public GuidePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
        this.setFocusable(true);
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // a child of this FrameLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.vw_guide_pop, this, false);
        this.addView(root);
        // The lookups run in a fixed order, and missingId is moved to the next id just before each
        // one. On failure it therefore names the first view not found. For example, if layout_pop
        // is absent, the message names layout_pop.
        int missingId = R.id.iv_triangle_bottom;
        ImageView triangleBottom = (ImageView)ViewBindings.findChildViewById(root, R.id.iv_triangle_bottom);
        if (triangleBottom != null) {
            missingId = R.id.iv_triangle_top;
            ImageView triangleTop = (ImageView)ViewBindings.findChildViewById(root, R.id.iv_triangle_top);
            if (triangleTop != null) {
                missingId = R.id.layout_pop;
                LinearLayout layoutPop = (LinearLayout)ViewBindings.findChildViewById(root, R.id.layout_pop);
                if (layoutPop != null) {
                    missingId = R.id.tv_guide;
                    TextView guideText = (TextView)ViewBindings.findChildViewById(root, R.id.tv_guide);
                    if (guideText != null) {
                        this.binding = new GuidePopBinding((ConstraintLayout)root, triangleBottom, triangleTop, layoutPop, guideText);
                        this.triAnglePosition = 1;
                        return;
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // The view cannot be built unless all four child views exist in the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
