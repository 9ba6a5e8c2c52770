package app.net.retrofit;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
/**
 * Supplies the base URL as Koin parameter #0 for ApiServiceFactory. It ends in "/", which is
 * required.
 */
public final class BaseUrlProvider extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {

    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public BaseUrlProvider() {
        super(0);  // zero parameters
    }

    @Override
    public ParametersHolder invoke() {
        // etool.base.url points the app at another backend (the local stand-in in tests).
        String baseUrl = System.getProperty("etool.base.url", "https://backend.example/");
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{baseUrl}));
    }
}
