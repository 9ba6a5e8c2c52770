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
import recycler.setupRecyclerView
import splice.DragCallback
import splice.SplicingViewModel
import app.util2.CommonUtils
import util.setClickDebouncing
import util.showToast

@HostAndPathAnno(hostAndPath = "tool_image/image_splicing")
class ImageSplicingActivity : BaseToolActivity() {
    override val toolId = ToolManager.getIdByPath("tool_image/image_splicing")

    private val binding: ImageSplicingBinding by lazy {
        ImageSplicingBinding.inflate(layoutInflater)
    }

    private val viewModel: SplicingViewModel by viewModels()

    private var bitmap: Bitmap? = null

    private fun setupRecyclerView() {
        // The orientation passed to the constructor is overwritten in apply, so the list scrolls
        // horizontally.
        val layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.recyclerView.setupRecyclerView(viewModel.adapter, layoutManager) {
            addItem<ImageSplicing>(R.layout.item_image_splicing) {
                onBind { item ->
                    setImageUri(item.uri)
                }
                onDelete { item ->
                    viewModel.adapter.remove(item)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.image_splicing))

        binding.btnChooseImage.setClickDebouncing {
            requestStoragePermissionThenSelectMultipleImages(this@ImageSplicingActivity) { uris ->
                viewModel.addImageItems(uris.map { ImageSplicing(it) })
            }
        }

        setupRecyclerView()

        binding.btnCreate.setClickDebouncing {
            // The uris are taken in current list order, which reflects any drags, and are copied
            // before launch, so later list edits don't change this merge.
            val uris = viewModel.adapter.items.filterIsInstance<ImageSplicing>()
                .map { it.uri }
            launch {
                viewModel.mergePicturesWithPadding(this@ImageSplicingActivity, uris)
            }
        }

        binding.btnSave.setClickDebouncing {
            // Saving goes ahead only when bitmap is non-null; otherwise the failure toast is
            // shown.
            if (bitmap != null) {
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
                // The adapter is reordered on every drag step, so the merge order always matches
                // what is on screen.
                viewModel.adapter.moveItem(viewHolder.e(), target.e())
                return true
            }

            // Swiping does nothing here; items are removed only through onDelete.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }

        val touchHelper = DragTouchHelper(callback)
        touchHelper.attach(binding.recyclerView)
    }
}
