/*
 * Runs the empty-folder cleaner screen. The scan button checks all-files access first, then runs
 * the scan action. A result list is bound to the view model's fileList, with a select-all row and
 * a clean button that deletes the selected folders after confirmation. Scanning, selecting and
 * deleting all read and write that same fileList. The binding, viewModel and handler are public so
 * the scan routine can drive this screen.
 */
package com.pelnerix.etool.tool.device.clean

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.spec.ItemSpec
import app.base.BaseToolActivity
import app.dialog3.MessageDialog
import app.navigation.NavigationHelper
import app.observer.gone
import app.observer.visibleIf
import app.recycler.init as setupRecyclerView
import app.util2.CommonUtils
import app.util2.setClickWithDelay
import app.util2.showToast
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix
import com.pelnerix.etool.databinding.ActivityCleanEmptyFolderBinding
import com.pelnerix.etool.databinding.ItemFileBinding
import itemlist.updateItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HostAndPathAnno(hostAndPath = "tool_device/clean_empty_folder")
class CleanEmptyFolderActivity : BaseToolActivity() {

    val binding: ActivityCleanEmptyFolderBinding by lazy {
        ActivityCleanEmptyFolderBinding.inflate(layoutInflater)
    }

    override val toolId = ToolManager.instance.getIdByPath("tool_device/clean_empty_folder")

    val viewModel: CleanEmptyFolderViewModel by viewModels()

    /**
     * Holds the state the select-all row applies next. It starts true, and each click writes its
     * negation to every item and the icon, then flips it, so the first click deselects all and the
     * second selects all again.
     */
    private var isAllSelected = true

    /**
     * Main-thread handler that background scan code uses to post view updates.
     */
    val handler = Handler(Looper.getMainLooper())

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = this.getString(R.string.clean_empty_folder)
        binding.btnScan.setClickWithDelay {
            // Kept as a lambda so the same scan can run at once or be handed to the permission
            // result callback.
            val scanClick: () -> Unit = {
                EmptyFolderScanClickAction(this@CleanEmptyFolderActivity).invoke()
            }
            // Scanning needs all-files access on Android 11+, ask for it first and scan once granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                !Environment.isExternalStorageManager()) {
                CommonUtils.getString(R.string.all_file_permission_tips).showToast()
                // Opens the system all-files access settings page for this package, with
                // PermissionResultCallback given scanClick and 777 as the request code.
                NavigationHelper.createNavigation(this).apply {
                    intent.data = Uri.parse("package:$packageName")
                    intent.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
                    setResultCallback(PermissionResultCallback(scanClick))
                    requestCode = 777
                }.start()
            } else {
                scanClick.invoke()
            }
        }
        binding.layoutSelectAll.setClickWithDelay {
            binding.ivSelect.isSelected = !isAllSelected
            (viewModel.fileList.items.filterIsInstance<CleanFile>()).forEach { file ->
                file.selected = !isAllSelected
                // Each changed item is refreshed with the "select" tag, the same tag a row's own
                // click uses.
                viewModel.fileList.updateItem(file, "select")
            }
            isAllSelected = !isAllSelected
        }
        binding.btnClean.setClickWithDelay {
            MessageDialog.Builder(this).apply {
                setContent(getString(R.string.clean_tips))
                setOnRightClick {
                    // Deletion runs in lifecycleScope, while the dialog is dismissed right after
                    // launch.
                    lifecycleScope.launch {
                        val selectedFiles =
                            viewModel.fileList.items.filterIsInstance<CleanFile>().filter { it.selected }
                        val deletedFiles = withContext(Dispatchers.IO) {
                            // Keeps only the entries whose delete() returned true, so a null file
                            // or a failed delete stays in the list; for example, 3 selected with 1
                            // failure removes 2 rows.
                            selectedFiles.filter { it.file?.delete() ?: false }
                        }
                        deletedFiles.forEach { viewModel.fileList.removeItem(it) }
                        // Once nothing is left, the clean button and result area are hidden;
                        // otherwise the count is refreshed.
                        binding.btnClean.visibleIf(viewModel.fileList.isNotEmpty())
                        if (viewModel.fileList.isEmpty()) {
                            binding.layoutResult.gone()
                        } else {
                            updateScanCountText()
                        }
                    }
                    it.dismiss()
                }
                setOnLeftClick {
                    it.dismiss()
                }
                leftTextColor = CommonUtils.getColor(R.color.gray1, this@CleanEmptyFolderActivity)
                rightTextColor = CommonUtils.getColor(R.color.on_surface, this@CleanEmptyFolderActivity)
                setLeftText(getString(R.string.cancel))
                setRightText(getString(R.string.start_clean))
            }.build().show()
        }
        binding.rvResult.setupRecyclerView(viewModel.fileList, LinearLayoutManagerFix(this)) {
            add<CleanFile>(
                R.layout.item_file,
                ItemSpec<CleanFile>()
                    .setViewBindingMapper { ItemFileBinding.bind(it) }
                    .setItemBinder { model, itemBinding, _ ->
                        itemBinding.ivSelect.setOnClickListener {
                            model.selected = !model.selected
                            // Toggles only this row and leaves isAllSelected unchanged.
                            viewModel.fileList.updateItem(model, "select")
                        }
                        itemBinding.tvPath.text = model.file?.absolutePath
                    }
                    .setSelectionUpdater { model, itemBinding, _ ->
                        itemBinding.ivSelect.isSelected = model.selected
                    }
            )
        }
        // With no view cache, rows scrolled off screen go straight to the recycled pool instead of
        // staying bound.
        binding.rvResult.setItemViewCacheSize(0)
    }

    fun updateScanCountText() {
        // Builds the result text around the current fileList count.
        binding.tvResult.text = StringBuilder("扫描到").append(viewModel.fileList.count).append("个空文件夹").toString()
    }
}
