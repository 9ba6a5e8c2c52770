/*
 * Two comparisons a list diff needs: same entry, and same content.
 */
package datasource;

/**
 * A list item that a diff can compare with another item.
 */
public interface DiffItem {
    boolean areItemsTheSame(DiffItem other);

    boolean areContentsTheSame(DiffItem other);
}
