/*
 * Shows an editor for an ID photo whose source URI and size spec arrive as intent extras, and
 * finishes at once if the URI is missing. processImage decodes and scales the image, writes it to
 * a temp file, uploads it under an MD5-derived name and then starts a network request with the
 * stored path. showBitmap puts processed bitmaps into ivImage. The colour list sets
 * backgroundColor, and saving paints resultBitmap over that colour, optionally scaling the result
 * before writing a JPEG to the album.
 */
package com.pelnerix.etool.office.photo

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle

import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.crop.CropImageActivity
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix
import com.pelnerix.etool.databinding.ActivityIdPhotoEditBinding

import app.base.BaseActivity
import idphoto.ColorItem
import idphoto.ColorListInitializer
import idphoto.CustomColorItem
import idphoto.ProgressBarListener
import app.common.launchMain
import app.list.InfoFooter
import app.logging.ETool
import app.observer.RoundOutlineProvider
import app.observer.makeGone
import app.observer.makeInvisible
import app.observer.makeVisible
import app.observer.performHaptic
import app.recycler.init
import app.uploader.uploadFile
import app.util2.CommonUtils
import app.util2.FileUtils
import app.util2.FloatPairNoOp
import app.util2.MediaSaver
import app.util2.TouchCallbackListener
import app.util2.ViewClickUtils
import app.util2.decodeScaled
import app.util2.showToast
import app.net.retrofit.CallbackBuilder
import app.net.retrofit.launchCoroutine
import com.pelnerix.etool.base.data.api.HttpResult
import com.pelnerix.etool.base.data.entity.ImageResponse
import kotlinx.coroutines.CoroutineScope
import app.util2.toTempFile
import datasource.BaseDataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HostAndPathAnno(hostAndPath = "tool_office/id_photo_edit")
class IdPhotoEditActivity : BaseActivity() {

    /**
     * Colour painted beneath resultBitmap when saving, so transparent areas of the processed photo
     * take it; it starts as white.
     */
    @JvmField var backgroundColor = Color.WHITE
    val binding: ActivityIdPhotoEditBinding by lazy {
        ActivityIdPhotoEditBinding.inflate(
            layoutInflater
        )
    }
    lateinit var imageUri: Uri

    @JvmField var sizeSpec: CropImageActivity.AspectRatio? = null

    @JvmField var cachedBitmap: Bitmap? = null
    /**
     * Must be non-null for saving to work; while it is null the save button only shows the
     * save_failed toast.
     */
    @JvmField var resultBitmap: Bitmap? = null
    @JvmField var selectedIndex = 0
    /**
     * Set to the upload path in processImage's success callback before the follow-up request is
     * launched.
     */
    @JvmField var savedFilePath = ""
    @JvmField var statusText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra becomes an empty Uri instead of null, so the emptiness check below can
        // finish the activity.
        imageUri = intent.getStringExtra(KEY_URI)?.toUri() ?: "".toUri()
        // A missing extra or one of another type yields null; tvSize then shows an empty string
        // and saving is refused.
        sizeSpec = intent.getSerializableExtra(KEY_SIZE) as? CropImageActivity.AspectRatio
        // 状态栏高度
        binding.statusBar.layoutParams.height = try {
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimension doesn't exist, which leaves the status
            // bar spacer at zero height.
            if (identifier > 0) {
                val originHeight = Resources.getSystem().getDimensionPixelSize(identifier)
                var height = Resources.getSystem().getDimensionPixelSize(identifier)
                if (height < originHeight) {
                    val density = Resources.getSystem().displayMetrics.density
                    val px = originHeight * Resources.getSystem().displayMetrics.density / density
                    height = (if (px >= 0f) px + 0.5f else px - 0.5f).toInt()
                }
                height
            } else {
                0
            }
        } catch (e: Resources.NotFoundException) {
            ETool.logError(e)
            0
        }
        title = getString(R.string.id_photo)
        binding.tvSize.text = sizeSpec?.description ?: ""
        // Returns before any listener is set or processImage runs, so no work starts for an empty
        // URI.
        if (imageUri.toString().isEmpty()) {
            CommonUtils.getString(R.string.choose_image_failed, null, 2).showToast()
            finish()
            return
        }

