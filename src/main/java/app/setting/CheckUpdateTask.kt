/*
 * Runs an update check with the fragment's context and, once that suspending call returns,
 * dismisses the given activity's loading indicator if one was passed.
 */
package app.setting

import app.base.BaseActivity
import com.pelnerix.etool.base.manager.UnitBooleanAction
import com.pelnerix.etool.base.manager.UpdateManager

class CheckUpdateTask(
    private val fragment: SettingFragment,
    private val activity: BaseActivity?
) {
    suspend fun run() {
        UpdateManager.checkUpdate(fragment.requireContext(), false, UnitBooleanAction.INSTANCE)
        activity?.dismissLoading()
    }
}
