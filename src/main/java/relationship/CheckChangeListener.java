/*
 * Routes radio-group changes to one of two screens, chosen by kind. Kind 0 treats target as the
 * relationship fragment and maps the checked button to a sex value. Any other kind treats target
 * as the QR-code activity and maps the button to an error-correction level. The target is cast on
 * each change, so a target of the wrong type fails with ClassCastException then, not at
 * construction.
 */
package relationship;

import android.widget.RadioGroup;

import com.pelnerix.etool.R;
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;

public final class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Kind 0 is the only value with its own branch; every other kind falls to the QR-code
        // branch.
        switch (kind) {
            case 0:
                int femaleId;
                RelationShipFragment it = (RelationShipFragment) target;
                int defaultSelection = RelationShipFragment.DEFAULT_SELECTION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "this$0");
                // Male maps to 1 and female to 0. Any other id leaves the stored sex as it was,
                // yet the selection is still refreshed below.
                if (checkedId == R.id.rb_male) {
                    it.getViewModel().sex = 1;
                } else {
                    femaleId = R.id.rb_female;
                    if (checkedId == femaleId) {
                        it.getViewModel().sex = 0;
                    }
                }

                it.updateSexSelection(it.getViewModel().sex);
                break;
            default:
                CreateQRCodeActivity activity = (CreateQRCodeActivity) target;
                String level;
                if (checkedId == R.id.error_level_l) {
                    level = "L";
                } else if (checkedId == R.id.error_level_m) {
                    level = "M";
                } else if (checkedId == R.id.error_level_q) {
                    level = "Q";
                } else if (checkedId == R.id.error_level_h) {
                    level = "H";
                } else {
                    // Unknown ids fall back to level Q, the same as checking the Q button.
                    level = "Q";
                }

                activity.errorLevel = level;
                return;
        }
    }
}
