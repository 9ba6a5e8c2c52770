/*
 * Radix converter screen, registered under "tool_develop/transform_hex", with four linked fields
 * for binary, octal, decimal and hex. Each field has a lazily created watcher; an edit in one
 * field detaches all four, converts the edited text from its radix into the other three through
 * RadixConverter, writes those results, then attaches the watchers again. The view binding is also
 * lazy, so the first getBinding call inflates the layout. onCreate shows the layout and attaches
 * the watchers once.
 */
package com.pelnerix.etool.tool.develop.transform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.EToolEditText;

import java.util.Locale;

import app.base.BaseToolActivity;

import app.databinding.ActivityTransformHexBinding;

import app.model.RadixConverter;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

// 进制转换
@HostAndPathAnno(hostAndPath = "tool_develop/transform_hex")
public final class TransformHexActivity extends BaseToolActivity {

    /**
     * Holds the ActivityTransformHexBinding; BindingFactory fills it on the first getBinding call.
     */
    public final Lazy binding;

    /**
     * Each watcher Lazy returns the same instance on every access. This matters because
     * removeTextChangedListener removes only the exact object that was added.
     */
    public final Lazy hexWatcher;

    public final Lazy decimalWatcher;

    public final Lazy octalWatcher;

    public final Lazy binaryWatcher;

    /**
     * Looked up once, at construction, from the same path the annotation declares.
     */
    public final int toolId;

    /**
     * 移除所有输入框的文本监听器
     */
    public static final void removeWatchers(TransformHexActivity activity) {
        // This must run before any setText on these fields, or each write would start another
        // conversion from inside a watcher.
        activity.getBinding().etHex.removeTextChangedListener((HexTextWatcher) activity.hexWatcher.getValue());
        activity.getBinding().etDecimal.removeTextChangedListener((DecimalTextWatcher) activity.decimalWatcher.getValue());
        activity.getBinding().etOctal.removeTextChangedListener((OctalTextWatcher) activity.octalWatcher.getValue());
        activity.getBinding().etBinary.removeTextChangedListener((BinaryTextWatcher) activity.binaryWatcher.getValue());
    }

    /**
     * 填充进制字段
     */
    public static final void fillRadixFields(TransformHexActivity activity, String s, int i) {
        // Each target radix is converted in its own try, so one failure only blanks that one
        // result. Uppercasing with Locale.ROOT gives digits A-F regardless of the device locale,
        // and a result starting with "." gets a leading zero, turning ".8" into "0.8".
        String hex = "";
        try {
            // Convert is passed the source radix i and the target 16; the result goes to the hex
            // field.
            hex = RadixConverter.instance.Convert(i, 16, s, 10);
            String value = hex.toUpperCase(Locale.ROOT);
            if (StringsKt.startsWith(value, ".", false)) {
                value = Intrinsics.stringPlus("0", value);
            }
            hex = value;
        } catch (Exception e2) {
            hex = "";
        }

        String hex2 = "";
        try {
            // hex2 holds the radix-8 result, which goes to the octal field.
            hex2 = RadixConverter.instance.Convert(i, 8, s, 10);
            String value = hex2.toUpperCase(Locale.ROOT);
            if (StringsKt.startsWith(value, ".", false)) {
                value = Intrinsics.stringPlus("0", value);
            }
            hex2 = value;
        } catch (Exception e3) {
            hex2 = "";
        }

        String hex3 = "";
        try {
            // hex3 holds the radix-2 result, which goes to the binary field.
            hex3 = RadixConverter.instance.Convert(i, 2, s, 10);
            String value = hex3.toUpperCase(Locale.ROOT);
            if (StringsKt.startsWith(value, ".", false)) {
                value = Intrinsics.stringPlus("0", value);
            }
            hex3 = value;
        } catch (Exception e4) {
            hex3 = "";
        }

        String hex4 = "";
        try {
            // hex4 holds the radix-10 result, which goes to the decimal field.
            hex4 = RadixConverter.instance.Convert(i, 10, s, 10);
            String value = hex4.toUpperCase(Locale.ROOT);
            if (StringsKt.startsWith(
                value,
                ".",
                false
            )) {
                value = Intrinsics.stringPlus(
                    "0",
                    value
                );
            }
            hex4 = value;
        } catch (Exception e5) {
            hex4 = "";
        }

        // The source field is skipped so the user's own text is left as typed. With i = 16, the
        // binary, octal and decimal fields are written and hex is left alone; a failed conversion
        // writes "".
        if (i != 2) {
            activity.getBinding().etBinary.setText(hex3);
        }
        if (i != 8) {
            activity.getBinding().etOctal.setText(hex2);
        }
        if (i != 10) {
            activity.getBinding().etDecimal.setText(hex4);
        }
        if (i != 16) {
            activity.getBinding().etHex.setText(hex);
        }
    }

