/*
 * Immutable value for one favourite row, holding an id and the create_time value; equality and
 * hashing use both fields, so two instances with the same id but different times are not equal.
 */
package app.history;

import androidx.annotation.NonNull;

public final class Favourite {
    public final int id;
    public final long createTime;//create_time

    public Favourite(int id, long createTime) {
        this.id = id;
        this.createTime = createTime;
    }



    @NonNull
    @Override
    public String toString() {
        return "Favourite(id=" + id + ", createTime=" + createTime + ")";
    }



    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Favourite)) {
            return false;
        } else {
            Favourite that = (Favourite) other;
            if (id != that.id) {
                return false;
            } else {
                return createTime == that.createTime;
            }
        }
    }

    public int hashCode() {
        int result = id;
        // Example: id 5 and createTime 10 give 31*5 + 10 = 165.
        result = 31 * result + Long.hashCode(createTime);
        return result;
    }
}
