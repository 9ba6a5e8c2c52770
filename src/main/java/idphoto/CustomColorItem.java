/*
 * List entry for a non-color row; kind 0 marks the origin-photo entry and any other value marks
 * the custom-color entry.
 */
package idphoto;

import list.entity.EntityBase;

public final class CustomColorItem extends EntityBase {
    public final int kind;

    public CustomColorItem(int i) {
        this.kind = i;
    }
}