    /**
     * 添加所有输入框的文本监听器
     */
    public final void addWatchers() {
        // Called from onCreate and by each watcher after its update. TextView keeps every added
        // watcher without checking for duplicates, so each call must follow a removeWatchers call,
        // except the first one in onCreate.
        getBinding().etHex.addTextChangedListener(
            (HexTextWatcher) hexWatcher.getValue());
        getBinding().etDecimal.addTextChangedListener((DecimalTextWatcher) decimalWatcher.getValue());
        getBinding().etOctal.addTextChangedListener((OctalTextWatcher) octalWatcher.getValue());
        getBinding().etBinary.addTextChangedListener((BinaryTextWatcher) binaryWatcher.getValue());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding call inflates the layout here.
        setContentView(getBinding().root);
        setTitle(getString(R.string.transform_hex));
        // Watchers are attached only after the content is set, and only this once; from then on,
        // the watchers re-add themselves.
        addWatchers();
    }

    @Override
    public int getToolId() {
        return toolId;
    }

    public final ActivityTransformHexBinding getBinding() {
        return (ActivityTransformHexBinding) binding.getValue();
    }

    public TransformHexActivity() {
        this.binding
            = LazyKt.lazy(
            new BindingFactory());
        this.hexWatcher = LazyKt.lazy(
            new HexWatcherFactory(this));
        this.decimalWatcher = LazyKt.lazy(
            new DecimalWatcherFactory(this));
        this.octalWatcher = LazyKt.lazy(
            new OctalWatcherFactory(this));
        this.binaryWatcher = LazyKt.lazy(
            new BinaryWatcherFactory(this));
        // Used by getToolId.
        this.toolId = ToolManager.instance.getIdByPath("tool_develop/transform_hex");
    }

    /**
     * Inflates the layout with no parent and without attaching it, then looks up the binary,
     * decimal, hex and octal fields in that order. id tracks the current lookup so a missing view
     * is named in the exception; the root is cast to LinearLayout.
     */
    final class BindingFactory extends Lambda implements Function0 {

        public final Object invoke() {
            View view = TransformHexActivity.this
                .getLayoutInflater()
                .inflate(R.layout.activity_transform_hex, null, false);
            int id = R.id.et_binary;
            EToolEditText etBinary = (EToolEditText) ViewBindings.findChildViewById(view, R.id.et_binary);
            if (etBinary != null) {
                id = R.id.et_decimal;
                EToolEditText etDecimal = (EToolEditText) ViewBindings.findChildViewById(view, R.id.et_decimal);
                if (etDecimal != null) {
                    id = R.id.et_hex;
                    EToolEditText etHex = (EToolEditText) ViewBindings.findChildViewById(view, R.id.et_hex);
                    if (etHex != null) {
                        id = R.id.et_octal;
                        EToolEditText etOctal = (EToolEditText) ViewBindings.findChildViewById(view, R.id.et_octal);
                        if (etOctal != null) {
                            return new ActivityTransformHexBinding((LinearLayout) view, etBinary, etDecimal, etHex, etOctal);
                        }
                    }
                }
            }

            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        BindingFactory() {
            super(0);
        }
    }

    /**
     * Captures the activity so the hex watcher is built on first access and reused afterwards.
     */
    final class HexWatcherFactory extends Lambda implements Function0 {

        final TransformHexActivity activity;

        HexWatcherFactory(TransformHexActivity transformHexActivity) {
            super(0);
            activity = transformHexActivity;
        }

        public final Object invoke() {
            return new HexTextWatcher(activity);
        }
    }

    /**
     * Builds the single DecimalTextWatcher for the decimalWatcher Lazy.
     */
    final class DecimalWatcherFactory extends Lambda implements Function0 {

        final TransformHexActivity activity;

        DecimalWatcherFactory(TransformHexActivity transformHexActivity) {
            super(0);
            activity = transformHexActivity;
        }

        public final Object invoke() {
            return new DecimalTextWatcher(activity);
        }
    }

    /**
     * Builds the single OctalTextWatcher for the octalWatcher Lazy.
     */
    final class OctalWatcherFactory extends Lambda implements Function0 {

        final TransformHexActivity activity;

        OctalWatcherFactory(TransformHexActivity transformHexActivity) {
            super(0);
            activity = transformHexActivity;
        }

        public final Object invoke() {
            return new OctalTextWatcher(activity);
        }
    }

    /**
     * Builds the single BinaryTextWatcher for the binaryWatcher Lazy.
     */
    final class BinaryWatcherFactory extends Lambda implements Function0 {

        final TransformHexActivity activity;

        BinaryWatcherFactory(TransformHexActivity transformHexActivity) {
            super(0);
            activity = transformHexActivity;
        }

        public final Object invoke() {
            return new BinaryTextWatcher(activity);
        }
    }
}
