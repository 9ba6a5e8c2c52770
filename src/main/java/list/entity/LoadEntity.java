/*
 * List entity carrying a load state. Equality and hashing depend only on state, so two entries
 * with the same state diff as the same item, and toString prints the state's name from LoadStates.
 */
package list.entity;

import enums.EnumChecks;
import enums.LoadStates;

import enums.EnumHashes;

public final class LoadEntity extends EntityBase {

    public int state;

    /**
     * The state is passed to EnumChecks.checkParameter before it is stored.
     */
    public LoadEntity(int state) {
        EnumChecks.checkParameter(state, "state");
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LoadEntity) && this.state == ((LoadEntity) other).state;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return EnumHashes.hashOf(this.state);
    }

    @Override
    public String toString() {
        return "LoadEntity(state=" + LoadStates.nameOf(this.state) + ')';
    }
}
