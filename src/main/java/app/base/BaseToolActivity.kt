/*
 * Base screen for a tool. It fits the title bar with a back button, a favourite star and an
 * optional guide button, and records the tool in history when the screen was opened by its route
 * alone. It also shows the stored favourite state on the star. onRightAction tells the guide
 * button and the star apart by view identity, using the guideView saved in createTitleBar.
 * Subclasses choose fullscreen and keep-screen-on through two flags, which applyStatusBar and
 * onCreate read.
 */
package app.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.dialog3.MessageDialog
import app.history.DatabaseHolder
import app.titlebar.TitleBarView
import app.util2.CommonUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.addToHistory
import com.pelnerix.etool.base.data.entity.setFavourite
import kotlinx.coroutines.launch

/**
 * Screen of one tool: a back button and the tool's favourite star in the title bar (and a guide
 * button when the tool has a guide text). Favourites and history are kept under [toolId], the id
 * ToolManager gives the screen's route.
 */
abstract class BaseToolActivity : BaseActivity() {

    /** The tool's id, from ToolManager.getIdByPath(route); -1 when the route is not a listed tool. */
    abstract val toolId: Int

    /** String resource shown from the title bar's guide button; null shows no guide button. */
    open val guideResId: Int? = null

    /** True hides the status bar while the screen shows. */
    open fun isFullscreen(): Boolean = false

    /** True keeps the screen on while the screen shows. */
    open fun keepScreenOn(): Boolean = false

    /**
     * Kept so onRightAction can match the tapped view by identity. It stays null when the tool has
     * no guide.
     */
    private var guideView: View? = null

    override fun createTitleBar(): TitleBarView.TitleBarBuilder? {
        // When the base class gives no title bar, there are no buttons to set up.
        val builder = super.createTitleBar() ?: return null
        builder.leftView.icon = R.drawable.icon_back_white
        builder.rightView.icon = R.drawable.selector_tool_favourite
        builder.rightView.setPadding(0, 0, CommonUtils.dpToPxInt(15), 0)
        if (guideResId != null) {
            // Added before the star, which the title bar appends after this returns.
            val guide = TitleBarView.createCustomLayout(this)
            guide.icon = R.drawable.icon_tool_guide
            builder.rightContainer.addView(guide)
            guideView = guide
        }
        return builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is added once and is not cleared here, so it holds for the life of the window.
        if (keepScreenOn()) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // ToolInfo.open() already records the tool it opens (and passes "func_id"); a tool
        // reached by its route alone (link, shortcut, floating view) is recorded here.
        if (!intent.hasExtra("func_id") && toolId != -1) {
            launch { addToHistory(toolId) }
        }
        // The star shows whether the tool is a favourite; the title bar exists once the
        // subclass has set its content, which happens before this coroutine runs.
        launch {
            // A row for toolId means the tool is a favourite. No row leaves the star unselected.
            val favourite = DatabaseHolder.getDatabase().favouriteDao().getById(toolId)
            titleBar?.builder?.rightView?.isSelected = favourite != null
        }
    }

    override fun onRightAction(index: Int, view: View, layout: LinearLayout) {
        // Other right-side views fail both checks and do nothing.
        if (view === guideView) {
            val guide = guideResId ?: return
            // The dialog uses the screen title and the guide text, and its right button is tinted
            // gray1.
            MessageDialog.Builder(this)
                .setTitle(title.toString())
                .setContent(getString(guide))
                .setLeftText("")
                .setRightText(getString(R.string.tool_guide_known))
                .apply { rightTextColor = CommonUtils.getColor(R.color.gray1, this@BaseToolActivity) }
                .build()
                .show()
        } else if (view === titleBar?.builder?.rightView) {
            // 收藏切换: the new selected state is the one stored.
            view.isSelected = !view.isSelected
            setFavourite(toolId, view.isSelected)
        }
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        // Runs after super so that hiding the status bar overrides the base bar setup.
        if (isFullscreen()) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        }
    }
}
