/*
 * Supplies the element transform for joinToString: each element is cast to String, checked
 * non-null and returned unchanged, so EvalCallback joins the raw strings.
 */
package relationship;

public final class StringIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity () {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}
