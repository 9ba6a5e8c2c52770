/*
 * A zero-argument lambda that builds a new ConstraintLayout on each invoke, with id
 * R.id.etitle_bar_layout and match-parent RelativeLayout params.
 */
package app.titlebar;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleBarLayoutFactory extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
    public final Context context;

    @Override
    public ConstraintLayout invoke() {
        ConstraintLayout root = new ConstraintLayout(context);
        // The fixed id lets other code find this layout by R.id.etitle_bar_layout.
        root.setId(R.id.etitle_bar_layout);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    public TitleBarLayoutFactory(Context context) {
        // The arity passed to Lambda is zero, matching Function0.
        super(0);
        this.context = context;
    }
}
