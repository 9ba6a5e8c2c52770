/*
 * Handles a tap on a keypad key by editing the view model's answer chain and refreshing the
 * fragment. X removes the last link, C clears the chain, and any other key appends its word,
 * starting the chain with "我" when it is empty. After every branch the answer text view is
 * updated, and the confirm button is enabled only when the chain is non-empty.
 */
package relationship;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import app.observer.ViewUtils;

public final class ReplyClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RelationshipButton data;
    public final RelationShipFragment owner;

    public ReplyClickHandler(RelationshipButton data, RelationShipFragment owner) {
        super(1);
        this.data = data;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // Haptic feedback comes first, for every key.
        ViewUtils.performHaptic(view);

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.data.text, "X")) {
            RelationShipFragment fragment = this.owner;
            int selection = RelationShipFragment.DEFAULT_SELECTION;
            // Example: "我的爸爸的妈妈" splits into three parts, so the last part is dropped and "我的爸爸"
            // is rebuilt. "我的爸爸" splits into two parts and is cleared completely instead.
            List relationStrings = kotlin.text.StringsKt.split((CharSequence) fragment.getViewModel().answer, new String[]{"的"}, false, 0);
            // The builder is cleared before the size check, so the two-or-fewer case leaves it
            // empty.
            kotlin.text.StringsKt.clear(this.owner.getViewModel().answer);
            // The rebuild case leaves the sex selection as it is; only the clearing case restores
            // the stored sex.
            if (relationStrings.size() > 2) {
                this.owner.getViewModel().answer.append(kotlin.collections.CollectionsKt.joinToString(relationStrings.subList(0, relationStrings.size() - 1), "的", "", "", -1, "...", null));
            }
            else {
                fragment = this.owner;
                selection = fragment.getViewModel().sex;
                fragment.updateSexSelection(selection);
            }
        }
        else if (kotlin.jvm.internal.Intrinsics.areEqual(this.data.text, "C")) {
            RelationShipFragment fragment = this.owner;
            int selection = RelationShipFragment.DEFAULT_SELECTION;
            kotlin.text.StringsKt.clear(fragment.getViewModel().answer);
            fragment = this.owner;
            selection = fragment.getViewModel().sex;
            fragment.updateSexSelection(selection);
        }
        else {
            RelationShipFragment fragment = this.owner;
            int selection = RelationShipFragment.DEFAULT_SELECTION;
            // A first tap on 父 yields "我的爸爸"; a later tap on 母 appends to give "我的爸爸的妈妈".
            if ((fragment.getViewModel().answer.length() == 0)) {
                fragment.getViewModel().answer.append("我");
            }

            fragment.getViewModel().answer.append(kotlin.jvm.internal.Intrinsics.stringPlus("的", this.data.displayText));
            fragment = this.owner;
            // The selection follows the sex of the key just pressed.
            selection = this.data.sex;
            fragment.updateSexSelection(selection);
        }

        TextView answerView = this.owner.getBinding().tvAnswer;

        answerView.setText((CharSequence)this.owner.getViewModel().answer);
        Button confirmButton = this.owner.getBinding().btnConfirm;

        // An empty chain, after C or after X reaches the start, disables confirming.
        confirmButton.setEnabled(this.owner.getViewModel().answer.length() > 0);
        return kotlin.Unit.INSTANCE;
    }

}
