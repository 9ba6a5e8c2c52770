/*
 * Screen that lists installation packages found by a scan and lets the user select and delete
 * them. A lazily built binding exposes the layout's views. onCreate then wires three click paths
 * (scan, select-all and clean) and a RecyclerView backed by the CleanViewModel data source. On
 * Android 11 and later, the scan starts only when all-files access is already held or when the
 * settings screen returns. Selection lives on each CleanFile's selected flag and reaches the list
 * through updateItem with the "select" tag, and showScanSummary reports the data source count
 * together with totalSizeMb.
 */
package com.pelnerix.etool.tool.device.clean

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseToolActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix
import com.pelnerix.etool.base.widget.SingleLineFastTextView
import databinding.CleanApkBinding
import app.dialog3.MessageDialog
import launcher.ResultLauncher
import listitem.ItemType
import listsetup.setupList
import itemlist.updateItem
import app.spec.ItemSpec
import util.colorOf
import util.setClickWithDelay
import util.showToast
import util.stringOf

@HostAndPathAnno(hostAndPath = "tool_device/clean_apk")
class CleanApkActivity : BaseToolActivity() {

    // 计算总安装包大小（单位：MB）
    @JvmField var totalSizeMb: Long = 0
    // 视图绑定，延迟初始化
    val binding by lazy {
        // 加载布局文件
        val view = layoutInflater.inflate(R.layout.activity_clean_apk, null, false)

        // 手动绑定所有控件，缺少控件时抛出异常
        var missingId = R.id.btn_clean
        // Each lookup stores its ID in missingId before searching, so a null result that leaves
        // run early keeps the ID of exactly the view that was absent.
        run {
            val btnClean = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.btn_scan
            val btnScan = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.iv_select
            val ivSelect = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.layout_btn
            val layoutBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.layout_result
            val layoutResult = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.layout_select_all
            val layoutSelectAll = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.rv_result
            val rvResult = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.tv_result
            val tvResult = ViewBindings.findChildViewById<SingleLineFastTextView>(view, missingId) ?: return@run
            missingId = R.id.tv_select_all
            val tvSelectAll = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Returning from lazy here skips the throw below; the root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return@lazy CleanApkBinding(
                view as ConstraintLayout,
                btnClean,
                btnScan,
                ivSelect,
                layoutBtn,
                layoutResult,
                layoutSelectAll,
                rvResult,
                tvResult,
                tvSelectAll
            )
        }
        // Reached only when a lookup inside run returned null; getResourceName turns missingId
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Looked up with the same path string given to HostAndPathAnno on the class.
     */
    override val toolId = ToolManager.getIdByPath("tool_device/clean_apk")
    // 视图模型，负责管理安装包扫描数据
    val viewModel by viewModels<CleanViewModel>()
    // 全选状态标记
    private var allSelected = true
    // 主线程Handler
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类onCreate方法
        super.onCreate(savedInstanceState)
        
        // 设置内容视图
        setContentView(binding.root)
        // 设置标题
        setTitle(getString(R.string.clean_apk))
        // 扫描按钮点击事件
        binding.btnScan.setClickWithDelay {
            // 启动扫描任务
            val startScan = {
                ApkScanClickAction(this@CleanApkActivity).invoke()
            }
            // 检查全文件访问权限，未授权时先跳转到系统设置页
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // On Android 11 and later without all-files access, the user is sent to the
                // settings page, and the package: URI points it at this app.
                showToast(stringOf(R.string.all_file_permission_tips))
                val request = ResultLauncher.from(this@CleanApkActivity)
                request.intent.data = Uri.parse("package:$packageName")
                request.intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                // The scan runs whenever the settings screen returns; the callback does not
                // inspect the result.
                request.onResult { startScan() }
                request.requestCode = 777
                request.launch()
            } else {
                // Below Android 11, or with access already granted, the scan starts at once.
                startScan()
            }
        }
        // 全选按钮点击事件
        binding.layoutSelectAll.setClickWithDelay {
            // 更新选择状态
            val selected = !allSelected
            // allSelected starts true, so the first tap clears everything: selected becomes false,
            // every CleanFile gets false, then allSelected flips to false, and the next tap
            // selects all.
            binding.ivSelect.isSelected = selected
            // 更新数据源中项目的选择状态
            viewModel.dataSource.getItems().filterIsInstance<CleanFile>().forEach {
                // !allSelected equals selected here because the flag is flipped only after the
                // loop.
                it.selected = !allSelected
                // This uses the same "select" tag as the per-row click, so both paths refresh rows
                // through the same update call.
                viewModel.dataSource.updateItem(it, "select")
            }
            // 切换全选状态
            allSelected = !allSelected
        }
        // 清理按钮点击事件
        binding.btnClean.setClickWithDelay {
            // 显示清理确认对话框
            val builder = MessageDialog.Builder(this)
            builder.setContent(getString(R.string.clean_tips))
            // The right button's callback argument is handed straight to ApkDeleteConfirm, so
            // nothing is cleaned unless the user confirms.
            builder.setOnRightClick {
                // 执行清理操作
                ApkDeleteConfirm(this).invoke(it)
            }
            builder.setOnLeftClick { dialog ->
                // 取消对话框
                dialog.dismiss()
            }
            builder.leftTextColor = colorOf(R.color.gray1, this)
            builder.rightTextColor = colorOf(R.color.on_surface, this)
            builder.setLeftText(getString(R.string.cancel))
            builder.setRightText(getString(R.string.start_clean))
            builder.build().show()

        }
        // 设置RecyclerView
        binding.rvResult.setupList(
            viewModel.dataSource,
            LinearLayoutManagerFix(this)
        ) {
            // 添加文件项适配器
            val itemSpec = ItemSpec<CleanFile>()
            itemSpec.onBind { file ->
                // 绑定数据到视图
                itemViewBinding.bind(file)
            }
            // 点击切换选中状态
            itemSpec.onClick { file ->
                file.selected = !file.selected
                // This toggles only the tapped file and leaves allSelected untouched, so the
                // select-all icon can disagree with the rows.
                viewModel.dataSource.updateItem(file, "select")
            }
            itemSpec.onLongClick { }
            // itemTypes.size + 1 gives this type the next number, which is 1 when it is the first
            // registered.
            itemTypes.add(ItemType(CleanFile::class.java.name, R.layout.item_file, itemTypes.size + 1, 1, itemSpec))
        }
        // With no offscreen cache, rows scrolled back into view pass through onBind again and show
        // the current selected flag.
        binding.rvResult.setItemViewCacheSize(0)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    fun showScanSummary() {
        // For example, 3 items and totalSizeMb 120 give "扫描到3个安装包，共120MB"; the count is the whole
        // data source, not just the selected items.
        binding.tvResult.setText("扫描到" + viewModel.dataSource.count() + "个安装包，共" + totalSizeMb + "MB")
    }
}
