package relationship;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextBinding;
import com.pelnerix.etool.R;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

public final class RelationshipBinder extends fb.j_2 implements eb.q_2 {
    public final RelationShipFragment owner;

    public RelationshipBinder(RelationShipFragment owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public Object b(Object o, Object o1, Object o2) {
        ((Number) o).intValue();
        RelationshipButton data = (RelationshipButton) o1;
        TextBinding binding = (TextBinding) o2;
        v.d_2.j(data, "data");
        v.d_2.j(binding, "binding");
        binding.text.setText((CharSequence)data.text);
        boolean clickable = !data.isEnable;
        TextView textView = binding.text;
        textView.setClickable(clickable);
        TextView text = binding.text;
        int colorId = 0;
        // X and C always use the primary colour, whatever isEnable says. Other keys use on_surface
        // when enabled and gray otherwise.
        if (v.d_2.f(data.text, "X") || v.d_2.f(data.text, "C")) {
            colorId = R.color.primary;
        }
            else if (data.isEnable) {
                colorId = R.color.on_surface;
            }
            else {
                colorId = R.color.gray;
            }

        text.setTextColor(CommonUtils.getColor(colorId, this.owner.e0()));
        ConstraintLayout root = binding.root;
        v.d_2.i(root, "binding.root");
        // A new handler is attached on every bind, so a reused view always acts on the data it
        // currently shows.
        ViewClickUtils.setOnClick(root, 0L, new ReplyClickHandler(data, this.owner));
        return sa.j_2.a;
    }


}
