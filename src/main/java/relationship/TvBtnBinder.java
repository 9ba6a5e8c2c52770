/*
 * Creates a TextBinding from an inflated key row. It looks up the tv_btn child and wraps it
 * together with the root, which must be a ConstraintLayout.
 */
package relationship;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextBinding;
import com.pelnerix.etool.R;

public final class TvBtnBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TvBtnBinder INSTANCE = new TvBtnBinder();

    public TvBtnBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        TextView viewById = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_btn);
        // A missing tv_btn fails at once with a NullPointerException naming the resource, instead
        // of leaving a null text view for later.
        if (viewById == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_btn);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            return new TextBinding((ConstraintLayout) view, viewById);
        }
    }

}