        // 返回
        ViewClickUtils.setClickWithDelay(binding.btnBack, 0L, {
            finish()
        }, 1)

        // 保存到相册
        ViewClickUtils.setClickWithDelay(binding.btnSave, 0L, {
            // Copied into locals so the null check smart-casts both values for the rest of the
            // lambda.
            val size = sizeSpec
            val bg = resultBitmap
            if (bg == null || size == null) {
                CommonUtils.getString(R.string.save_failed, null, 2).showToast()
                return@setClickWithDelay Unit
            }
            val rect = Rect(
                0,
                0,
                bg.width,
                bg.height
            )

            // Output canvas matches the result's size, so the source and destination rects are
            // equal and nothing is stretched.
            val saveBitmap = createBitmap(rect.width(), rect.height())
            val canvas = Canvas(saveBitmap)
            // Filled first because JPEG has no alpha; without it transparent pixels would not show
            // the chosen colour.
            canvas.drawColor(backgroundColor)

            val copy = bg.copy(Bitmap.Config.ARGB_8888, false)
            canvas.drawBitmap(copy, rect, rect, null)
            // A -1 in either dimension means keep the native size; otherwise the image is resized
            // exactly, e.g. 600x800 with a 300x400 spec is halved.
            if (size.width == -1 || size.height == -1) {
                MediaSaver.Instance.saveBitmap(saveBitmap, Bitmap.CompressFormat.JPEG)
            } else {
                val out = saveBitmap.scale(size.width, size.height)
                MediaSaver.Instance.saveBitmap(out, Bitmap.CompressFormat.JPEG)
                // The scaled copy and, below, the composed bitmap are recycled once saved, so
                // neither may be used after this handler.
                out.recycle()
            }
            CommonUtils.getString(R.string.save_to_album, null, 2).showToast()
            saveBitmap.recycle()
        }, 1)
        // 前后对比
        binding.btnCompare.setOnTouchListener(
            TouchCallbackListener(
                {
                    it.performHaptic()
                    binding.ivBg.makeGone()
                    binding.btnCompare.setTextColor(CommonUtils.getColor(R.color.white, null, 2))
                    binding.ivOriginImage.makeVisible()
                    // Invisible rather than gone, so ivImage keeps its layout space and the view
                    // doesn't jump during comparison.
                    binding.ivImage.makeInvisible()
                },
                binding.btnCompare,
                FloatPairNoOp.INSTANCE,
                {
                    binding.btnCompare.setTextColor(CommonUtils.getColor(R.color.gray1, null, 2))
                    binding.ivBg.makeVisible()
                    binding.ivOriginImage.makeInvisible()
                    binding.ivImage.makeVisible()
                },
                true
            )
        )

        // 裁剪
        ViewClickUtils.setClickWithDelay(binding.btnCrop, 0L, {
            launch(block = PhotoCropCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }, 1)

        // 颜色选择器
        binding.colorList.init(
            colorAdapter,
            LinearLayoutManagerFix(this).apply {
                orientation = RecyclerView.HORIZONTAL
            },
            ColorListInitializer(this)
        )

        binding.colorList.apply {
            outlineProvider = RoundOutlineProvider(CommonUtils.dpToPx(20f))
            clipToOutline = true
        }


        // Two custom entries with 0 and 1 come first, then twelve preset colours, then a footer as
        // the last list item.
        colorAdapter.add(CustomColorItem(0))
        colorAdapter.add(CustomColorItem(1))

        colorAdapter.add(ColorItem(Color.WHITE))
        colorAdapter.add(ColorItem("#F60001".toColorInt()))
        colorAdapter.add(ColorItem("#B74739".toColorInt()))
        colorAdapter.add(ColorItem("#147BE4".toColorInt()))
        colorAdapter.add(ColorItem("#808396".toColorInt()))
        colorAdapter.add(ColorItem("#1F507B".toColorInt()))
        colorAdapter.add(ColorItem("#FFDCDA".toColorInt()))
        colorAdapter.add(ColorItem("#FEF8C8".toColorInt()))
        colorAdapter.add(ColorItem("#D1F1DC".toColorInt()))
        colorAdapter.add(ColorItem("#C1E8E7".toColorInt()))
        colorAdapter.add(ColorItem("#D1DDF5".toColorInt()))
        colorAdapter.add(ColorItem("#E6D7F4".toColorInt()))
        colorAdapter.add(InfoFooter())

        processImage(imageUri)
    }

