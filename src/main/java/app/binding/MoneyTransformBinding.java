/*
 * Wraps the money-transform layout's views. inflate builds the view tree and hands it to bind,
 * which looks up the copy button, the money input and the result label by id. If all three are
 * found they go to the constructor; otherwise bind fails with an exception naming the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;

public final class MoneyTransformBinding {
    public final LinearLayout root;

    public final Button confirmButton;

    public final EToolEditText input;

    public final TextView label;

    public MoneyTransformBinding(LinearLayout rootView, Button confirmButton,
            EToolEditText input, TextView label) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.input = input;
        this.label = label;
    }

    /** Inflates layout activity_money_transform (input et_money, label tv_result, button btn_copy). */
    public static MoneyTransformBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller must add
        // binding.root to a container itself.
        return bind(inflater.inflate(R.layout.activity_money_transform, null, false));
    }

    public static MoneyTransformBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names exactly that view.
        int id = R.id.btn_copy;
        Button confirmButton = ViewBindings.findChildViewById(view, id);
        if (confirmButton != null) {
            id = R.id.et_money;
            EToolEditText input = ViewBindings.findChildViewById(view, id);
            if (input != null) {
                id = R.id.tv_result;
                TextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    // The root of the inflated view must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new MoneyTransformBinding((LinearLayout) view, confirmButton, input, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
