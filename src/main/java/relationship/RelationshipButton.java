/*
 * Holds one keypad key of the relationship screen: the short label shown on the key, the word
 * appended to the answer chain, the sex it selects and an enabled flag. Equality covers all four
 * fields.
 */
package relationship;

import list.entity.EntityBase;

public final class RelationshipButton extends EntityBase {
    /**
     * Labels the key; X and C are control keys that the binder and the click handler treat
     * specially.
     */
    public String text;
    /**
     * The word a tap appends after the "的" joiner.
     */
    public String displayText;
    /**
     * 1 or 0, the same values CheckChangeListener stores for male and female.
     */
    public int sex;
    public boolean isEnable;

    // Each set bit in mask replaces the matching argument with its default value.
    public RelationshipButton(String text, String displayText, int sex, boolean isEnable, int mask) {
        super();

        if ((mask & 1) != 0) {
            text = "";
        }
        if ((mask & 2) != 0) {
            displayText = "";
        }
        if ((mask & 4) != 0) {
            sex = 1;
        }
        if ((mask & 8) != 0) {
            isEnable = true;
        }

        this.text = text;
        this.displayText = displayText;
        this.sex = sex;
        this.isEnable = isEnable;
    }

    /**
     * Assigns all four values as given, with no defaults applied.
     */
    public RelationshipButton(String text, String displayText, int sex, boolean isEnable) {
        this.text = text;
        this.displayText = displayText;
        this.sex = sex;
        this.isEnable = isEnable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof RelationshipButton)) {
            return false;
        }
        else {
            RelationshipButton other = (RelationshipButton) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayText, other.displayText)) {
                return false;
            }
            if (this.sex != other.sex) {
                return false;
            }
            return this.isEnable == other.isEnable;
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on text and displayText directly, so both must be non-null when the
        // object is hashed.
        int hash = this.text.hashCode();
        hash = hash * 31 + this.displayText.hashCode();
        hash = hash * 31 + this.sex;
        return hash * 31 + (this.isEnable ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RelationShipBtn(text=" + this.text + ", displayText=" + this.displayText + ", sex=" + this.sex + ", isEnable=" + this.isEnable + ')';
    }

    /**
     * Mask 15 applies all four defaults: empty text and displayText, sex 1, enabled.
     */
    public RelationshipButton() {
        this((String) null, (String) null, 0, false, 15);
    }
}
