/*
 * Describes one relationship query as a serializable value whose fields Gson writes under the
 * annotated JSON names. RelationshipViewModel serializes it into the argument of the page's
 * relationship() script call. Field values come from the masked constructor, where each bit picks
 * a default; equality, hashing and toString cover all six fields.
 */
package relationship;

import java.io.Serializable;

public final class RelationshipOption implements Serializable {
    @com.google.gson.annotations.SerializedName("text")
    public final String text;
    @com.google.gson.annotations.SerializedName("target")
    public final String target;
    @com.google.gson.annotations.SerializedName("sex")
    public final int sex;
    @com.google.gson.annotations.SerializedName("type")
    public final String type;
    @com.google.gson.annotations.SerializedName("reverse")
    public final boolean reverse;
    @com.google.gson.annotations.SerializedName("mode")
    public final String mode;

    // Each set bit in mask replaces the matching argument with its default value;
    // the target and mode arguments themselves are never used.
    public RelationshipOption(String text, String target, int sex, String type, boolean reverse, String mode, int mask) {
        super();

        if ((mask & 1) != 0) {
            text = "";
        }
        // target ends as "" when bit 2 is set and as null otherwise. A null then fails the
        // non-null check below, so in effect callers must set bit 2.
        if ((mask & 2) != 0) {
            target = "";
        } else {
            target = null;
        }
        if ((mask & 4) != 0) {
            // The default sex of -1 differs from the 1 and 0 used for male and female.
            sex = -1;
        }
        if ((mask & 8) != 0) {
            type = "default";
        }
        if ((mask & 16) != 0) {
            reverse = false;
        }
        // Same rule as target: mode is "default" with bit 32 set and null without it.
        if ((mask & 32) != 0) {
            mode = "default";
        } else {
            mode = null;
        }

        // These checks throw for a null string, so text must be given or bit 1 set, and type must
        // be given or bit 8 set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        this.text = text;
        this.target = target;
        this.sex = sex;
        this.type = type;
        this.reverse = reverse;
        this.mode = mode;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof RelationshipOption)) {
            return false;
        }
        else {
            RelationshipOption other = (RelationshipOption) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.target, other.target)) {
                return false;
            }
            else if (this.sex != other.sex) {
                return false;
            }
            else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            else if (this.reverse != other.reverse) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.mode, other.mode);
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every string field, relying on the non-null checks in the constructor.
        int hash = this.text.hashCode();
        hash = hash * 31 + this.target.hashCode();
        hash = hash * 31 + this.sex;
        hash = hash * 31 + this.type.hashCode();
        hash = hash * 31 + (this.reverse ? 1 : 0);
        return hash * 31 + this.mode.hashCode();
    }

    @Override
    public String toString() {
        return "RelationShipOption(text=" + this.text + ", target=" + this.target + ", sex=" + this.sex + ", type=" + this.type + ", reverse=" + this.reverse + ", mode=" + this.mode + ')';
    }

    /**
     * Mask 63 applies every default: text "", target "", sex -1, type and mode "default", reverse
     * false.
     */
    public RelationshipOption() {
        this((String) null, (String) null, 0, (String) null, false, (String) null, 63);
    }


    /** Only the text; the other fields take their defaults (mask 62). */
    public RelationshipOption(String text) {
        // Trace for "父": text stays "父" because bit 1 is clear, and bits 2 through 32 give target
        // "", sex -1, type "default", reverse false and mode "default".
        this(text, (String) null, 0, (String) null, false, (String) null, 62);
    }
}