    override fun isTitleEnabled(): Boolean = false

    /**
     * Lazy, so it is first created when onCreate passes it to colorList.init.
     */
    val colorAdapter by lazy {
        BaseDataSource()
    }

    /**
     * Saving stays disabled from the start of this call. Failures reported through fail run
     * PhotoProcessFailedCoroutine on the main thread. An uncaught exception in the coroutine
     * instead logs, shows a toast, hides the loading dialog and finishes the activity.
     */
    fun processImage(imageUri: Uri) {
        val activity = this
        val fail: (Throwable) -> Unit = { t ->
            launch(Dispatchers.Main, block = PhotoProcessFailedCoroutine(activity, t, null) as suspend CoroutineScope.() -> Unit)
        }
        binding.btnSave.isEnabled = false
        launch(CoroutineExceptionHandler { _, r ->
            launch(Dispatchers.Main) {
                ETool.logError(r)
                CommonUtils.getString(R.string.id_photo_process_failed, null, 2).showToast()
                activity.dismissLoading()
                finish()
            }
        }) {
            // Size label and photo container stay hidden while the loading dialog is up.
            binding.tvSize.makeGone()
            binding.container.makeGone()
            BaseActivity.showLoading(activity, false, false, getString(R.string.photo_processing), false, {
                // Cancelling the loading dialog finishes the whole activity.
                finish()
            }, 1 or 2 or 8, null)
            // decodeScaled or toTempFile can give null; that path, or a temp file not on disk,
            // ends in fail.
            val bitmap = decodeScaled(imageUri)
            val file = bitmap?.toTempFile()

            if (file != null && FileUtils.pathExists(file.absolutePath)) {
                val md5 = FileUtils.computeMd5(file)
                // Built from the file's MD5, so identical image bytes always map to the same
                // remote name.
                val filePath = "one-day/${md5}.jpg"

                fun success(path: String) {
                    activity.savedFilePath = path
                    this@launch.launchMain {
                        // Runs on the main thread. PhotoEditRequestBuilder gets the shared fail
                        // handler, the activity and this coroutine to configure the callback for
                        // the HttpResult request.
                        launchCoroutine(CallbackBuilder<HttpResult<ImageResponse>>().also(PhotoEditRequestBuilder(fail, activity, this@launch)::invoke))
                    }
                }
                uploadFile(file, activity, filePath, fail) { path ->
                    success(path)
                }
            } else {
                fail(IllegalStateException("压缩失败"))
            }
        }
    }

    /**
     * Every finish, including the early one for an empty URI, uses the bottom_out exit animation
     * with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out)
    }

    companion object {
        /**
         * Intent extra keys read in onCreate: a URI string and a CropImageActivity.AspectRatio.
         */
        const val KEY_URI = "key_uri"
        const val KEY_SIZE = "key_size"

        @JvmStatic
        fun showBitmap(editor: IdPhotoEditActivity, bitmap: Bitmap?) {
            // The view's tag holds the last bitmap shown; sameAs compares pixels, so an identical
            // bitmap skips the reload, while null always gets loaded.
            if (bitmap == null || !bitmap.sameAs(editor.binding.ivImage.tag as? Bitmap)) {
                editor.binding.ivImage.tag = bitmap
                editor.binding.ivImage.load(bitmap) {
                    listener(ProgressBarListener(editor))
                }
            }
        }
    }
}
