/*
 * Immutable record of one scheme_history row: the scheme text, which is the table's primary key,
 * and its create_time. Equality compares both fields, so rows with the same scheme but different
 * times count as different.
 */
package app.history;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import list.entity.EntityBase;

public final class SchemeHistory extends EntityBase{
    @NonNull
    public final String scheme;

    public final long createTime;//create_time

    public SchemeHistory(@NonNull String scheme, long createTime) {
        super();
        this.scheme = scheme;
        this.createTime = createTime;
    }


    @NonNull
    @Override
    public String toString() {
        return "SchemeHistory(scheme=" + scheme + ", createTime=" + createTime + ")";
    }



    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchemeHistory)) {
            return false;
        }

        SchemeHistory that = (SchemeHistory) other;

        // Intrinsics.areEqual is null-safe, while hashCode below calls scheme.hashCode() directly
        // and needs a non-null scheme.
        if (!Intrinsics.areEqual(scheme, that.scheme)) return false;
        if (createTime != that.createTime) return false;

        return true;
    }
    public int hashCode() {
        int result = scheme.hashCode();
        result = 31 * result + Long.hashCode(createTime) ;
        return result;
    }

}
