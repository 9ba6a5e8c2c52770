/*
 * Screen that scans storage for large files, lists them and deletes the ones the user selects. The
 * binding is built on first access from activity_clean_big_file and includes a minimum-size input.
 * onCreate then hooks up scanning, select-all, the clean confirmation dialog and the result list.
 * On Android 11 and later, the scan waits for all-files access and detours through the system
 * settings page when that access is missing. Each CleanFile carries its own selected flag, which
 * row clicks or the select-all toggle change and updateItem publishes with the "select" tag, and
 * showScanSummary combines the data source count with totalSizeMb.
 */
package com.pelnerix.etool.tool.device.clean

import android.annotation.SuppressLint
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
import com.pelnerix.etool.base.widget.EToolEditText
import com.pelnerix.etool.base.widget.SingleLineFastTextView
import databinding.CleanBigFileBinding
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

@HostAndPathAnno(hostAndPath = "tool_device/clean_big_file")
class CleanBigFileActivity : BaseToolActivity() {

    // 计算总文件大小（单位：MB）
    @JvmField var totalSizeMb: Long = 0
    // 视图绑定，延迟初始化
    val binding by lazy {
        // 加载布局文件
        val view = layoutInflater.inflate(R.layout.activity_clean_big_file, null, false)

        // 手动绑定所有控件，缺少控件时抛出异常
        var missingId = R.id.btn_clean
        // missingId is updated before every lookup, so a null result that exits run leaves the
        // failing view's ID for the exception below.
        run {
            val btnClean = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.btn_scan
            val btnScan = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.et_min_size
            // The minimum-size field is required like the other views; a layout without
            // et_min_size throws on first access to binding.
            val etMinSize = ViewBindings.findChildViewById<EToolEditText>(view, missingId) ?: return@run
            missingId = R.id.iv_select
            val ivSelect = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.layout_btn
            val layoutBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.layout_limit
            val layoutLimit = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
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
            // The successful path leaves the lazy block with the binding; the root must be a
            // ConstraintLayout or the cast throws.
            return@lazy CleanBigFileBinding(
                view as ConstraintLayout,
                btnClean,
                btnScan,
                etMinSize,
                ivSelect,
                layoutBtn,
                layoutLimit,
                layoutResult,
                layoutSelectAll,
                rvResult,
                tvResult,
                tvSelectAll
            )
        }
        // Only reached when some lookup failed; the message carries the resource name of
        // missingId, for example et_min_size's name if that view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Uses the same path as the route annotation on the class.
     */
    override val toolId = ToolManager.getIdByPath("tool_device/clean_big_file")
    // 视图模型，负责管理大文件扫描数据
    val viewModel by viewModels<CleanViewModel>()
    // 全选状态标记
    private var allSelected = true
    // 主线程Handler
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Silences Android lint's SetTextI18n warning within onCreate.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类onCreate方法
        super.onCreate(savedInstanceState)
        
        // 设置内容视图
        setContentView(binding.root)
        // 设置标题
        setTitle(getString(R.string.clean_big_file))
        // 扫描按钮点击事件
        binding.btnScan.setClickWithDelay {
            // 启动扫描任务，传入最小文件大小阈值
            val startScan = {
                StartScanLambda(this@CleanBigFileActivity).invoke()
            }
            // 检查全文件访问权限，未授权时先跳转到系统设置页
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // Without all-files access on Android 11 and later, a toast explains the need
                // before the settings page opens for this package.
                showToast(stringOf(R.string.all_file_permission_tips))
                val request = ResultLauncher.from(this@CleanBigFileActivity)
                request.intent.data = Uri.parse("package:$packageName")
                request.intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                // On return from settings, the scan runs whether or not access was granted.
                request.onResult { startScan() }
                request.requestCode = 777
                request.launch()
            } else {
                // With access already held, or on an older Android version, the scan starts
                // immediately.
                startScan()
            }
        }
        // 全选按钮点击事件
        binding.layoutSelectAll.setClickWithDelay {
            // 更新选择状态
            val selected = !allSelected
            // Worked case: with allSelected true, a tap gives selected false and clears every row,
            // then allSelected flips to false, so the next tap selects all.
            binding.ivSelect.isSelected = selected
            // 更新数据源中项目的选择状态
            viewModel.dataSource.getItems().filterIsInstance<CleanFile>().forEach {
                // !allSelected matches selected here because the flag flips only after the loop.
                it.selected = !allSelected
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
            // ConfirmCleanAction receives the right-button callback argument, while the left
            // button only dismisses the dialog.
            builder.setOnRightClick {
                // 执行清理操作
                ConfirmCleanAction(this).invoke(it)
            }
            builder.setOnLeftClick { d ->
                // 关闭对话框
                d.dismiss()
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
                // This toggles one row only; allSelected stays as it is, so a later select-all tap
                // still follows that flag.
                viewModel.dataSource.updateItem(file, "select")
            }
            itemSpec.onLongClick { }
            // The view type number is itemTypes.size + 1, so the first registered type gets 1.
            itemTypes.add(ItemType(CleanFile::class.java.name, R.layout.item_file, itemTypes.size + 1, 1, itemSpec))
        }
        // Disabling the offscreen view cache makes returning rows rebind through onBind and pick
        // up the current selected flag.
        binding.rvResult.setItemViewCacheSize(0)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    fun showScanSummary() {
        // For example, three items with totalSizeMb 850 read "扫描到3个大文件，共850MB"; count() covers the
        // whole data source, selected or not.
        binding.tvResult.setText("扫描到" + viewModel.dataSource.count() + "个大文件，共" + totalSizeMb + "MB")
    }
}
