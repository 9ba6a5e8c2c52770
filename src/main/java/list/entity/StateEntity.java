/*
 * List entity identified only by an int state, which defaults to 0. Equal states give equal
 * entities, and the state itself is the hash code.
 */
package list.entity;

public final class StateEntity extends EntityBase {
    public final int state;

    public StateEntity() {
        this.state = 0;
    }

    public StateEntity(int state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StateEntity) && this.state == ((StateEntity) obj).state;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.state;
    }

    @Override
    public String toString() {
        return "StateEntity(state=" + this.state + ')';
    }
}
