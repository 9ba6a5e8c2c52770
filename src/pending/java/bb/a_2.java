/*
 * Overrides b to return a new kb.a_2 instance on every call.
 */
package bb;

import jb.c_2;

public class a_2 extends ab.a_2 {
    @Override
    public c_2 b() {
        return new kb.a_2();
    }
}
