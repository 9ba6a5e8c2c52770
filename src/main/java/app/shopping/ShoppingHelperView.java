/*
 * Floating shopping-helper panel that inflates its layout into a binding, dims to half opacity
 * while being moved and returns to full opacity on release. When a drag starts, it wires four
 * things: a tap on the root closes the panel, focus on the text field toggles the window's
 * focusability, typing updates the query and clear buttons, and the query button launches a
 * coroutine that runs ShoppingQueryKt.query with the entered text. The OkHttpClient is pulled from
 * Koin lazily through OkHttpClientProvider.
 */
package app.shopping;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnerix.etool.R;

import app.base.BaseApplication;
import app.databinding.ShoppingHelperBinding;
import app.floating.DraggableFloatView;
import app.observer.ViewUtils;
import app.util2.ViewClickUtils;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class ShoppingHelperView extends DraggableFloatView implements org.koin.core.component.KoinComponent {
    /**
     * Backing field for the getCanMove/setCanMove overrides; starts false and is written only
     * through setCanMove.
     */
    public boolean canMove;
    public final ShoppingHelperBinding binding;
    /**
     * Filled by OkHttpClientProvider on the first getValue; SYNCHRONIZED mode means concurrent
     * first calls resolve the client from Koin once and all get the same instance.
     */
    public final kotlin.Lazy okHttpClient;

    /**
     * The first call triggers the Koin lookup, and later calls return the cached client.
     */
    private final OkHttpClient getOkHttpClient() {
        return (OkHttpClient) this.okHttpClient.getValue();
    }

    @Override // app.floating.DraggableFloatView
    public boolean getCanMove() {
        return this.canMove;
    }

    @Override // app.floating.DraggableFloatView
    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override // app.floating.DraggableFloatView
    public void onTouchUp() {
        setAlpha(1.0f);
    }

    @Override // app.floating.DraggableFloatView
    public void onPositionChanged(int x, int y) {
        // Half opacity while the panel is moving; onTouchUp puts it back to 1.0.
        setAlpha(0.5f);
    }

    @Override // app.floating.DraggableFloatView
    public void onDragStart() {
        ConstraintLayout constraintLayout = this.binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        // Tapping the panel's root closes it through TrackClickAction, which removes the
        // "shopping_helper" float view.
        ViewClickUtils.setClickWithDelay(constraintLayout, 0L, TrackClickAction.instance, 1);
        // Focus changes on the text field make WindowFocusListener switch the window's flags and
        // show the keyboard.
        this.binding.etContent.setOnFocusChangeListener(new WindowFocusListener(this));
        TextView textView = this.binding.etContent;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.etContent");
        textView.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Both controls follow the current text: with an empty field the query button is
                // disabled and the clear button hidden, and typing "a" enables and shows them.
                ShoppingHelperBinding shoppingHelperBinding = ShoppingHelperView.this.binding;
                Button button = shoppingHelperBinding.btnQuery;
                CharSequence charSequence = shoppingHelperBinding.etContent.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence, "binding.etContent.text");
                button.setEnabled(charSequence.length() > 0);
                ImageView imageView = ShoppingHelperView.this.binding.btnClear;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClear");
                CharSequence charSequence2 = ShoppingHelperView.this.binding.etContent.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence2, "binding.etContent.text");
                ViewUtils.setVisible(imageView, charSequence2.length() > 0);
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        ImageView imageView = this.binding.btnClear;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnClear");
        final class ClearClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                // Setting empty text fires afterTextChanged, which disables the query button and
                // hides the clear button again.
                ShoppingHelperView.this.binding.etContent.setText("");
                return kotlin.Unit.INSTANCE;
            }

            public ClearClickAction() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(imageView, 0L, new ClearClickAction(), 1);
        Button button = this.binding.btnQuery;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "binding.btnQuery");
        final class QueryClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
                WindowManager.LayoutParams layoutParams = ShoppingHelperView.this.getWindowLayoutParams();
                // Same flag value WindowFocusListener sets on focus loss, making the window
                // non-focusable before the query runs.
                layoutParams.flags = 40;
                ShoppingHelperView.this.windowManager.updateViewLayout(ShoppingHelperView.this, layoutParams);
                // The text is read here so the coroutine works with what was in the field at the
                // moment of the click.
                String query = ShoppingHelperView.this.binding.etContent.getText().toString();
                ShoppingHelperView shoppingHelperView = ShoppingHelperView.this;
                Objects.requireNonNull(shoppingHelperView);
                // The view itself is passed to launch as the CoroutineScope; the lambda ignores
                // its scope argument and only calls ShoppingQueryKt.query.
                kotlinx.coroutines.BuildersKt.launch(shoppingHelperView, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ShoppingQueryKt.query(shoppingHelperView, query, continuation));
                return kotlin.Unit.INSTANCE;
            }

            public QueryClickAction() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button, 0L, new QueryClickAction(), 1);
    }

    @Override // org.koin.core.component.KoinComponent
    public org.koin.core.Koin getKoin() {
        // Uses KoinComponent's default implementation; OkHttpClientProvider resolves the client
        // through this Koin unless the view is a KoinScopeComponent.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public ShoppingHelperView(Context context) {
        super(context);
        // Inflated with the application instance rather than the given context and without a
        // parent; addView below attaches the root.
        View inflate = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.layout_shopping_helper, null, false);
        // id always holds the child currently being looked up, so if btn_query is missing, the
        // thrown message names btn_query's resource name.
        int id = R.id.animationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.animationView);
        if (lottieAnimationView != null) {
            id = R.id.btn_clear;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_clear);
            if (imageView != null) {
                id = R.id.btn_query;
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_query);
                if (button != null) {
                    id = R.id.et_content;
                    EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.et_content);
                    if (editText != null) {
                        id = R.id.layout_content;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_content);
                        if (linearLayout != null) {
                            id = R.id.tv_title;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_title);
                            if (textView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new ShoppingHelperBinding(constraintLayout, lottieAnimationView, imageView, button, editText, linearLayout, textView);
                                // Built only after every child was found; no lookup happens here,
                                // because the provider runs on first access.
                                this.okHttpClient = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new OkHttpClientProvider(this, null, null));
                                addView(constraintLayout);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is null; the message uses the resource name of the id
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
