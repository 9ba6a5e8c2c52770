/*
 * Hosts an image cropper built on uCrop's crop view: it takes a source image URI from the
 * launching intent, lets the user zoom, rotate and pick a crop frame ratio, and returns the saved
 * JPEG's URI as the activity result. onCreate styles the title bar, loads the image, and wires
 * three bottom panels (scale, aspect ratio, rotate) whose wheels and buttons drive the crop view.
 * It also fills a horizontal list of preset ratios. The selected row index and the image's own
 * width-to-height ratio sit in fields shared by the list binder and the confirm handler. The
 * confirm action crops and saves, then finishes with either the result extras or the error.
 */
package com.pelnerix.etool.base.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView

import app.base.BaseActivity
import databinding.ActivityCropImageBinding
import databinding.ItemAspectRatioBinding
import datasource.BaseDataSource
import list.entity.EntityBase
import kotlinx.coroutines.launch
import app.pages.ItemDescriptor
import app.recycler.init
import app.spec.ItemSpec
import app.storage.LocalStorage
import app.titlebar.TitleBarView
import app.util2.decodeScaled
import util.dpToPxInt
import util.getColor
import util.getDrawable
import util.getString
import util.reScaleTextSize
import util.resolveColor
import util.setClickAndLongClick
import util.setClickWithDelay
import app.util2.showToast
import app.observer.fadeIn
import app.observer.makeGone
import app.observer.makeVisible

import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

@HostAndPathAnno(hostAndPath = "base/image_crop")
class CropImageActivity : BaseActivity() {

