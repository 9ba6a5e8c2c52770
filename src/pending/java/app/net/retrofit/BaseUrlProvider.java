package app.net.retrofit;

import collections.ArrayUtils;

import functions.Function0;

import jvminternal.Lambda;

import parameter.DefinitionParameters;

/**
 * Supplies the base URL as Koin parameter #0 for ApiServiceFactory. It ends in "/", which is
 * required.
 */
public final class BaseUrlProvider extends Lambda implements Function0<DefinitionParameters> {

    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public BaseUrlProvider() {
        super(0);  // zero parameters
    }

    @Override
    public DefinitionParameters invoke() {
        String baseUrl = "https://backend.example/";
        return new DefinitionParameters(ArrayUtils.toList(new Object[]{baseUrl}));
    }
}
