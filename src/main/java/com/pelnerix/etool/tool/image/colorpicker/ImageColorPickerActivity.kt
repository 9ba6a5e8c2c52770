/*
 * Screen where the user picks an image and reads colors from it through a color-picking image
 * view. Choosing an image is handed to PickedImageHandler, and cursor color changes go to
 * ColorChangeHandler. The arrow buttons call the image view's move methods. The view's pixel
 * listener paints each picked color and its hex text into a swatch. Tapping the swatch copies that
 * color as hex text to the clipboard. colorHex holds the cursor color that the color dialog starts
 * from.
 */
package com.pelnerix.etool.tool.image.colorpicker

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.base.BaseApplication
import app.base.BaseToolActivity
import colorutil.ColorHelper
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.widget.ColorPickImageView
import databinding.ImageColorPickerBinding
import app.dialog3.showColorPicker
import picker.chooseImage
import app.util2.getString as getStringRes
import app.util2.setClickWithDelay as setOnClickWithDelay
import app.util2.setTouchAction
import app.util2.showToast

/**
 * 图片取色器
 */
@HostAndPathAnno(hostAndPath = "tool_image/image_color_picker")
class ImageColorPickerActivity : BaseToolActivity() {

    /**
     * Inflated once on first access with no parent, then reused both by binding and by
     * setContentView.
     */
    private val bindingLazy: ImageColorPickerBinding by lazy {
        ImageColorPickerBinding.bind(
            layoutInflater.inflate(R.layout.activity_image_color_picker, null, false)
        )
    }

    override val toolId: Int = ToolManager.getIdByPath("tool_image/image_color_picker")

    override val guideResId: Int? = R.string.image_color_pick_guide

    /**
     * ARGB hex string that colors the cursor swatch in onCreate and is passed to the color dialog
     * as its starting value. It must stay parseable by Color.parseColor, or onCreate throws.
     */
    @JvmField var colorHex = "#FF0496FF"

    val binding: ImageColorPickerBinding
        get() = bindingLazy

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.image_color_pick))
        binding.positonColor.setOnClickWithDelay(action = {
            runCatching {
                // The hex text is rebuilt from the swatch background rather than its text. Because
                // of runCatching, any failure here, such as a background that is not a
                // ColorDrawable, skips the copy silently.
                val colorAtPt = ColorHelper.colorToHex((binding.positonColor.background as ColorDrawable).color)
                if (colorAtPt.isNotEmpty()) {
                    val clipboard: ClipboardManager =
                        BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(null, colorAtPt)
                    clipboard.setPrimaryClip(clip)
                    showToast(getStringRes(R.string.copy_success))
                }
            }
        })

        binding.btnChooseImage.setOnClickWithDelay(action = {
            chooseImage(this, PickedImageHandler(this))
        })
        binding.cursorColor.setBackgroundColor(Color.parseColor(colorHex))
        binding.cursorColor.setOnClickWithDelay(action = {
            showColorPicker(
                colorHex,
                getString(R.string.cursor_color_title),
                ColorChangeHandler(this)
            )
        })

        // Each move runs on touch-up, so it happens once per press.
        binding.btnLeft.setTouchAction(touchUpAction = {
            binding.imageView.moveLeft()
        })

        binding.btnRight.setTouchAction(touchUpAction = {
            binding.imageView.moveRight()
        })

        binding.btnTop.setTouchAction(touchUpAction = {
            binding.imageView.moveUp()
        })

        binding.btnBottom.setTouchAction(touchUpAction = {
            binding.imageView.moveDown()
        })

        binding.imageView.listener = object : ColorPickImageView.PixelListener {
            override fun onColorPicked(color: Int) {
                // Keeps the swatch background and text in step; the copy handler above reads the
                // background.
                binding.positonColor.setBackgroundColor(color)
                binding.positonColor.text = ColorHelper.colorToHex(color)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
