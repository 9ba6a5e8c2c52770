/*
 * Dialog that lets the user pick a date and time and reports the choice through a callback. The
 * constructor stores the settings and a lazily built binding; onCreateView forces that binding and
 * returns its root. initViews fills in the title and sets the picker's formatter and starting
 * value. It records each change in selectedMillis. Pressing OK passes selectedMillis to the
 * callback only if the picker was changed, then dismisses the dialog.
 */
package app.timepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.loper7.date_time_picker.DateTimePicker;
import com.pelnerix.etool.R;

import androidx.viewbinding.ViewBindings;

import app.base.BaseDialogFragment;
import app.util2.ViewClickUtils;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

import s6.DialogTimePickerBinding;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * 时间选择器弹窗.
 */
public final class TimePickerDialogFragment extends BaseDialogFragment {

    public final long initialMillis;
    public final boolean showDisplayType;
    public final String title;
    public final Function1<Long, Unit> callback;
    public final boolean cancelable;
    /**
     * Lazy, so the layout is inflated on the first getBinding call rather than at construction;
     * later calls reuse the same views.
     */
    public final Lazy bindingLazy;
    // -1 until the user changes the picker's value.
    public long selectedMillis;

    public TimePickerDialogFragment(
            long initialMillis,
            boolean showDisplayType,
            String title,
            Function1 callback
    ) {
        this.initialMillis = initialMillis;
        this.showDisplayType = showDisplayType;
        this.title = title;
        // Unchecked cast: the callback must accept a Long, because the OK handler invokes it with
        // the boxed selectedMillis.
        this.callback = (Function1<Long, Unit>) callback;
        // Fixed to true, so isCancelableByUser always reports the dialog as cancelable.
        this.cancelable = true;
        // Inflates and binds the dialog layout on first access.
        this.bindingLazy = LazyKt.lazy(() -> {
            View view = getLayoutInflater().inflate(R.layout.dialog_time_picker, null, false);
            // id is reassigned before each lookup so the exception at the end names whichever view
            // was missing first.
            int id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                id = R.id.date_picker;
                DateTimePicker datePicker = (DateTimePicker) ViewBindings.findChildViewById(view, R.id.date_picker);
                if (datePicker != null) {
                    id = R.id.sep_line;
                    View sepLine = ViewBindings.findChildViewById(view, R.id.sep_line);
                    if (sepLine != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogTimePickerBinding((ConstraintLayout) view, btnOk, datePicker, sepLine, tvTitle);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        });
        this.selectedMillis = -1;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Reading the binding here triggers the lazy inflation; the given inflater and container
        // are not used.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public boolean isCancelableByUser() {
        return cancelable;
    }

    @Override
    public void initViews() {
        // When requested, the picker is given the display-type codes 3, 4 and 5 in place of its
        // own setting.
        if (showDisplayType) {
            getBinding().datePicker.setDisplayType(
                    new int[]{
                            3,
                            4,
                            5
                    });
        }
        getBinding().tvTitle.setText(title);
        // Each field is zero-padded to two digits with Locale.ROOT, e.g. 7 becomes "07" and 12
        // stays "12", whatever the device locale.
        getBinding().datePicker.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
        getBinding().datePicker.setDefaultMillisecond(initialMillis);
        // Each change overwrites selectedMillis, so the OK handler always sees the latest value.
        getBinding().datePicker.setOnDateTimeChangedListener(
                millis -> {
                    selectedMillis = millis;
                    return Unit.INSTANCE;
                }
        );
        ViewClickUtils.setClickWithDelay(
                getBinding().btnOk, 0L, (v) -> {
                    // If the picker was never changed, selectedMillis is still -1 and
                    // initialMillis is not reported back.
                    if (selectedMillis != -1) {
                        callback.invoke(selectedMillis);
                    }
                    // The dialog closes whether or not the callback ran.
                    dismiss();
                    return Unit.INSTANCE;
                }, 1
        );
    }

    /**
     * The first call inflates the layout and throws NullPointerException if a required view is
     * absent.
     */
    public final DialogTimePickerBinding getBinding() {
        return (DialogTimePickerBinding) bindingLazy.getValue();
    }

}
