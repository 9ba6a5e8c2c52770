/*
 * Runs the image splicing screen, where the user picks several images, reorders them by dragging
 * in a horizontal list, merges them and saves the result. The view model owns the list adapter:
 * picking fills it, drags move its items, and merging reads its items in their current order.
 * Saving goes through the view model but only starts once resultBitmap is set.
 */
package com.pelnerix.etool.tool.image.splicing

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseToolActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import databinding.ImageSplicingBinding
import app.pdf.DragTouchHelper
import kotlinx.coroutines.launch
import picker.requestStoragePermissionThenSelectMultipleImages
import recycler.item
import recycler.setupRecyclerView
import app.splicing.SplicingActionListener as DragCallback
import splice.SplicingViewModel
import app.util2.CommonUtils
import app.util2.setClickWithDelay as setClickDebouncing
import app.util2.showToast
import app.pdf.ImageItem as ImageSplicing
import y6.ActivityProtractorBinding

@HostAndPathAnno(hostAndPath = "tool_image/image_splicing")
class ImageSplicingActivity : BaseToolActivity() {
    /**
     * Resolved from the same path string as the route annotation, so the two must change together.
     */
    override val toolId = ToolManager.getIdByPath("tool_image/image_splicing")

    val binding: ImageSplicingBinding by lazy {
        ImageSplicingBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by viewModels(), so the adapter and its items survive configuration
     * changes.
     */
    private val viewModel: SplicingViewModel by viewModels()

    var resultBitmap: Bitmap? = null

    private fun setupRecyclerView() {
        // The constructor's vertical orientation is replaced in apply, so the list lays out
        // horizontally.
        val layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.recyclerView.setupRecyclerView(viewModel.adapter, layoutManager) {
            item<ImageSplicing, ActivityProtractorBinding>(R.layout.item_image_splicing) {
                factory = ImageItemBindingFactory.INSTANCE
                // A new ImageItemBinder is built for each bind and called with null as its first
                // argument.
                binder = { item, row -> ImageItemBinder(this@ImageSplicingActivity).invoke(null, item, row) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.image_splicing))

        // Storage permission is requested first, and only the URIs the user then selects reach
        // ImageSelectionHandler.
        binding.btnChooseImage.setClickDebouncing {
            requestStoragePermissionThenSelectMultipleImages(this@ImageSplicingActivity) { uris ->
                ImageSelectionHandler(this@ImageSplicingActivity).invoke(uris)
            }
        }

        setupRecyclerView()

        binding.btnCreate.setClickDebouncing {
            // Non-image adapter entries are dropped, and the URIs keep the adapter's order, which
            // drag moves change.
            val uris = viewModel.adapter.items.filterIsInstance<ImageSplicing>()
                .map { it.uri }
            launch {
                viewModel.mergePicturesWithPadding(this@ImageSplicingActivity, uris)
            }
        }

        binding.btnSave.setClickDebouncing {
            // Without a resultBitmap, a save-failed toast is shown and nothing is written.
            if (resultBitmap != null) {
                launch {
                    viewModel.saveToMediaStore(this@ImageSplicingActivity)
                }
            } else {
                CommonUtils.getString(R.string.save_failed).showToast()
            }
        }

        val callback = object : DragCallback {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Both holders' bindingAdapterPosition values go to moveItem, and returning true
                // reports the move as applied.
                viewModel.adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            // Swipe events are accepted but change nothing.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }

        val touchHelper = DragTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }

    companion object {
        @JvmStatic
        fun getImageHolder(activity: ImageSplicingActivity): SplicingViewModel = activity.viewModel
    }
}
