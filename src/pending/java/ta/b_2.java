/*
 * Iterator base that computes one value ahead and caches it in b, with a as the state. next hands
 * out the cached value and resets the state, so the following hasNext computes again. The
 * computation assumes this is a cb.a_2.b_2 and walks its stack of directory states.
 */
package ta;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.internal.StateHelper;

public abstract class b_2<T> implements Iterator<T>, gb.a_2 {
    public T b;
    // 1 = next value ready, 2 = not computed yet, 3 = done, 4 = computing
    public int a = 2;

    @Override
    public boolean hasNext() {
        // State 4 means a computation is under way; re-entering hasNext then fails with
        // IllegalArgumentException.
        boolean notComputing = this.a != 4;
        if (!notComputing) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (StateHelper.getNumber(this.a) == 0) {
            return true;
        } else {
            if (StateHelper.getNumber(this.a) == 2) {
                return false;
            }
            this.a = 4;
            cb.a_2.b_2 walkIterator = (cb.a_2.b_2) this;
            File file;
            // Each pass looks at the top state: an exhausted state is popped, a directory is
            // pushed when the v.d_2.f check fails and the stack is below walkIterator.this$0.c,
            // and anything else becomes the next value.
            while (true) {
                cb.a_2.c_2 directoryState = walkIterator.c.peek();
                if (directoryState == null) {
                    file = null;
                    break;
                }
                File nextFile = directoryState.a();
                if (nextFile == null) {
                    walkIterator.c.pop();
                } else if (!v.d_2.f(nextFile, directoryState.a) && nextFile.isDirectory() && walkIterator.c.size() < walkIterator.this$0.c) {
                    walkIterator.c.push(walkIterator.b(nextFile));
                } else {
                    file = nextFile;
                    break;
                }
            }
            // An empty stack means no file was found, so the state becomes 3 and every later
            // hasNext returns false.
            if (file != null) {
                walkIterator.b = file;
                walkIterator.a = 1;
            } else {
                walkIterator.a = 3;
            }
            if (this.a == 1) {
                return true;
            }
            return false;
        }
    }

    @Override
    public T next() {
        if (hasNext()) {
            this.a = 2;
            return this.b;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
