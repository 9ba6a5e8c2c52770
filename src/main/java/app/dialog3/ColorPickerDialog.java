/*
 * Shows a dialog for picking an ARGB color with a hue ring, a color slide, an alpha slide and a
 * hex text field, and reports the chosen hex string to a callback. showColorPicker stores the
 * initial color and title in the fragment arguments. Lazy providers read them back, and initViews
 * parses the color, seeds each control and wires the listeners. The listeners write into
 * currentColor, either through updateColorText or directly from valid typed hex, while the preview
 * ImageView's view alpha carries the alpha across hue changes. The OK button sets confirmed and
 * dismisses; onDismiss calls onResult with currentColor only when confirmed is true, so any other
 * way of closing yields no result.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.base.BaseDialogFragment;

import colorutil.ColorHelper;

import com.pelnerix.color_picker.ui.AlphaSlideView;
import com.pelnerix.color_picker.ui.ColorRingPickerView;
import com.pelnerix.color_picker.ui.ColorSlideView;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.widget.EToolEditText;

import databinding.ColorPickerBinding;

import app.observer.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.pelnerix.color_picker.listener.OnAlphaSelectedListener;
import com.pelnerix.color_picker.listener.OnColorSelectedListener;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import java.util.regex.Pattern;

public final class ColorPickerDialog extends BaseDialogFragment {
    /**
     * Fixed at true in the constructor; isCancelableByUser reports it.
     */
    public final boolean cancelable;
    /**
     * Set only by the OK button's listener, just before dismiss; onDismiss checks it to decide
     * whether onResult runs.
     */
    public boolean confirmed;
    /**
     * Hex string handed to onResult; starts as opaque white and is replaced in initViews, by
     * updateColorText and by valid typed input.
     */
    public String currentColor;
    /**
     * Read on first use; if the arguments are not set yet at that moment, the default is cached
     * for good.
     */
    public final Lazy initialColor$delegate;
    public final Function1<String, Unit> onResult;
    /**
     * Lazily reads key_title and may yield null.
     */
    public final Lazy title$delegate;
    /**
     * Inflated on the first getBinding call through PickerBindingFactory and reused afterwards.
     */
    public final Lazy binding$delegate = kotlin.LazyKt.lazy(new PickerBindingFactory());

    /**
     * onResult receives currentColor after a confirmed dismissal; nothing else in this class calls
     * it.
     */
    public ColorPickerDialog(Function1<? super String, Unit> onResult) {
        this.onResult = (Function1<String, Unit>) onResult;
        this.initialColor$delegate = kotlin.LazyKt.lazy(new InitialColorProvider());
        this.title$delegate = kotlin.LazyKt.lazy(new TitleProvider());
        this.cancelable = true;
        this.currentColor = "#FFFFFFFF";
    }

    public final ColorPickerBinding getBinding() {
        return (ColorPickerBinding) this.binding$delegate.getValue();
    }

    /**
     * f is the alpha as a 0 to 1 fraction; (int) (f * 255) truncates, so f = 0.5 gives alpha 127.
     * The hex goes both into the text field and into currentColor, keeping the two in step.
     */
    public static final void updateColorText(ColorPickerDialog colorPickerDialog, int color, float f) {
        String hex = ColorHelper.INSTANCE.colorToHex(color, (int) (f * 255), true);
        colorPickerDialog.getBinding().etColor.setText(hex);
        colorPickerDialog.currentColor = hex;
    }

    @Override
    public boolean isCancelableByUser() {
        return this.cancelable;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConstraintLayout root = getBinding().root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void initViews() {
        TextView textView = getBinding().btnOk;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.btnOk");
        ViewClickUtils.setClickWithDelay(textView, 0L, new ConfirmClickListener(), 1);
        TextView textView2 = getBinding().tvTitle;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTitle");
        // TextUtils.isEmpty treats null as empty, so a missing title hides the TextView.
        ViewUtils.setVisible(textView2, !TextUtils.isEmpty((CharSequence) this.title$delegate.getValue()));
        getBinding().tvTitle.setText((CharSequence) this.title$delegate.getValue());
        int parseColor;
        // An empty initial color string yields 0, fully transparent black, without going through
        // parseColor.
        if (((String) this.initialColor$delegate.getValue()).length() == 0) {
            parseColor = 0;
        } else {
            try {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and named colors; anything else
                // throws and lands in the catch block.
                parseColor = Color.parseColor((String) this.initialColor$delegate.getValue());
            } catch (Exception e) {
                // An empty message skips the job; otherwise ToastShowJob with the invalid_color
                // text is launched on the main dispatcher in the current activity's scope, if one
                // exists.
                String message = CommonUtils.getString(R.string.invalid_color, null, 2);
                if (message.length() > 0) {
                    BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (activity != null) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        kotlinx.coroutines.BuildersKt.launch(activity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(activity, message, null));
                    }
                }
                // The dialog closes itself with confirmed still false, so onResult is not called
                // for an unparsable initial color.
                dismiss();
                // Returning here leaves all listeners below unregistered.
                return;
            }
        }
        // The preview, both slides and the text all start from the parsed color before any
        // listener is attached.
        getBinding().ivColor.setBackgroundColor(parseColor);
        getBinding().colorSlide.setBaseColor(parseColor);
        getBinding().alphaSlide.setBaseColor(parseColor);
        // The mask keeps the top byte unsigned after the arithmetic shift: 0x80FF0000 gives 128,
        // and 0xFF00FF00 gives 255 rather than -1.
        int alpha = (parseColor >> 24) & 255;
        ColorHelper colorHelper = ColorHelper.INSTANCE;
        this.currentColor = colorHelper.colorToHex(parseColor, alpha, true);
        getBinding().etColor.setText(this.currentColor);
        // Posted to the slide's message queue, so the position is set after initViews returns
        // rather than during it; AlphaUpdater derives it from the same parsed color.
        getBinding().alphaSlide.post(new AlphaUpdater(this, parseColor));
        // Mutable holder shared with HexInputListener: it starts as the text just set and is
        // updated to each valid typed value, which the listener restores on a parse failure.
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        Editable text = getBinding().etColor.getText();
        objectRef.element = text == null ? null : text.toString();
        getBinding().etColor.textChangeListener = new HexInputListener(objectRef, this);
        // Ring changes update the preview, the base color of both slides and the text; alpha comes
        // from the preview view's alpha, which the alpha slide sets, so a chosen transparency
        // survives hue changes.
        getBinding().colorPicker.setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                ColorPickerDialog.this.getBinding().ivColor.setBackgroundColor(color);
                ColorPickerDialog.this.getBinding().colorSlide.setBaseColor(color);
                ColorPickerDialog.this.getBinding().alphaSlide.setBaseColor(color);
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.this;
                ColorPickerDialog.updateColorText(colorPickerDialog, color, colorPickerDialog.getBinding().ivColor.getAlpha());
            }

            @Override
            public void onColorChanged(int color) {
                ColorPickerDialog.this.getBinding().ivColor.setBackgroundColor(color);
                ColorPickerDialog.this.getBinding().colorSlide.setBaseColor(color);
                ColorPickerDialog.this.getBinding().alphaSlide.setBaseColor(color);
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.this;
                ColorPickerDialog.updateColorText(colorPickerDialog, color, colorPickerDialog.getBinding().ivColor.getAlpha());
            }
        });
        // Unlike the ring handler, this one leaves colorSlide's own base color alone; only the
        // preview, the alpha slide and the text follow.
        getBinding().colorSlide.setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                ColorPickerDialog.this.getBinding().ivColor.setBackgroundColor(color);
                ColorPickerDialog.this.getBinding().alphaSlide.setBaseColor(color);
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.this;
                ColorPickerDialog.updateColorText(colorPickerDialog, color, colorPickerDialog.getBinding().ivColor.getAlpha());
            }

            @Override
            public void onColorChanged(int color) {
                ColorPickerDialog.this.getBinding().ivColor.setBackgroundColor(color);
                ColorPickerDialog.this.getBinding().alphaSlide.setBaseColor(color);
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.this;
                ColorPickerDialog.updateColorText(colorPickerDialog, color, colorPickerDialog.getBinding().ivColor.getAlpha());
            }
        });
        // Stores f as the preview view's alpha, then rebuilds the text from the preview's
        // background color combined with that alpha.
        getBinding().alphaSlide.setOnAlphaSelectedListener(new OnAlphaSelectedListener() {
            @Override
            public void onAlphaSelected(float f) {
                ColorPickerDialog.this.getBinding().ivColor.setAlpha(f);
                Drawable background = ColorPickerDialog.this.getBinding().ivColor.getBackground();
                ColorDrawable colorDrawable;
                // Each setBackgroundColor call in this class leaves a ColorDrawable as background;
                // any other background skips the text and currentColor update.
                if (background instanceof ColorDrawable) {
                    colorDrawable = (ColorDrawable) background;
                } else {
                    colorDrawable = null;
                }
                if (colorDrawable != null) {
                    ColorPickerDialog.updateColorText(ColorPickerDialog.this, colorDrawable.getColor(), f);
                }
            }

            @Override
            public void onAlphaChanged(float f) {
                ColorPickerDialog.this.getBinding().ivColor.setAlpha(f);
                Drawable background = ColorPickerDialog.this.getBinding().ivColor.getBackground();
                ColorDrawable colorDrawable;
                if (background instanceof ColorDrawable) {
                    colorDrawable = (ColorDrawable) background;
                } else {
                    colorDrawable = null;
                }
                if (colorDrawable != null) {
                    ColorPickerDialog.updateColorText(ColorPickerDialog.this, colorDrawable.getColor(), f);
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // onResult runs before super.onDismiss and only after the OK button set confirmed; any
        // other dismissal delivers nothing.
        if (this.confirmed) {
            this.onResult.invoke(this.currentColor);
        }
        super.onDismiss(dialogInterface);
    }

    /**
     * color must be non-null; title may be null, and then the title view is hidden.
     */
    public static final void showColorPicker(BaseActivity activity, String color, String title, Function1<? super String, Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(onResult);
        Bundle bundle = new Bundle();
        // These keys must match the ones read by InitialColorProvider and TitleProvider.
        bundle.putString("key_color", color);
        bundle.putString("key_title", title);
        colorPickerDialog.setArguments(bundle);
        colorPickerDialog.show(activity.getSupportFragmentManager(), "ColorPickerDialog");
    }

    // Marks the result as confirmed and closes the dialog.
    private final class ConfirmClickListener extends Lambda implements Function1 {
        ConfirmClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
            ColorPickerDialog dialog = ColorPickerDialog.this;
            // Set before dismiss because onDismiss reads it to decide whether to deliver the
            // result.
            dialog.confirmed = true;
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }

    // Reads the initial color from the arguments, white by default.
    private final class InitialColorProvider extends Lambda implements Function0 {
        InitialColorProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Bundle arguments = ColorPickerDialog.this.getArguments();
            String color = "#FFFFFFFF";
            if (arguments != null) {
                // getString with a default also returns the default when the key holds null, so
                // the result here is non-null.
                String string = arguments.getString("key_color", "#FFFFFFFF");
                if (string != null) {
                    color = string;
                }
            }
            return color;
        }
    }

    /**
     * Returns the key_title argument, or null when there are no arguments or no such key;
     * initViews then hides the title view.
     */
    private final class TitleProvider extends Lambda implements Function0 {
        TitleProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Bundle arguments = ColorPickerDialog.this.getArguments();
            return arguments == null ? null : arguments.getString("key_title");
        }
    }

    // Inflates dialog_color_picker lazily and binds its views.
    private final class PickerBindingFactory extends Lambda implements Function0 {
        PickerBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated without a parent; onCreateView hands this root to the fragment.
            View view = ColorPickerDialog.this.getLayoutInflater().inflate(R.layout.dialog_color_picker, null, false);
            // id always holds the child currently being looked up, so the exception below names
            // the first missing one.
            int id = R.id.alpha_slide;
            AlphaSlideView alphaSlide = (AlphaSlideView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.alpha_slide);
            if (alphaSlide != null) {
                id = R.id.btn_ok;
                TextView btnOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_ok);
                if (btnOk != null) {
                    id = R.id.color_picker;
                    ColorRingPickerView colorPicker = (ColorRingPickerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.color_picker);
                    if (colorPicker != null) {
                        id = R.id.color_slide;
                        ColorSlideView colorSlide = (ColorSlideView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.color_slide);
                        if (colorSlide != null) {
                            id = R.id.et_color;
                            EToolEditText etColor = (EToolEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_color);
                            if (etColor != null) {
                                id = R.id.iv_color;
                                ImageView ivColor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_color);
                                if (ivColor != null) {
                                    id = R.id.sep_line;
                                    View sepLine = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sep_line);
                                    if (sepLine != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            return new ColorPickerBinding((ConstraintLayout) view, alphaSlide, btnOk,
                                                    colorPicker, colorSlide, etColor, ivColor, sepLine, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The exception propagates out of the first getBinding call, so a layout lacking any
            // listed child fails at that point.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // Applies a typed hex color; on an unparsable one restores the last valid text.
    private static final class HexInputListener extends Lambda implements Function1 {
        /**
         * Shared with initViews; holds the last text accepted as valid.
         */
        private final Ref.ObjectRef<String> lastValidColor;
        private final ColorPickerDialog dialog;

        HexInputListener(Ref.ObjectRef<String> lastValidColor, ColorPickerDialog dialog) {
            super(1);
            this.lastValidColor = lastValidColor;
            this.dialog = dialog;
        }

        @Override
        public Object invoke(Object obj) {
            String input = (String) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
            try {
                boolean valid;
                // Input without a leading # or with a length other than 7 (#RRGGBB) or 9
                // (#AARRGGBB) is ignored silently, so partial typing such as "#12345" changes
                // nothing and shows no message.
                if (!kotlin.text.StringsKt.startsWith(input, "#", false) || input.length() != 7 && input.length() != 9) {
                    valid = false;
                } else {
                    // The character class admits every letter, not only a to f; a value such as
                    // "#GG0000" passes here, then Color.parseColor throws and the catch block
                    // handles it.
                    Pattern pattern = Pattern.compile("(#[0-9a-zA-Z]{6})|(#[0-9a-zA-Z]{8})");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    valid = pattern.matcher(input).matches();
                }
                if (valid) {
                    // Parsed once per target; currentColor takes the typed text verbatim, so its
                    // letter case and length follow the user's input.
                    dialog.getBinding().ivColor.setBackgroundColor(Color.parseColor(input));
                    dialog.getBinding().colorSlide.setBaseColor(Color.parseColor(input));
                    dialog.getBinding().alphaSlide.setBaseColor(Color.parseColor(input));
                    dialog.currentColor = input;
                    lastValidColor.element = input;
                }
            } catch (Exception e) {
                // On a parse failure the field reverts to the last valid text and the
                // invalid_color message is launched as on the initial-color path.
                dialog.getBinding().etColor.setText(lastValidColor.element);
                String message = CommonUtils.getString(R.string.invalid_color, null, 2);
                if (message.length() > 0) {
                    BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (activity != null) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        kotlinx.coroutines.BuildersKt.launch(activity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(activity, message, null));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
