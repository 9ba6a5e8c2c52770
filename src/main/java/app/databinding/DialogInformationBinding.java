/*
 * View binding for dialog_information. inflate builds the layout with no parent, and bind wraps
 * the title, text, separator and three buttons found under the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout dialog_information.
 */
public final class DialogInformationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView text;
    public final View sepLine;
    public final Button button1;
    public final Button button2;
    public final Button button3;

    /**
     * Private, so bind is the only way to build it.
     */
    private DialogInformationBinding(LinearLayout rootView, TextView title, TextView text, View sepLine,
            Button button1, Button button2, Button button3) {
        this.rootView = rootView;
        this.title = title;
        this.text = text;
        this.sepLine = sepLine;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogInformationBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.dialog_information, null, false));
    }

    public static DialogInformationBinding bind(View view) {
        // No lookup is checked here: a view absent from the layout leaves its field null rather
        // than throwing. Only the cast to LinearLayout can fail.
        return new DialogInformationBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.title),
                ViewBindings.findChildViewById(view, R.id.text),
                ViewBindings.findChildViewById(view, R.id.sep_line),
                ViewBindings.findChildViewById(view, R.id.button1),
                ViewBindings.findChildViewById(view, R.id.button2),
                ViewBindings.findChildViewById(view, R.id.button3));
    }
}
