/*
 * Index removal for a circular-buffer list: this is cast to g_2, whose a is the head slot, b the
 * backing array and c the element count. The logical offset is mapped to a slot by adding the head
 * and wrapping once, and the gap is closed by shifting from whichever end is nearer.
 */
package ta;

import java.util.AbstractList;
import java.util.NoSuchElementException;

import app.tool.home.StringUtils;

public abstract class d_2<E> extends AbstractList<E> implements gb.b_2 {
    @Override
    public final E remove(int elementOffset) {
        g_2 arrayDeque = (g_2) this;
        int size = arrayDeque.size();
        // Offsets run from 0 to size-1; any other offset throws, with the offset and size in the
        // message.
        if (elementOffset < 0 || elementOffset >= size) {
            throw new IndexOutOfBoundsException(StringUtils.joinKey("index: ", elementOffset, ", size: ", size));
        }
        Object elementData;
        if (elementOffset == ac.b_2.m(arrayDeque)) {
            if (!arrayDeque.isEmpty()) {
                int lastIndex = ac.b_2.m(arrayDeque);
                int internalIndex = arrayDeque.a + lastIndex;
                Object[] elements = arrayDeque.b;
                // One subtraction wraps the slot: with length 8, head 6 and offset 3, the sum 9
                // wraps to 1.
                if (internalIndex >= elements.length) {
                    internalIndex -= elements.length;
                }
                elementData = elements[internalIndex];
                // The vacated slot is nulled so the array keeps no reference to the removed
                // element.
                elements[internalIndex] = null;
                arrayDeque.c = arrayDeque.size() - 1;
            } else {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
        } else if (elementOffset == 0) {
            elementData = arrayDeque.h();
        } else {
            // translate the logical offset into a position in the circular buffer
            int internalIndex = arrayDeque.a + elementOffset;
            Object[] elements = arrayDeque.b;
            if (internalIndex >= elements.length) {
                internalIndex -= elements.length;
            }
            elementData = elements[internalIndex];
            // With size 10, offset 4 is below 10>>1 = 5 and takes the head side, while offset 5
            // takes the tail side.
            if (elementOffset < arrayDeque.size() >> 1) {
                // closer to the head: shift the front part one step towards the tail
                int head = arrayDeque.a;
                if (internalIndex >= head) {
                    Object[] shifted = arrayDeque.b;
                    h_2.w(shifted, shifted, head + 1, head, internalIndex);
                } else {
                    Object[] shifted = arrayDeque.b;
                    h_2.w(shifted, shifted, 1, 0, internalIndex);
                    Object[] wrapped = arrayDeque.b;
                    // When the removed slot lies before the head in the array, the element in the
                    // last slot crosses the wrap into slot 0.
                    wrapped[0] = wrapped[wrapped.length - 1];
                    int wrappedHead = arrayDeque.a;
                    h_2.w(wrapped, wrapped, wrappedHead + 1, wrappedHead, wrapped.length - 1);
                }
                Object[] cleared = arrayDeque.b;
                int oldHead = arrayDeque.a;
                cleared[oldHead] = null;
                arrayDeque.a = arrayDeque.g(oldHead);
            } else {
                // closer to the tail: shift the back part one step towards the head
                int lastIndex = ac.b_2.m(arrayDeque);
                int tailIndex = arrayDeque.a + lastIndex;
                Object[] shifted = arrayDeque.b;
                if (tailIndex >= shifted.length) {
                    tailIndex -= shifted.length;
                }
                if (internalIndex <= tailIndex) {
                    h_2.w(shifted, shifted, internalIndex, internalIndex + 1, tailIndex + 1);
                } else {
                    h_2.w(shifted, shifted, internalIndex, internalIndex + 1, shifted.length);
                    Object[] wrapped = arrayDeque.b;
                    // Mirror of the head case: slot 0 moves into the last slot so the tail part
                    // stays contiguous across the wrap.
                    wrapped[wrapped.length - 1] = wrapped[0];
                    h_2.w(wrapped, wrapped, 0, 1, tailIndex + 1);
                }
                arrayDeque.b[tailIndex] = null;
            }
            // Only the two middle-removal branches reach this decrement.
            arrayDeque.c = arrayDeque.size() - 1;
        }
        return (E) elementData;
    }

    @Override
    public final int size() {
        return ((g_2) this).c;
    }
}