    /**
     * Inflated without a parent on first access, which is the setContentView call in onCreate;
     * every later view lookup reuses this one hierarchy.
     */
    private val binding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_crop_image, null, false)
        return@lazy ActivityCropImageBinding.bind(rootView)
    }

    /**
     * Position in ratioAdapter of the highlighted preset. It starts at 0, the first row added
     * (ratio -1, the image's own shape). The row binder reads it to pick the highlight, and
     * onRightAction reads it to return the chosen preset.
     */
    private var selectedRatioIndex = 0

    /**
     * Backs the horizontal preset list; the positions compared with selectedRatioIndex follow the
     * order of the add calls in onCreate.
     */
    private val ratioAdapter = BaseDataSource()

    /**
     * Width divided by height of the decoded source image, set asynchronously in onCreate. Until
     * that finishes it stays 1, so picking the -1 row earlier gives a square frame. Example: a
     * 3000 x 4000 image gives 0.75.
     */
    private var targetAspectRatio = 1f

    /**
     * Base title bar style: primary colour background, 15dp padding, a 10dp shadow strip tinted
     * with primary_30 and white title text; onCreate later overrides the background to black.
     */
    override fun createTitleBar(): TitleBarView.TitleBarBuilder {
        return TitleBarView.TitleBarBuilder(this).apply {
            setBackgroundColor2(R.color.primary.getColor())
            setPadding(15.dpToPxInt())
            shadowView.layoutParams.height = 10.dpToPxInt()
            shadowView.setBackgroundColor(R.color.primary_30.getColor())
            titleTextView.setTextColor(R.color.white.getColor())
        }
    }


    /**
     * The left button, given the cancel icon in onCreate, leaves without setting a result.
     */
    override fun onLeftAction(position: Int, view: View, titleBar: LinearLayout) {
        finish()
    }


    /**
     * Confirm: shows a loading overlay, then asks the crop view to crop the framed area and save
     * it as JPEG at quality 100 to the output URI passed to setImageUri. Both callbacks dismiss
     * the overlay before finishing, so it does not outlive the screen.
     */
    override fun onRightAction(position: Int, view: View, titleBar: LinearLayout) {
        BaseActivity.showLoading(this, false, false, null, false, null, 1 or 2 or 4 or 8 or 16, null)
        binding.run {
            ucrop.cropImageView.run {
                cropAndSaveImage(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    object : BitmapCropCallback {
                        override fun onBitmapCropped(
                            resultUri: Uri,
                            imageWidth: Int,
                            imageHeight: Int
                        ) {
                            // On success the result carries the saved file's URI, its pixel size
                            // and, under key_size, the AspectRatio object at selectedRatioIndex.
                            launch {
                                dismissLoading()
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent()
                                        .putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0.75f)
                                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                                        .putExtra("key_size", ratioAdapter.getItem(selectedRatioIndex) as AspectRatio)
                                )
                                finish()
                            }
                        }

                        // A crop error comes back as UCrop.RESULT_ERROR with the Throwable under
                        // UCrop.EXTRA_ERROR, so callers must check the result code before reading
                        // an output URI.
                        override fun onCropFailure(t: Throwable) {
                            launch {
                                dismissLoading()
                                setResult(
                                    UCrop.RESULT_ERROR,
                                    Intent().putExtra(UCrop.EXTRA_ERROR, t)
                                )
                                finish()
                            }
                        }
                    }
                )
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Overrides the base bar for this screen: black background, confirm icon on the right with
        // a right margin of the bleed_line dimension, cancel icon on the left.
        updateTitleBar(fun TitleBarView.TitleBarBuilder.() {
            setBackgroundColor2(Color.BLACK)
            titleTextView.setText(R.string.crop_image)
            rightView.setIcon(R.drawable.icon_ok)
            val rightMargin = this@CropImageActivity.resources.getDimension(R.dimen.bleed_line).roundToInt()
            rightView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, rightMargin, 0)
            }
            leftView.setIcon(R.drawable.icon_cancel)
        })
        // The source arrives as a string under key_uri. If it is absent, the screen shows a
        // failure toast and finishes, and return skips all the wiring below.
        val uri = intent.getStringExtra("key_uri")?.toUri() ?: run {
            R.string.crop_image_failed.getString()
                .showToast()
            finish()
            return
        }
        //read image size
        launch {
            // Decodes a scaled copy only to read its proportions; a null decode leaves the ratio
            // at 1 and the crop view's target ratio unchanged.
            uri.decodeScaled()?.let {
                targetAspectRatio = it.width.toFloat() / it.height
                binding.ucrop.cropImageView.targetAspectRatio = targetAspectRatio
            }
        }

        // Each opening gets a new timestamp-based file, which cropAndSaveImage later writes and
        // reports back as resultUri.
        val outputUri = File(LocalStorage.newTimestampPath()).toUri()
        binding.ucrop.run {
            cropImageView.run {
                val maxSize = cropImageView.maxBitmapSize
                // Loads the source and records where the crop will be saved; load errors arrive in
                // onLoadFailure below.
                setImageUri(uri, outputUri)
            }
        }
        // Entry transition; the matching exit transition is set in finish.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        binding.run {
            // Each tab button only switches which bottom panel is shown and which tab is
            // highlighted.
            tabScale.setClickWithDelay {
                selectTab(0)
            }
            tabAspectRatio.setClickWithDelay {
                selectTab(1)
            }
            tabRotate.setClickWithDelay {
                selectTab(2)
            }
            ucrop.run {
                // Sets the largest zoom to ten times the crop view's minimum scale, which bounds
                // the range the scale wheel below works in.
                cropImageView.setMaxScaleMultiplier(10f)

                // The ratio panel is the one shown first, alongside the preset list filled below.
                selectTab(1)
                layoutScale.scaleScrollWheel.setScrollingListener(
                    object : HorizontalProgressWheelView.ScrollingListener {
                        // Maps wheel travel to a scale step proportional to the zoom range. With
                        // minScale 1 and maxScale 10, each unit of delta changes the scale by 9 /
                        // 1500 = 0.006, so a delta of 50 adds 0.3.
                        override fun onScroll(delta: Float, totalDistance: Float) {
                            cropImageView.run {
                                val previousCurrentScale = cropImageView.currentScale
                                val desiredCurrentScaled =
                                    (maxScale - minScale) / 1500 * delta + previousCurrentScale
                                if (delta > 0) {
                                    cropImageView.zoomInImage(desiredCurrentScaled)
                                } else {
                                    // zoomOutImage does the minScale check and scales about
                                    // the crop rect centre.
                                    cropImageView.zoomOutImage(desiredCurrentScaled)
                                }
                            }
                        }

                        // When the drag ends, the image is animated back so it covers the crop
                        // frame again.
                        override fun onScrollEnd() {
                            cropImageView.setImageToWrapCropBounds(true)
                        }

                        // Stops any running wrap animation so it does not fight the new drag.
                        override fun onScrollStart() {
                            cropImageView.cancelAllAnimations()
                        }
                    })
                // Rotating by the negative of the current angle brings it back to 0 degrees;
                // wrapping afterwards refits the image to the frame.
                layoutRotate.wrapperResetRotate.setClickWithDelay {
                    cropImageView.postRotate(-cropImageView.currentAngle)
                    cropImageView.setImageToWrapCropBounds(true)
                }

                // Each tap adds 90 degrees on top of any fine rotation already applied, then
                // refits the image.
                layoutRotate.wrapperRotateByAngle.setClickWithDelay {
                    cropImageView.postRotate(90f)
                    cropImageView.setImageToWrapCropBounds(true)
                }

                layoutRotate.rotateScrollWheel.setScrollingListener(object : HorizontalProgressWheelView.ScrollingListener {
                    override fun onScroll(delta: Float, totalDistance: Float) {
                        // Fine rotation: wheel travel is divided by 42, so a delta of 84 rotates
                        // by 2 degrees.
                        cropImageView.postRotate(delta / 42)
                    }

                    override fun onScrollEnd() {
                        cropImageView.setImageToWrapCropBounds(true)
                    }

                    override fun onScrollStart() {
                        cropImageView.cancelAllAnimations()
                    }
                })
                cropImageView.setTransformImageListener(object : TransformImageView.TransformImageListener {
                    // A source that cannot be loaded closes the screen with a toast, without
                    // setting a result.
                    override fun onLoadFailure(e: Exception) {
                        R.string.crop_image_failed.getString().showToast()
                        finish()
                    }

                    // Shows the scale as a truncated whole percentage: 1.257 becomes 125%.
                    override fun onScale(currentScale: Float) {
                        layoutScale.textViewScale.text =
                            String.format(Locale.getDefault(), "%d%%", (currentScale * 100).toInt())
                    }

                    // Shows one decimal place, so 12.34 appears as 12.3°.
                    override fun onRotate(currentAngle: Float) {
                        layoutRotate.run {
                            textViewRotate.text =
                                String.format(Locale.getDefault(), "%.1f°", currentAngle)
                        }
                    }

                    // The crop view fades in, with a duration argument of 500, only once the
                    // bitmap is ready.
                    override fun onLoadComplete() {
                        cropImageView.fadeIn(500)
                    }

                })


                layoutAspectRatio.run {

                    aspectRatioList.run {
                        // Horizontal layout manager for the preset list.
                        val layoutManager = LinearLayoutManagerFix(this@CropImageActivity)
                        layoutManager.orientation = RecyclerView.HORIZONTAL
                        init(ratioAdapter, layoutManager) {
                            // Registers one row type for AspectRatio items, inflated from
                            // item_aspect_ratio and bound through ItemAspectRatioBinding.
                            items.add(ItemDescriptor(AspectRatio::class.java.name, R.layout.item_aspect_ratio, items.size + 1, 1, ItemSpec<AspectRatio>().apply {
                                creator = { ItemAspectRatioBinding.bind(it) }
                                // Rebinds each row from scratch. It scales the text by 0.8 and
                                // shows the title. It picks the border and text colour by
                                // comparing position with selectedRatioIndex, so only the row at
                                // that index is highlighted after each notifyChanged.
                                binder = { position: Int, item: AspectRatio, hierarchy: ItemAspectRatioBinding ->
                                    val view = hierarchy.root
                                            view.reScaleTextSize(0.8f)
                                            // The layout has no data binding, so the row's text is
                                            // set here.
                                            hierarchy.tvAspectRatioDesc.text = item.title
                                            val isSelected = selectedRatioIndex == position
                                            if(isSelected){
                                                hierarchy.run {
                                                    layoutBorder.background =
                                                        R.drawable.item_aspect_ratio_bg.getDrawable()
                                                    tvAspectRatioDesc.setTextColor(R.color.primary.getColor())
                                                }
                                            }else{
                                                hierarchy.run {
                                                    layoutBorder.background =
                                                        R.drawable.item_aspect_ratio_bg_unchecked.getDrawable()
                                                    tvAspectRatioDesc.setTextColor(R.color.black.getColor())
                                                }
                                            }
                                            view.setClickAndLongClick(
                                                onClick = {
                                                    cropImageView.apply {
                                                        // Ratio -1 stands for the image's own proportions,
                                                        // so it is replaced by targetAspectRatio; any other
                                                        // preset is applied as is. The image is then
                                                        // refitted to the new frame, the index updated and
                                                        // the whole list rebound to move the highlight.
                                                        setTargetAspectRatio(
                                                            when (item.ratio) {
                                                                -1f -> targetAspectRatio
                                                                else -> item.ratio
                                                            }
                                                        )
                                                        setImageToWrapCropBounds()
                                                    }
                                                    selectedRatioIndex = position
                                                    ratioAdapter.notifyChanged()
                                                }
                                            )
                                }
                            }))
                        }
                        // Presets in display order. Each ratio is the width over the height of its
                        // labelled size, e.g. 25 / 35 = 0.71428573. Width and height hold matching
                        // pixel sizes, here 295 / 413 ≈ 0.714. The first entry, ratio -1, is the
                        // image's own shape and is the row selected at start.
                        ratioAdapter.run {
                            add(AspectRatio(-1f, "原始", "原始", -1, -1))
                            add(AspectRatio(0.6875f, "小1寸", "小1寸 22cm x 32cm", 260, 378))
                            add(AspectRatio(0.71428573f, "1寸", "1寸 25cm x 35cm", 295, 413))
                            add(AspectRatio(0.6875f, "大1寸", "大1寸 33cm x 48cm", 390, 567))
                            add(AspectRatio(0.7777778f, "小2寸", "小2寸 35cm x 45cm", 413, 531))
                            add(AspectRatio(0.71428573f, "2寸", "2寸 35cm x 49cm", 413, 579))
                            add(AspectRatio(0.6547619f, "三寸", "三寸 55cm x 84cm", 650, 992))
                            add(AspectRatio(0.7007874f, "5寸", "5寸 89cm x 127cm", 1050, 1500))
                            add(
                                AspectRatio(
                                    0.6666667f,
                                    "结婚照",
                                    "结婚照 40cm x 60cm",
                                    472,
                                    708
                                )
                            )
                            add(AspectRatio(0.6875f, "驾照", "驾照 44cm x 64cm", 520, 760))
                            add(AspectRatio(0.6875f, "护照", "护照 33cm x 48cm", 390, 567))
                            add(AspectRatio(0.6875f, "考研", "考研 33cm x 48cm", 390, 567))
                            // Plain ratios from here on, with -1 for both pixel sizes since no
                            // fixed output size applies.
                            add(AspectRatio(1f, "1:1", "1:1", -1, -1))
                            add(AspectRatio(0.75f, "3:4", "3:4", -1, -1))
                            add(AspectRatio(1.3333334f, "4:3", "4:3", -1, -1))
                            add(AspectRatio(0.5625f, "9:16", "9:16", -1, -1))
                            add(AspectRatio(1.7777778f, "16:9", "16:9", -1, -1))
                        }
                    }
                }

            }

        }
    }


    /**
     * Highlights one of the three tabs and shows only its panel; any index outside 0 to 2 leaves
     * all views as they are.
     */
    private fun selectTab(index: Int) {
        binding.run {
            when (index) {
                //缩放
                0 -> {
                    ivScale.isSelected = true
                    tvScale.setTextColor(R.color.primary.resolveColor(this@CropImageActivity))
                    ivAspectRatio.isSelected = false
                    tvAspectRatio.setTextColor(R.color.gray1.resolveColor(this@CropImageActivity))
                    ivRotate.isSelected = false
                    tvRotate.setTextColor(R.color.gray1.resolveColor(this@CropImageActivity))
                    layoutScale.root.makeVisible()
                    layoutAspectRatio.root.makeGone()
                    layoutRotate.root.makeGone()
                }
                //比例
                1 -> {
                    ivScale.isSelected = false
                    tvScale.setTextColor(R.color.gray1.resolveColor(this@CropImageActivity))
                    ivAspectRatio.isSelected = true
                    tvAspectRatio.setTextColor(R.color.primary.resolveColor(this@CropImageActivity))
                    ivRotate.isSelected = false
                    tvRotate.setTextColor(R.color.gray1.resolveColor(this@CropImageActivity))
                    layoutScale.root.makeGone()
                    layoutAspectRatio.root.makeVisible()
                    layoutRotate.root.makeGone()
                }
                //旋转
                2 -> {
                    ivScale.isSelected = false
                    tvScale.setTextColor(R.color.gray1.resolveColor(this@CropImageActivity))
                    ivAspectRatio.isSelected = false
                    tvAspectRatio.setTextColor(R.color.gray1.resolveColor(this@CropImageActivity))
                    ivRotate.isSelected = true
                    tvRotate.setTextColor(R.color.primary.resolveColor(this@CropImageActivity))
                    layoutScale.root.makeGone()
                    layoutAspectRatio.root.makeGone()
                    layoutRotate.root.makeVisible()
                }
            }
        }
    }


    /**
     * Every exit, including the early ones in onCreate and in the crop and load callbacks, goes
     * through here, so each one gets the bottom_out exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out);
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * One preset row: ratio is width over height, or -1 for the source image's own proportions;
     * title is shown in the list; width and height are pixel sizes, or -1 when none applies. The
     * selected instance is returned to the caller under key_size.
     */
    class AspectRatio(
        val ratio: Float,
        val title: String,
        val description: String,
        val width: Int,
        val height: Int
    ) : EntityBase() {

    }


}
