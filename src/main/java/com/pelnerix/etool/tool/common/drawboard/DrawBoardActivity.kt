/*
 * Hosts a full-screen drawing screen built around a board view that keeps two stroke lists,
 * strokes and redoStrokes, which the undo, redo and clear buttons move or empty before asking for
 * a redraw. Pen width flows from a seek bar into the board, into a square preview icon, and into
 * this activity's own field. Pen and background colors live here as fields and are passed to a
 * color picker as hex strings, with callback objects given this activity to receive the chosen
 * value. Saving and choosing a background image both go through permission requests. A popShown
 * flag tracks the width popup, which a new stroke or a toolbar scroll hides again.
 */
package com.pelnerix.etool.tool.common.drawboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Path
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.SeekBar
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.setFavourite
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.widget.HorizontalNestedScrollViewExt
import app.base.BaseActivity
import app.base.showLoading
import app.dialog3.ColorPickerDialog
import app.drawboard.SavePermissionDenied
import app.drawboard.SavePermissionGranted
import app.history.DatabaseHolder
import app.observer.ViewUtils
import app.permission.PermissionUtils
import app.picker.PickImageAction
import app.picker.ShowChooseImageFailed
import app.util2.CommonUtils
import app.util2.ViewClickUtils
import app.util2.navigationBarHeight
import colorutil.ColorHelper
import com.pelnerix.etool.databinding.ActivityDrawBoardBinding
import kotlinx.coroutines.launch

@HostAndPathAnno(hostAndPath = "tool_common/draw_board")
class DrawBoardActivity : BaseActivity() {
    /**
     * Set when the width popup is requested so further taps do nothing until a stroke start or a
     * scroll clears it.
     */
    private var popShown = false

    override fun isTitleEnabled(): Boolean {
        return false
    }

    override fun isPhotoEditPage(): Boolean {
        return fullScreen
    }

    /**
     * Uses the same path as the route annotation, and keys both the favourite lookup and the
     * favourite toggle.
     */
    private val toolKey = ToolManager.getIdByPath("tool_common/draw_board")
    private val fullScreen = true

    val binding: ActivityDrawBoardBinding by lazy {
        ActivityDrawBoardBinding.inflate(layoutInflater)
    }

    private var lastBackPressTime = 0L // 记录上次按返回时间

