/*
 * Inflates dialog_time_picker and finds its four required children by id. If one is absent, it
 * fails at once with that id's resource name. inflate never lets the inflater attach the view; it
 * adds the root itself when asked, so bind always sees the finished tree.
 */
package s6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.loper7.date_time_picker.DateTimePicker;
import com.pelnerix.etool.R;

/**
 * View binding of layout dialog_time_picker.
 */
public final class DialogTimePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnOk;
    public final DateTimePicker datePicker;
    public final View sepLine;
    public final TextView tvTitle;

    public DialogTimePickerBinding(ConstraintLayout root, TextView btnOk, DateTimePicker datePicker, View sepLine, TextView tvTitle) {
        this.root = root;
        this.btnOk = btnOk;
        this.datePicker = datePicker;
        this.sepLine = sepLine;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogTimePickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static DialogTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTimePickerBinding bind(View view) {
        // id is reassigned before each lookup, so the failure names the view that was missing.
        // Lookups run in order, so only the first missing view is reported.
        int id;
        id = R.id.btn_ok;
        TextView btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk == null) {
            throw missing(view, id);
        }
        id = R.id.date_picker;
        DateTimePicker datePicker = ViewBindings.findChildViewById(view, id);
        if (datePicker == null) {
            throw missing(view, id);
        }
        id = R.id.sep_line;
        View sepLine = ViewBindings.findChildViewById(view, id);
        if (sepLine == null) {
            throw missing(view, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        // The cast requires the layout root to be a ConstraintLayout. Binding any other view
        // throws ClassCastException after all children were found.
        return new DialogTimePickerBinding((ConstraintLayout) view, btnOk, datePicker, sepLine, tvTitle);
    }

    /**
     * The exception is returned rather than thrown, so each branch reads throw missing(...) and
     * visibly ends there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
