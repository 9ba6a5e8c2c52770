/*
 * A placeholder list entity with no fields. Every EmptyEntity equals every other and all hash to
 * 0, so diffing through EntityBase treats any two as the same item with the same contents.
 */
package list.entity;

public final class EmptyEntity extends EntityBase {

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof EmptyEntity;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyEntity(height=0)";
    }
}
