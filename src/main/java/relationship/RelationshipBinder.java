/*
 * Binds one keypad entry to its row view for a list adapter. The first argument, a position, is
 * read and ignored; the second is the RelationshipButton and the third the TextBinding holding its
 * text view. Each bind sets text, clickability and color, then attaches a ReplyClickHandler to the
 * row root so that taps edit the fragment's answer.
 */
package relationship;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextBinding;
import com.pelnerix.etool.R;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

public final class RelationshipBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final RelationShipFragment owner;

    public RelationshipBinder(RelationShipFragment owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ((Number) o).intValue();
        RelationshipButton data = (RelationshipButton) o1;
        TextBinding binding = (TextBinding) o2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        binding.text.setText((CharSequence)data.text);
        // The text view is made clickable only when isEnable is false; the tap handler itself is
        // attached to the root below.
        boolean clickable = !data.isEnable;
        TextView textView = binding.text;
        textView.setClickable(clickable);
        TextView text = binding.text;
        int colorId = 0;
        // The X and C control keys use the primary color whatever their isEnable is; other keys
        // use on_surface when enabled and gray otherwise.
        if (kotlin.jvm.internal.Intrinsics.areEqual(data.text, "X") || kotlin.jvm.internal.Intrinsics.areEqual(data.text, "C")) {
            colorId = R.color.primary;
        }
            else if (data.isEnable) {
                colorId = R.color.on_surface;
            }
            else {
                colorId = R.color.gray;
            }

        // requireContext means binding must happen while the fragment is attached.
        text.setTextColor(CommonUtils.getColor(colorId, this.owner.requireContext()));
        ConstraintLayout root = binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickUtils.setClickWithDelay(root, 0L, new ReplyClickHandler(data, this.owner), 1);
        return kotlin.Unit.INSTANCE;
    }


}
