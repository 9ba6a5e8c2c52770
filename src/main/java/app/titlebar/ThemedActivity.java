/*
 * An activity base whose setContentView overloads send each non-null content view through
 * wrapContent. wrapContent builds a title bar from the subclass's builder, registers the activity
 * as the bar's action listener, and stacks content, bar and an optional shadow in a
 * RelativeLayout. updateTitleBar and setTitle reach the bar only after that wrapping; before it
 * they leave the bar alone. The three action callbacks are no-ops by default, for subclasses to
 * override.
 */
package app.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps every content view under a title bar built from createTitleBar(); a null builder leaves
 * content unwrapped.
 */
public abstract class ThemedActivity extends AppCompatActivity implements TitleBarActionListener {
    public TitleBarView titleBar;
    /**
     * This is set only at the end of a wrapContent that built a bar. A null builder leaves it
     * unchanged.
     */
    public boolean titleBarReady;

    public final View wrapContent(View content) {
        TitleBarView.TitleBarBuilder builder = createTitleBar();
        if (builder == null) {
            return content;
        }
        // The click listeners read builder.titleStyle when tapped, so taps reach this activity's
        // on*Action methods.
        builder.titleStyle = this;
        builder.leftContainer.addView(builder.leftView);
        builder.centerContainer.addView(builder.titleTextView);
        builder.rightContainer.addView(builder.rightView);
        TitleBarView titleBar = new TitleBarView(builder);
        ImageView shadow = null;
        this.titleBar = titleBar;
        // A shadow that is hidden at this point is never added to the layout.
        if (titleBar.builder.shadowView.getVisibility() == View.VISIBLE) {
            shadow = titleBar.builder.shadowView;
        }
        Context context = titleBar.builder.context;
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // These are the same params passed to addView for content below, so the margin set next is
        // the one content gets.
        RelativeLayout.LayoutParams layoutParams = titleBar.titleLayoutParams;
        // Content sits below the title bar
        layoutParams.setMargins(0, titleBar.getLayoutParams().height, 0, 0);
        contentLayout.addView(content, titleBar.titleLayoutParams);
        // The bar is added after content, so it is drawn above it. The shadow is added last and
        // draws above both.
        contentLayout.addView(titleBar);
        if (shadow != null) {
            int shadowHeight = shadow.getLayoutParams().height;
            RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
            shadowParams.addRule(RelativeLayout.BELOW, titleBar.getId());
            contentLayout.addView(shadow, shadowParams);
        }
        titleBarReady = true;
        return contentLayout;
    }

    /**
     * The empty defaults let subclasses override only the sides they handle.
     */
    @Override
    public void onLeftAction(int id, View this_, LinearLayout layout) {

    }

    @Override
    public void onCenterAction(int id, View this_, LinearLayout layout) {

    }

    @Override
    public void onRightAction(int id, View this_, LinearLayout layout) {

    }

    /**
     * This is called on each wrapContent, so every setContentView builds a new bar and replaces
     * titleBar.
     */
    public abstract TitleBarView.TitleBarBuilder createTitleBar();

    public final void updateTitleBar(Function1<? super TitleBarView.TitleBarBuilder, Unit> block) {
        if (titleBarReady && this.titleBar != null) {
            TitleBarView titleBar = this.titleBar;
            titleBar.update(block);
        }
    }

    @Override
    public void setContentView(int resId) {
        // Inflating without a parent and then calling the View overload makes resource layouts get
        // wrapped too.
        View view = LayoutInflater.from(this).inflate(resId, null, false);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        if (view == null) {
            return;
        }
        super.setContentView(wrapContent(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        super.setContentView(wrapContent(view), params);
    }


    @Override
    public void setTitle(final CharSequence sequence) {
        if (titleBarReady && this.titleBar != null) {
            TitleBarView titleBar = this.titleBar;
            Function1<TitleBarView.TitleBarBuilder, Unit> titleBarBuilderUnitFunction1 = new Function1<TitleBarView.TitleBarBuilder, Unit>() {
                @Override
                public Unit invoke(TitleBarView.TitleBarBuilder builder) {
                    String str = String.valueOf(sequence);
                    builder.titleTextView.setText(str);
                    return Unit.INSTANCE;
                }
            };
            titleBar.update(titleBarBuilderUnitFunction1);
        }
        // This runs whether or not a bar exists, so the activity's own title still changes.
        super.setTitle(sequence);
    }
}
