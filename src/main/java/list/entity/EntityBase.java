package list.entity;

import java.io.Serializable;

import datasource.DiffItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for list entities; both diff checks use the same equality, so identity and content are
 * judged alike.
 */
public abstract class EntityBase implements DiffItem, Serializable {
    /**
     * @param other the other object
     * @return true, if the contents are the same, false otherwise
     */
    @Override
    public boolean areContentsTheSame(DiffItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Relies on each subclass's equals, so two items are the same item exactly when their
        // contents match.
        return Intrinsics.areEqual(this, other);
    }

    /**
     * @param other the other object
     * @return true, if both represent the same item, false otherwise
     */
    @Override
    public boolean areItemsTheSame(DiffItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this, other);
    }
}
