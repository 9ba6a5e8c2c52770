/*
 * One Observer class sends incoming values to one of four screens, chosen by the type fixed at
 * construction. Each branch casts both the target and the value to the types it expects, so a
 * mismatched pairing throws ClassCastException at the first cast. Types 0, 1 and 2 are matched
 * directly, and every other type falls to the app list branch.
 */
package app.ui

import androidx.lifecycle.Observer
import app.dialog.AppInfoDialog
import app.event.FavoriteEvent
import app.observer.scale
import app.storage.AppSettings
import app.tool.home.ToolFragment
import com.pelnerix.etool.base.data.entity.AppInfo
import com.pelnerix.etool.base.data.entity.ToolList
import com.pelnerix.etool.content.module.main.MainActivity
import com.pelnerix.etool.tool.device.app.AppListActivity

/**
 * 观察者适配器: 根据 type 分配不同逻辑
 */
class ObserverAdapter(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            // FavouriteFragment: 滚动至顶部
            0 -> {
                target as FavouriteFragment
                value as FavoriteEvent
                // The event is only cast, never read; the fragment just gets its
                // scrollToTopPending flag set.
                target.scrollToTopPending = true
            }

            // MainActivity: 页面切换
            1 -> {
                target as MainActivity
                // A null value, or one outside 0 to 2, changes no selection.
                value as Int?
                when(value) {
                    // Each case marks exactly one of the three tabs selected and calls scale on
                    // that tab with the points 1, 1.3, 1 and the argument 200.
                    0 -> {
                        target.binding.tool.isSelected = true
                        target.binding.favourite.isSelected = false
                        target.binding.setting.isSelected = false
                        target.binding.tool.scale(floatArrayOf(1f, 1.3f, 1f), 200)
                    }

                    1 -> {
                        target.binding.tool.isSelected = false
                        target.binding.favourite.isSelected = true
                        target.binding.setting.isSelected = false
                        target.binding.favourite.scale(floatArrayOf(1f, 1.3f, 1f), 200)
                    }

                    2 -> {
                        target.binding.tool.isSelected = false
                        target.binding.favourite.isSelected = false
                        target.binding.setting.isSelected = true
                        target.binding.setting.scale(floatArrayOf(1f, 1.3f, 1f), 200)
                    }
                }
            }

            // ToolFragment: 展开/折叠
            2 -> {
                target as ToolFragment
                value as Unit
                // If every ToolList is already expanded, expand is false and all groups collapse;
                // if any is collapsed, all expand. For example, the states true and false give
                // expand true. On an empty list, all returns true, so expand is false and the loop
                // does nothing.
                val expand = !target.toolViewModel.listAdapter.getItems().filterIsInstance<ToolList>().all { it.isExpand }
                target.toolViewModel.listAdapter.getItems().filterIsInstance<ToolList>().forEach {
                    it.isExpand = expand
                    // collapseToolIds holds the ids of collapsed groups as strings. It is copied
                    // into a mutable set, edited and written back once per group, so the setting
                    // is reassigned on every pass.
                    AppSettings.INSTANCE.collapseToolIds = AppSettings.INSTANCE.collapseToolIds.toMutableSet().apply {
                        val key = it.id.toString()
                        if (expand) remove(key) else add(key)
                    }
                    // The item is rebound with the "arrow" payload after its isExpand changes.
                    target.toolViewModel.listAdapter.bindItem(it, "arrow")
                }
            }

            // AppListActivity: 展示应用详情片段
            else -> {
                target as AppListActivity
                value as AppInfo
                // The dialog is shown in the activity's fragment manager under the tag
                // AppInfoDialog.
                AppInfoDialog(target, value).show(target.supportFragmentManager, "AppInfoDialog")
            }
        }
    }
}
