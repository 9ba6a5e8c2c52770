/*
 * Builds appModule once, in the static initializer, by running AppModuleDefinition against a fresh
 * Module that is not created at start, so its singletons are made lazily.
 */
package app.net.retrofit;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

public final class KoinModules {
    public static final Module appModule;

    static {
        AppModuleDefinition definition = AppModuleDefinition.INSTANCE;

        Intrinsics.checkNotNullParameter(definition, "moduleDeclaration");

        Module koinModule = new Module(false);

        // Runs the module declaration against the new module
        definition.invoke(koinModule);

        appModule = koinModule;
    }
}
