package app.ui;

import com.pelnerix.etool.base.manager.ToolManager;

import fb.j_2;

/**
 * Supplies the shared tool manager to the view model's lazy holder.
 */
public final class ManagerProvider extends j_2 implements eb.a_2 {
    public static final ManagerProvider instance = new ManagerProvider();

    public ManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the one shared instance, not a new manager.
        return ToolManager.instance;
    }
}
