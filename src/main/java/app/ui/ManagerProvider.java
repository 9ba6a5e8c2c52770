/*
 * Zero-argument function that returns ToolManager.instance on each invoke; its single shared
 * instance is FavouriteViewModel's lazy initializer for the manager.
 */
package app.ui;

import com.pelnerix.etool.base.manager.ToolManager;

import kotlin.jvm.internal.Lambda;

public final class ManagerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ManagerProvider instance = new ManagerProvider();

    public ManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ToolManager.instance;
    }
}
