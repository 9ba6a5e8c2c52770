/*
 * List entry that holds one preset background color as an Android color int.
 */
package idphoto;

import list.entity.EntityBase;

public final class ColorItem extends EntityBase {
    public final int color;

    public ColorItem(int i) {
        this.color = i;
    }
}