    /**
     * The first press shows a hint and records the time; a second press within 2000 ms closes the
     * screen. Example: a press at 10000 ms shows the hint, and a press at 11500 ms finishes, since
     * 1500 <= 2000. A press at 12500 ms instead shows the hint again and restarts the window.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // 判断是否在 2 秒内按了两次
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            finish()
        } else {
            val tips = CommonUtils.getString(R.string.exit_draw_board_tips)
            CommonUtils.showToast(tips)
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Resolved with this activity as context, replacing the field initializers; only the pen
        // color is pushed to the board here.
        penColor = CommonUtils.getColor(R.color.on_surface, this)
        bgColor = CommonUtils.getColor(R.color.on_primary, this)
        binding.board.penColor = penColor

        setTitle(getString(R.string.draw_board))

        // The board's float width is truncated to Int so the preview starts at the board's own
        // size.
        penWidth = binding.board.penWidth.toInt()
        updatePenSize(penWidth)

        updatePenSize(penWidth)

        // The bottom spacer takes the navigation bar's height.
        binding.layoutBack.layoutParams.height = navigationBarHeight()

        ViewClickUtils.setClickWithDelay(binding.btnBack) {
            finish()
        }

        // The selection is flipped first, so the new state is what gets stored.
        ViewClickUtils.setClickWithDelay(binding.btnFavourite) {
            it.isSelected = !it.isSelected
            this.setFavourite(toolKey, it.isSelected)
        }

        // The loading indicator is shown before the permission result; the denied and granted
        // actions each receive this activity.
        ViewClickUtils.setClickWithDelay(binding.btnSave) {
            showLoading()
            PermissionUtils.requestWithFailureCheck(
                this,
                SavePermissionDenied(this),
                SavePermissionGranted(this)
            )
        }

        // Undo moves the last stroke onto redoStrokes, so redo can restore it; an empty list makes
        // this a no-op.
        ViewClickUtils.setClickWithDelay(binding.btnRollBack) {
            binding.board.apply {
                if (strokes.isNotEmpty()) {
                    val recentlyStroke = strokes.removeLast()
                    redoStrokes.add(recentlyStroke)
                    postInvalidate()
                }
            }
        }

        // Redo mirrors undo. Example: strokes [A,B], two undos give strokes [] and redo [B,A]; one
        // redo gives strokes [A] and redo [B].
        ViewClickUtils.setClickWithDelay(binding.btnReRollBack) {
            binding.board.apply {
                if (redoStrokes.isNotEmpty()) {
                    val recentlyRedoStroke = redoStrokes.last()
                    strokes.add(recentlyRedoStroke)
                    redoStrokes.remove(recentlyRedoStroke)
                    postInvalidate()
                }
            }
        }

        // Both lists are emptied, so a clear cannot be redone. The cached bitmap is wiped with
        // CLEAR mode, which is skipped if bitmapCanvas is null. After initPaint, the activity
        // re-reads the board's width so the preview matches it.
        ViewClickUtils.setClickWithDelay(binding.btnClear) {
            binding.board.apply {
                strokes.clear()
                redoStrokes.clear()
                currentPath = Path()
                bitmapCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                initPaint()
                postInvalidate()
                this@DrawBoardActivity.penWidth = binding.board.penWidth.toInt()
                updatePenSize(this@DrawBoardActivity.penWidth)
            }
        }

        ViewClickUtils.setClickWithDelay(binding.penWidthContainer) {
            // Hiding first and then showing in a post places the popup only after the current
            // layout pass.
            if (!popShown) {
                popShown = true
                ViewUtils.makeInvisible(binding.groupPop)

                // 等布局完成后再显示画笔宽度弹窗
                binding.groupPop.post {
                    ViewUtils.makeVisible(binding.groupPop)
                }
            }
        }

        ViewClickUtils.setClickWithDelay(binding.btnPenColor) {
            // The current pen color is converted to hex to preset the dialog.
            ColorPickerDialog.showColorPicker(
                this,
                ColorHelper.colorToHex(penColor),
                getString(R.string.pen_color_title),
                PenColorCallback(this) as (String) -> Unit
            )
        }

        binding.btnPenColor.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))

        ViewClickUtils.setClickWithDelay(binding.btnBgColor) {
            ColorPickerDialog.showColorPicker(
                this,
                ColorHelper.colorToHex(bgColor),
                getString(R.string.bg_color_title),
                BackgroundColorCallback(this) as (String) -> Unit
            )
        }

        // 设置 Tint 颜色
        binding.btnPenColor.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnEraser.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnClear.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnRollBack.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnReRollBack.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnSave.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnBack.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnBgImage.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))
        binding.btnBgColor.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this))

        ViewClickUtils.setClickWithDelay(binding.btnBgImage) {
            // This goes through the activity's permission member; once granted, PickImageAction
            // hands the chosen Uri to ImagePickedCallback.
            permission.requestWithFailureCheck(
                this,
                ShowChooseImageFailed.INSTANCE,
                PickImageAction(this,ImagePickedCallback(this) as (android.net.Uri) -> Unit)
            )
        }

        ViewClickUtils.setClickWithDelay(binding.btnEraser) {
            // The tint mirrors the mode: primary while the eraser is on, on_surface while the pen
            // is on.
            when(binding.board.penMode){
                DrawBoardView.PenMode.ERASER -> {
                    binding.btnEraser.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.on_surface,this)) // 设置为普通颜色
                    binding.board.penMode = DrawBoardView.PenMode.PEN
                }
                DrawBoardView.PenMode.PEN -> {
                    binding.btnEraser.imageTintList = ColorStateList.valueOf(CommonUtils.getColor(R.color.primary,this)) // 高亮表示开启橡皮擦模式
                    binding.board.penMode = DrawBoardView.PenMode.ERASER
                }
            }
        }

        // The button is only ever set to selected here, when a favourite row exists; a missing row
        // leaves its current state.
        launch {
            val favourite = DatabaseHolder.getDatabase().favouriteDao().getById(toolKey)
            if (favourite != null) {
                binding.btnFavourite.isSelected = true
            }
        }

        binding.board.drawingListener = object : DrawBoardView.DrawingListener {
            // Starting a stroke closes the width popup and resets popShown, so the next tap on the
            // width container opens it again.
            override fun onStrokeStarted() {
                popShown = false
                ViewUtils.makeGone(binding.groupPop)
            }

            override fun onStrokeMoved() {
                // 不做事
            }

            override fun onStrokeEnded() {
                // 不做事
            }
        }

        binding.penSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is clamped to at least 5, so 3 becomes 5 while 12 stays 12. The same value
            // goes to the board as a float, to the preview, and to this field.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                var finalProgress = progress
                if (finalProgress <= 5) {
                    finalProgress = 5
                }
                with(binding.board) {
                    penWidth = finalProgress.toFloat()
                    updatePenSize(finalProgress)
                    this@DrawBoardActivity.penWidth = finalProgress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.scrollView.setOnScrollListener(object : HorizontalNestedScrollViewExt.ScrollListener {
            override fun onScrolled(
                nestedScrollView: HorizontalNestedScrollViewExt,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Scrolling the toolbar closes the popup, as starting a stroke does.
                popShown = false
                ViewUtils.makeGone(binding.groupPop)
            }
        })
    }

    /**
     * Pixels; the 10 dp default is replaced in onCreate by the board's width.
     */
    private var penWidth: Int = CommonUtils.dpToPxInt(10)

    @JvmField var penColor: Int = CommonUtils.getColor(R.color.on_surface)

    @JvmField var bgColor: Int = CommonUtils.getColor(R.color.on_primary)

    // 按画笔宽度调整预览图标的大小
    fun updatePenSize(width: Int) {
        val layoutParams = binding.ivPenWidth.layoutParams
        layoutParams.width = width
        layoutParams.height = width
        binding.ivPenWidth.requestLayout()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
