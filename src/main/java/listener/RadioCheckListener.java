/*
 * One class serves two fragments, chosen by kind. target is cast to that kind's fragment on every
 * change, so a target of the other type throws ClassCastException.
 */
package listener;

import android.widget.RadioGroup;

import com.pelnerix.etool.R;

import relationship.RelationShipFragment;
import relationship.RelationShipReverseFragment;

/**
 * Sex radio buttons of the kinship calculator. Kind 0: the chain tab (same as the relationship
 * branch of relationship.CheckChangeListener, whose other branch needs the QR code screen): stores
 * the sex and enables 夫 or 妻. Kind 1: the reverse tab: stores my sex.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public RadioCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) {
            RelationShipFragment fragment = (RelationShipFragment) target;
            if (checkedId == R.id.rb_male) {
                fragment.getViewModel().sex = 1;
            } else if (checkedId == R.id.rb_female) {
                fragment.getViewModel().sex = 0;
            }
            // This runs even when checkedId matches neither button, so the fragment redraws from
            // the sex stored earlier.
            fragment.updateSexSelection(fragment.getViewModel().sex);
        } else {
            RelationShipReverseFragment fragment = (RelationShipReverseFragment) target;
            // Any id other than rb_mine_female counts as 1, including -1 from a cleared group.
            fragment.getViewModel().sex = checkedId == R.id.rb_mine_female ? 0 : 1;
        }
    }
}
