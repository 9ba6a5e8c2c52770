/*
 * Holds the views of either of two card layouts in one type. Each constructor records a variant
 * number and stores its views in shared fields, typed Object where the two layouts differ. Variant
 * 0 carries an ImageView icon, a RecyclerView list, ConstraintLayout tags and a TextView footer.
 * Variant 1 carries a LinearLayout icon, a LottieAnimationView list, FlexboxLayout tags and a
 * plain View footer.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

public final class CardBinding {
    // Which of the two layouts this binding was created for
    public final int variant;
    public final ConstraintLayout root;
    /**
     * Check variant before casting icon, list, tags or footer; for example, list is a RecyclerView
     * only when variant is 0 and a LottieAnimationView when it is 1.
     */
    public final Object icon;
    public final Object list;
    public final Object tags;
    public final TextView title;
    public final Object footer;

    public CardBinding(ConstraintLayout root, ImageView icon,
                       RecyclerView list, ConstraintLayout tags,
                       TextView title, TextView footer) {
        variant = 0;
        this.root = root;
        this.icon = icon;
        this.list = list;
        this.tags = tags;
        this.title = title;
        this.footer = footer;
    }

    public ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public CardBinding(ConstraintLayout root, TextView title,
                       FlexboxLayout tags, LinearLayout icon,
                       LottieAnimationView list, View footer) {
        variant = 1;
        this.root = root;
        this.title = title;
        this.tags = tags;
        this.icon = icon;
        this.list = list;
        this.footer = footer;
    }
}
