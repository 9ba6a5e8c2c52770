/*
 * Record of one tool_history row: a fixed tool_id plus a use_count and create_time that callers
 * may change in place before passing the object to update. Equality and hashCode cover all three
 * fields, so changing useCount or createTime on an object held as a hash set element or map key
 * changes its hash.
 */
package app.history;

public final class ToolHistory {
    public final int toolId;//tool_id

    public int useCount;

    public long createTime;

    public ToolHistory(int toolId, int useCount, long createTime) {
        this.toolId = toolId;
        this.useCount = useCount;
        this.createTime = createTime;
    }



    public String toString(){
        return "ToolHistory(tool_id=" + toolId + ", use_count=" + useCount + ", createTime=" + createTime + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolHistory)) {
            return false;
        }

        ToolHistory that = (ToolHistory) other;

        if (toolId != that.toolId) return false;
        if (useCount != that.useCount) return false;
        if (createTime != that.createTime) return false;
        return true;
    }

    public int hashCode() {
        int result = toolId;
        result = 31 * result + useCount;
        result = 31 * result + Long.hashCode(createTime);
        return result;
    }
}
