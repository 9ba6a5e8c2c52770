/*
 * Builds and shows a general alert dialog with a title, scrollable content, two text buttons and
 * optional custom views. Builder collects texts, colors, gravity and the two button actions. build
 * then creates the MessageDialog, fills its lazily inflated binding, hides empty title and button
 * views, and wires each button to a listener that calls the builder's action with the dialog. The
 * actions get the dialog as their argument and decide themselves whether to dismiss it. onCreate
 * installs the binding root, and onStart sizes the window full-width with a transparent background
 * and a dim.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.R;

import databinding.DialogAlertBinding;

import app.observer.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public final class MessageDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy binding;

    /**
     * Holds defaults set in its constructor; setters exist for texts and actions, while
     * cancelable, gravity, the colors and customViews are assigned directly.
     */
    public static final class Builder {
        public final Context context;
        public String content;
        /**
         * Called with the dialog on left-button clicks; defaults to NoOpAction, which leaves the
         * dialog open.
         */
        public Function1<? super MessageDialog, Unit> onLeftClick;
        public String leftText;
        /**
         * Defaults to DismissAction, which dismisses the dialog.
         */
        public Function1<? super MessageDialog, Unit> onRightClick;
        public String rightText;
        public String title;
      //点击返回键是否关闭当前窗口
        public boolean cancelable;
      //内容区域重力
        public int gravity;
      //左侧区域 文字颜色
        public int leftTextColor;
      //右侧区域 文字颜色
        public int rightTextColor;
      //自定义视图列表
        public List<View> customViews;

        /**
         * Default texts and colors come from resources through CommonUtils: alert_title for the
         * title, ok and cancel for the buttons.
         */
        public Builder(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.title = CommonUtils.getString(R.string.alert_title, null, 2);
            this.content = "";
            this.cancelable = true;
            this.gravity = 8388611;
            this.leftTextColor = CommonUtils.getColor(R.color.on_surface, null, 2);
            this.rightTextColor = CommonUtils.getColor(R.color.black_50, null, 2);
            this.leftText = CommonUtils.getString(R.string.ok, null, 2);
            this.rightText = CommonUtils.getString(R.string.cancel, null, 2);
            this.onLeftClick = NoOpAction.INSTANCE;
            this.onRightClick = DismissAction.INSTANCE;
            this.customViews = new ArrayList<>();
        }

        /**
         * The title must be non-null by build time, since build calls title.length(); an empty
         * title hides the title view.
         */
        public final Builder setTitle(String title) {
          //标题
            this.title = title;
            return this;
        }

        public final Builder setContent(String content) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
          //内容
            this.content = content;
            return this;
        }

        public final Builder setOnLeftClick(Function1<? super MessageDialog, Unit> onLeftClick) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLeftClick, "action");
            this.onLeftClick = onLeftClick;
            return this;
        }

        /**
         * An empty string hides the left button in build; the text must be non-null there because
         * build calls length() on it.
         */
        public final Builder setLeftText(String text) {
            this.leftText = text;
            return this;
        }

        /**
         * Unlike setOnLeftClick, the action is not checked for null here; it is read only at click
         * time.
         */
        public final Builder setOnRightClick(Function1<? super MessageDialog, Unit> action) {
            this.onRightClick = action;
            return this;
        }

        /**
         * An empty string hides the right button in build; it must be non-null there as well.
         */
        public final Builder setRightText(String text) {
            this.rightText = text;
            return this;
        }

        public final MessageDialog build() {
            // Each build creates a new dialog and inflates a new binding; the builder keeps no
            // reference to it.
            final MessageDialog dialog = new MessageDialog(this.context);
            dialog.setCancelable(this.cancelable);
            dialog.getBinding().tvTitle.setText(this.title);
            // ScrollingMovementMethod lets long content scroll inside tvContent.
            dialog.getBinding().tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            dialog.getBinding().tvContent.setText(this.content);
            dialog.getBinding().tvContent.setGravity(this.gravity);
            dialog.getBinding().btnLeft.setText(this.leftText);
            dialog.getBinding().btnRight.setText(this.rightText);
            dialog.getBinding().btnLeft.setTextColor(this.leftTextColor);
            dialog.getBinding().btnRight.setTextColor(this.rightTextColor);
            TextView textView = dialog.getBinding().tvTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            // Empty texts hide the title and buttons, so setRightText("") gives a single-button
            // dialog.
            ViewUtils.setVisible(textView, this.title.length() > 0);
            TextView textView2 = dialog.getBinding().btnLeft;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnLeft");
            String left = this.leftText;
            ViewUtils.setVisible(textView2, left.length() > 0);
            TextView textView3 = dialog.getBinding().btnRight;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "binding.btnRight");
            String right = this.rightText;
            ViewUtils.setVisible(textView3, right.length() > 0);
            TextView textView4 = dialog.getBinding().btnLeft;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "binding.btnLeft");
            // The listeners keep this builder and read its actions when clicked, not now.
            ViewClickUtils.setClickWithDelay(textView4, 0L, new LeftClickListener(this, dialog), 1);
            TextView textView5 = dialog.getBinding().btnRight;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "binding.btnRight");
            ViewClickUtils.setClickWithDelay(textView5, 0L, new RightClickListener(this, dialog), 1);
            // Views are appended in list order; addView throws if a view already has a parent, so
            // reusing the same views in a second build fails.
            for (View customView : this.customViews) {
                dialog.getBinding().layoutCustom.addView(customView);
            }
            // ContentHeightLimiter is posted to run later on the container's message queue rather
            // than during build.
            dialog.getBinding().containerView.post(new ContentHeightLimiter(dialog));
            return dialog;
        }
    }

    public MessageDialog(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The binding inflates on the first getBinding call, which build makes before the dialog
        // is shown.
        this.binding = kotlin.LazyKt.lazy(new BindingFactory());
    }

    public final DialogAlertBinding getBinding() {
        return (DialogAlertBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Installs the binding that build already filled.
        setContentView(getBinding().root);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window's own attributes object is edited in place: dim 0.6, width MATCH_PARENT
            // (-1), height WRAP_CONTENT (-2).
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.6f;
            attributes.width = -1;
            attributes.height = -2;
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    // Inflates dialog_alert lazily and binds its views.
    private final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = MessageDialog.this.getLayoutInflater().inflate(R.layout.dialog_alert, null, false);
            // id tracks the child being looked up, so the exception below names the first missing
            // one.
            int id = R.id.btn_left;
            TextView btnLeft = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_left);
            if (btnLeft != null) {
                id = R.id.btn_right;
                TextView btnRight = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_right);
                if (btnRight != null) {
                    id = R.id.container_view;
                    ConstraintLayout containerView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container_view);
                    if (containerView != null) {
                        id = R.id.layout_bottom;
                        LinearLayout layoutBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_bottom);
                        if (layoutBottom != null) {
                            id = R.id.layout_custom;
                            LinearLayout layoutCustom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_custom);
                            if (layoutCustom != null) {
                                id = R.id.sep_line2;
                                View sepLine2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sep_line2);
                                if (sepLine2 != null) {
                                    id = R.id.tv_content;
                                    TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_content);
                                    if (tvContent != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            return new DialogAlertBinding((ConstraintLayout) view, btnLeft, btnRight,
                                                    containerView, layoutBottom, layoutCustom, sepLine2, tvContent,
                                                    tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
