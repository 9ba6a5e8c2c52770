/*
 * Builds a screen for styling typed text before saving it as an image. Click and text-change
 * listeners each receive this activity and can read and write its public style flags and color
 * strings, which @JvmField exposes as plain fields. applyTextStyle pushes those values onto the
 * edit text, and it runs once in onCreate with the defaults. In a coroutine, creation also looks
 * up this tool's id in the favourites table to set the favourite button's initial state.
 */
package com.pelnerix.etool.tool.image.text2Image

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import app.base.BaseActivity
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import databinding.ActivityText2ImageBinding
import app.history.DatabaseHolder
import app.image.BackgroundColorPickerListener
import app.image.BoldToggleListener
import app.image.HighlightColorPickerListener
import app.image.ItalicToggleListener
import app.image.SaveClickListener
import app.image.StrikeToggleListener
import app.image.TextChangeListener
import app.image.TextColorPickerListener
import app.image.ToolInfoToggleListener
import app.image.UnderlineToggleListener
import kotlinx.coroutines.launch
import app.util2.CommonUtils
import app.util2.ScreenUtilKt.navigationBarHeight

@HostAndPathAnno(hostAndPath = "tool_image/text_to_image")
class Text2ImageActivity : BaseActivity() {

    /**
     * Style flags read by applyTextStyle. The two font flags combine into one of four typefaces,
     * while underline and strikethrough map to paint flags.
     */
    @JvmField var bold: Boolean = false
    @JvmField var italic: Boolean = false
    @JvmField var underline: Boolean = false
    @JvmField var strikethrough: Boolean = false

    /**
     * Lazy, so inflation happens on first access; setContentView in onCreate triggers it before
     * any listener can touch the views.
     */
    val binding by lazy {
        ActivityText2ImageBinding.inflate(layoutInflater)
    }
    /**
     * Looked up by the same path as the class annotation. It serves as the key for the favourites
     * query in onCreate.
     */
    @JvmField val toolId = ToolManager.instance.getIdByPath("tool_image/text_to_image")

    /**
     * Colors are kept as strings and parsed by Color.parseColor in applyTextStyle, e.g.
     * "#FF000000" is opaque black. A string that fails to parse throws IllegalArgumentException
     * there.
     */
    @JvmField var textColor: String = "#FF000000"
    /**
     * Empty means no highlight, because applyTextStyle adds the background span only when this is
     * non-empty.
     */
    @JvmField var highlightColor: String = ""
    @JvmField var backgroundColor: String = "#FFFFFFFF"
    @JvmField var cachedText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.text_to_image))

        binding.etContent.textChangeListener = TextChangeListener(this)
        ViewClickUtils.setClickWithDelay(binding.btnSave, listener = SaveClickListener(this))
        ViewClickUtils.setClickWithDelay(binding.btnBold, listener = BoldToggleListener(this))
        ViewClickUtils.setClickWithDelay(binding.btnItalic, listener = ItalicToggleListener(this))
        ViewClickUtils.setClickWithDelay(
            binding.btnUnderline,
            listener = UnderlineToggleListener(this)
        )
        ViewClickUtils.setClickWithDelay(
            binding.btnDeleteLine,
            listener = StrikeToggleListener(this)
        )
        ViewClickUtils.setClickWithDelay(
            binding.btnTextColor,
            listener = TextColorPickerListener(this)
        )
        ViewClickUtils.setClickWithDelay(
            binding.btnForeground,
            listener = HighlightColorPickerListener(this)
        )
        ViewClickUtils.setClickWithDelay(
            binding.btnBackground,
            listener = BackgroundColorPickerListener(this)
        )
        ViewClickUtils.setClickWithDelay(
            binding.btnFavourite,
            listener = ToolInfoToggleListener(this)
        )
        binding.btnBack.imageTintList =
            ColorStateList.valueOf(CommonUtils.getColor(R.color.`on_surface`, this))
        binding.btnSave.imageTintList =
            ColorStateList.valueOf(CommonUtils.getColor(R.color.`on_surface`, this))

        // With the defaults this gives a normal typeface, no underline or strike, black text on
        // white and no highlight span.
        applyTextStyle()

        // Sizes the bottom spacer to the system navigation bar height so the content ends above
        // it.
        binding.layoutNavBar.layoutParams.height = navigationBarHeight()

        // The button is only ever set to selected here, when a favourites row exists for toolId.
        // If there is no row, it keeps its inflated state.
        launch {
            val dao = DatabaseHolder.getDatabase().favouriteDao()
            val fav = dao.getById(toolId)

            if (fav != null)
                binding.btnFavourite.isSelected = true
        }
        ViewClickUtils.setClickWithDelay(binding.btnBack, listener = { finish() })
    }

    fun applyTextStyle() {
        when {
            // Bold alone uses the shared DEFAULT_BOLD typeface. The other branches pass a null
            // typeface with a style, so the default family is picked in that style.
            bold && !italic -> binding.etContent.typeface = Typeface.DEFAULT_BOLD
            bold && italic -> binding.etContent.setTypeface(null, Typeface.BOLD_ITALIC)
            !bold && italic -> binding.etContent.setTypeface(null, Typeface.ITALIC)
            else -> binding.etContent.setTypeface(null, Typeface.NORMAL)
        }
        // Underline and strikethrough are bits in paintFlags. OR sets a bit and AND with its
        // inverse clears it, leaving all other flags as they were. For example, turning underline
        // off clears only UNDERLINE_TEXT_FLAG, even if strike is on.
        binding.etContent.paintFlags =
            if (underline)
                binding.etContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            else binding.etContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        binding.etContent.paintFlags =
            if (strikethrough)
                binding.etContent.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else binding.etContent.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()


        binding.etContent.setTextColor(Color.parseColor(textColor))
        binding.etContent.setBackgroundColor(Color.parseColor(backgroundColor))

        if (highlightColor.isNotEmpty()) {
            // Rebuilds the text with one span from 0 to its current length.
            // SPAN_EXCLUSIVE_EXCLUSIVE means characters typed later at either end are not
            // highlighted.
            binding.etContent.setText(SpannableStringBuilder(binding.etContent.text).apply {
                this.setSpan(
                    BackgroundColorSpan(Color.parseColor(highlightColor)),
                    0,
                    binding.etContent.text?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        }
    }
}
