package com.pelnerix.etool.office.word

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseToolActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import databinding.ActivityImageToPdfBinding
import datasource.BaseDataSource
import app.spec.ItemSpec
import kotlinx.coroutines.launch
import app.pages.ItemDescriptor
import app.pdf.DragTouchHelper
import app.pdf.Image2PdfGenerator
import app.pdf.ImageItem
import app.pdf.ItemActionListener
import app.permission.PermissionUtils
import app.picker.PickMultipleImagesAction
import app.picker.ShowChooseImageFailedAlt
import recycler.init
import util.setClickWithDelay

@HostAndPathAnno(hostAndPath = "tool_office/image_to_pdf")
class Image2PdfActivity : BaseToolActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The path matches the route in the annotation above, so the ID is looked up for this screen's
     * own route.
     */
    override val toolId: Int = ToolManager.instance.getIdByPath("tool_office/image_to_pdf")
    private val binding: ActivityImageToPdfBinding by lazy { ActivityImageToPdfBinding.inflate(layoutInflater) }

    private val itemAdapter: BaseDataSource by lazy { BaseDataSource() }
    private val imgAdapter: BaseDataSource by lazy { BaseDataSource() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setTitle(getString(R.string.image2pdf))

        binding.btnChooseImage.setClickWithDelay {
            PermissionUtils.requestWithFailureCheck(
                this,
                ShowChooseImageFailedAlt,
                PickMultipleImagesAction(this, ImageListUpdater(this))
            )
        }

        val itemHelper = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The two lists get different values here, DEFAULT_INDEX and DEFAULT_INDEX + 1.
        itemHelper.C1(DEFAULT_INDEX)

        binding.recyclerView.init(itemAdapter, itemHelper) {
            val descriptor = ItemDescriptor(
                ImageItem::class.java.name,
                R.layout.item_image_to_pdf,
                this.items.size + 1,
                1,
                ItemSpec().apply {
                    viewBinder = ImageItemViewBinder
                    bindFunction = ImageItemBindFunction(this@Image2PdfActivity)
                }
            )
            this.items.add(descriptor)
        }

        val imgHelper = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        imgHelper.C1(DEFAULT_INDEX + 1)

        binding.imgList.init(imgAdapter, imgHelper) {
            val imgDescriptor = ItemDescriptor(
                ImageItem::class.java.name,
                R.layout.item_image,
                this.items.size + 1,
                1,
                ItemSpec().apply {
                    viewBinder = ImageViewBinder
                    bindFunction = ImageViewBindFunction
                }
            )
            this.items.add(imgDescriptor)
        }

        binding.btnCreate.setClickWithDelay {
            // The PDF is built from imgAdapter, so the page order is the current order of that
            // list.
            val itemList = imgAdapter.getItems()

            val pathList = itemList.filterIsInstance<ImageItem>()
                .map { it.uri }

            launch(block = Image2PdfGenerator(this@Image2PdfActivity, pathList))
        }

        DragTouchHelper(object : ItemActionListener {
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.b0_2,
                target: RecyclerView.b0_2
            ): Boolean {
                // A drag reorders both adapters at the same positions, keeping the two lists in
                // the same order for PDF creation.
                itemAdapter.moveItem(source.e(), target.e())
                imgAdapter.moveItem(source.e(), target.e())
                return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.b0_2,
                direction: Int
            ) {

            }
        })
            .attachToRecyclerView(binding.recyclerView)

    }

    /**
     * Gets the unique ID of the current tool.
     */
}
