/*
 * Screen that turns a user-picked set of images into a PDF. The user picks images through a
 * permission-checked picker whose result goes to ImageListUpdater. Two data sources back two
 * lists: recyclerView uses itemAdapter and imgList uses imgAdapter. A drag on recyclerView moves
 * the same positions in both adapters, which keeps their order in step. The create button reads
 * imgAdapter's order and hands the URIs to Image2PdfGenerator.
 */
package com.pelnerix.etool.office.word

import android.net.Uri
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
import permission.requestWithFailureCheck
import app.picker.PickMultipleImagesAction
import app.picker.ShowChooseImageFailedAlt
import app.recycler.init
import util.setClickWithDelay

@HostAndPathAnno(hostAndPath = "tool_office/image_to_pdf")
class Image2PdfActivity : BaseToolActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * These static accessors expose the private adapters to code outside the activity.
         */
        @JvmStatic fun getItemAdapter(activity: Image2PdfActivity) = activity.itemAdapter
        @JvmStatic fun getImgAdapter(activity: Image2PdfActivity) = activity.imgAdapter
    }

    /**
     * Resolved from the same path as the routing annotation above the class.
     */
    override val toolId: Int = ToolManager.instance.getIdByPath("tool_office/image_to_pdf")
    val binding: ActivityImageToPdfBinding by lazy { ActivityImageToPdfBinding.inflate(layoutInflater) }

    private val itemAdapter: BaseDataSource by lazy { BaseDataSource() }
    private val imgAdapter: BaseDataSource by lazy { BaseDataSource() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setTitle(getString(R.string.image2pdf))

        binding.btnChooseImage.setClickWithDelay {
            // If the permission request fails, the ShowChooseImageFailedAlt instance is used.
            // Otherwise PickMultipleImagesAction passes the chosen URIs to ImageListUpdater.
            requestWithFailureCheck(
                this,
                ShowChooseImageFailedAlt.INSTANCE,
                PickMultipleImagesAction(this, ImageListUpdater(this) as (List<Uri>) -> Unit)
            )
        }

        val itemHelper = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // DEFAULT_INDEX is 0, which LinearLayoutManager reads as HORIZONTAL, replacing the
        // VERTICAL passed to the constructor.
        itemHelper.orientation = DEFAULT_INDEX

        binding.recyclerView.init(itemAdapter, itemHelper) {
            // The third argument is the current descriptor count plus one; with an empty list it
            // is 1. One ImageItem descriptor is registered for each list.
            val descriptor = ItemDescriptor(
                ImageItem::class.java.name,
                R.layout.item_image_to_pdf,
                this.items.size + 1,
                1,
                ItemSpec<ImageItem>().apply {
                    creator = ImageItemViewBinder.INSTANCE
                    // This binder receives the activity, while imgList below uses a shared binder
                    // INSTANCE.
                    binder = ImageItemBindFunction(this@Image2PdfActivity)
                }
            )
            this.items.add(descriptor)
        }

        val imgHelper = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // This evaluates to 1, which is VERTICAL, so imgList stays vertical.
        imgHelper.orientation = DEFAULT_INDEX + 1

        binding.imgList.init(imgAdapter, imgHelper) {
            val imgDescriptor = ItemDescriptor(
                ImageItem::class.java.name,
                R.layout.item_image,
                this.items.size + 1,
                1,
                ItemSpec<ImageItem>().apply {
                    creator = ImageViewBinder.INSTANCE
                    binder = ImageViewBindFunction.INSTANCE
                }
            )
            this.items.add(imgDescriptor)
        }

        binding.btnCreate.setClickWithDelay {
            // The PDF follows imgAdapter's current order; entries that are not ImageItem are
            // dropped by the filter.
            val itemList = imgAdapter.getItems()

            val pathList = itemList.filterIsInstance<ImageItem>()
                .map { it.uri }

            // launch is called on the activity itself, so the generator runs as a coroutine in the
            // activity's scope.
            launch(block = Image2PdfGenerator(this@Image2PdfActivity, pathList))
        }

        // The helper is attached only to recyclerView, but a move there also reorders imgAdapter.
        // That keeps the order used by btnCreate in step with the drag.
        DragTouchHelper(object : ItemActionListener {
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                itemAdapter.moveItem(source.adapterPosition, target.adapterPosition)
                imgAdapter.moveItem(source.adapterPosition, target.adapterPosition)
                return true
            }

            // Swipes do nothing here, so swiping never removes an item from either list.
            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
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
