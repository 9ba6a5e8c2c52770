/*
 * Holds either a fixed byte matrix or a growable Object array, chosen by the constructor and
 * recorded in mode. The (width, height) constructor gives mode 0 with cells as
 * byte[height][width], which get, set, setBit and toString index as [y][x]. The no-argument
 * constructor gives mode 1 with a 16-slot Object[], which grow enlarges.
 */
package app.grid;

import ta.h_2;

public class ByteGrid {
    // 0: byte matrix stored as byte[height][width], 1: growable Object[] buffer
    public final int mode;
    /**
     * The matrix accessors cast this to byte[][], so calling them on a mode 1 grid throws
     * ClassCastException.
     */
    public Object cells;

    public int height;
    public int width;

    public ByteGrid() {
        this.mode = 1;

        Object list = new Object[16];
        this.cells = list;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                // Each cell prints as two characters: 0 as " 0", 1 as " 1", any other value as two
                // spaces. A 2x1 grid holding 1 then 0 prints " 1 0" and a newline.
                StringBuilder sb = new StringBuilder(width * 2 * height + 2);
                for (int j = 0; j < height; j++) {
                    byte[] row = ((byte[][])cells)[j];
                    for (int i = 0; i < width; i++)
                        sb.append(row[i] != 0 ? (row[i] != 1 ? "  " : " 1") : " 0");
                    sb.append('\n');
                }
                return sb.toString();
            }
            default:
                // Mode 1 grids fall back to Object.toString.
                return super.toString();
        }
    }

    public ByteGrid(int width, int height) {
        this.mode = 0;
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    // Doubles the Object[] buffer, moving its contents to the front of the new array.
    public void grow() {
        int iOldLimit = ((Object[]) cells).length;
        // Shifting left by one doubles the length, so 16 slots become 32.
        Object[] arr = new Object[iOldLimit << 1];

        h_2.y((Object[]) cells, arr, 0, width, 0, 10);
        h_2.y((Object[]) cells, arr, ((Object[]) cells).length - width, 0, width, 4);

        cells = arr;
        width = 0;
        height = iOldLimit;
    }

    /**
     * x is the column, from 0 to width-1, and y the row, from 0 to height-1; out-of-range values
     * throw ArrayIndexOutOfBoundsException.
     */
    public byte get(int x, int y) {
        return ((byte[][]) cells)[y][x];
    }

    /**
     * The int is narrowed to its low 8 bits, so 300 is stored as 44 and 255 reads back from get as
     * -1.
     */
    public void set(int x, int y, int value) {
        ((byte[][]) cells)[y][x] = (byte) value;
    }

    public void setBit(int x, int y, boolean value) {
        ((byte[][]) cells)[y][x] = (byte) (value ? 1 : 0);
    }
}
