package relationship;

public final class StringIdentity extends fb.j_2 implements eb.l_2 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity () {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Passes each joined result through unchanged; an element that is not a String fails the
        // cast.
        String it = (String) o;
        v.d_2.j(it, "it");
        return it;
    }
}
