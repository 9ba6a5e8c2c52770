/*
 * Returns the array from DeleteToolAction.values(3); each call delegates again.
 */
package app.animation;

import p.DeleteToolAction;

public final class IntArrays {

    public static int[] createDefaultArray() {
        return DeleteToolAction.values(3);
    }
}
