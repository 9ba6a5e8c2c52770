package app.shopping;

import fb.j_2;
import fb.w_2;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider extends j_2 implements eb.a_2 {
    public final ic.a_2 koinComponent;

    public OkHttpClientProvider(ic.a_2 koinComponent, qc.a_2 qualifier, eb.a_2 parameters) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override // eb.a_2
    public final Object invoke() {
        ic.a_2 koinComponent = this.koinComponent;
        // OkHttpClient is resolved from the component itself when it is an ic.b_2, otherwise
        // through its getKoin().
        return (koinComponent instanceof ic.b_2 ? ((ic.b_2) koinComponent).a() : koinComponent.getKoin().a.d).a(w_2.a(OkHttpClient.class), null, null);
    }
}
