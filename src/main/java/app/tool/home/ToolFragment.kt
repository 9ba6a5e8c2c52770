/*
 * Hosts the home tools screen, with a list of tool groups, a horizontal strip of recent tools, a
 * search button that opens a dialog, and a per-tool popup for shortcuts and favourites. initView
 * wires both RecyclerViews to adapters owned by the fragment-scoped ToolsViewModel. It reloads
 * history whenever the activity-scoped MainViewModel reports a change in history state or
 * visibility. showFunctionPopup builds a popup for one tool, reads its favourite and
 * pinned-shortcut state, and keeps it in popupWindow so that the next popup or any list scroll
 * dismisses it. A guide bubble appears only while AppSettings guideHomeTool is set, and scrolling
 * clears that flag.
 */
package app.tool.home

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.history.DatabaseHolder
import app.layout.ToolBinding
import app.logging.ETool
import app.pages.ItemDescriptor
import app.recycler.init
import app.spec.ItemSpec
import app.recycler.item.SimpleItemSpec
import app.storage.AppSettings
import app.support.spacing
import app.ui.ObserverAdapter
import util.dpToPxInt
import app.util2.pxToDp
import app.util2.setClickWithDelay as setOnClickWithDelay
import app.observer.awaitPost
import app.observer.makeGone
import app.observer.makeVisible
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.ToolHistoryDeleteText
import com.pelnerix.etool.base.data.entity.ToolHistoryText
import com.pelnerix.etool.base.data.entity.ToolInfo
import com.pelnerix.etool.base.data.entity.ToolList
import com.pelnerix.etool.base.manager.ActivityTracker
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix

class ToolFragment : BaseFragment() {
    lateinit var binding: ToolBinding
    /**
     * Holds the popup last shown by showFunctionPopup; it is dismissed before a new one opens and
     * on every scroll state change of the main list.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Dimmed to 0.2 alpha while the main list scrolls and set back to full alpha when scrolling
     * stops; nothing in this class assigns it.
     */
    var anchorView: View? = null
    val toolViewModel: ToolsViewModel by viewModels()
    /**
     * Search visibility, history and shake signals come from the activity-scoped model shared with
     * other screens, while tool lists and adapters stay per fragment.
     */
    private val historyViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        // Status bar height in pixels, read from the platform dimen; it falls back to 0 when the
        // resource is absent or the lookup throws, so the search icon still gets its fixed extra
        // margin.
        val statusBarHeight = try {
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val oldHeight= Resources.getSystem().getDimensionPixelSize(resourceId)
                val newHeight= Resources.getSystem().getDimensionPixelSize(resourceId)
                if (newHeight < oldHeight) {
                    val oldDensity = Resources.getSystem().displayMetrics.density
                    val scaled = Resources.getSystem().displayMetrics.density * oldHeight / oldDensity
                    (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                } else newHeight
            } else 0
        } catch (e: Resources.NotFoundException) {
            ETool.logError(e)
            0
        }
        (binding.ivSearch.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            statusBarHeight + 10.pxToDp()

        binding.ivSearch.setOnClickWithDelay {
            historyViewModel.searchVisible.setValue(true)
            // Clears any previous query so the dialog opens with the unfiltered list in
            // filterAdapter.
            toolViewModel.filterTools("")
            SearchDialog(requireContext(), toolViewModel.filterAdapter, toolViewModel::filterTools).apply {
                setOnDismissListener {
                    historyViewModel.searchVisible.setValue(false)
                    // Restored on dismiss; while the dialog shows, the icon is INVISIBLE rather
                    // than GONE, so it keeps its space and the header layout does not shift.
                    this@ToolFragment.binding.ivSearch.visibility = View.VISIBLE
                }
                setOnShowListener {
                    this@ToolFragment.binding.ivSearch.visibility = View.INVISIBLE
                }
                show()
            }
        }

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.init(
            toolViewModel.listAdapter,
            LinearLayoutManagerFix(requireContext())
        ) {
            // 注册子项
            val groupSpec = ItemSpec<ToolList>()
            groupSpec.creator = ToolGroupViewBinder.INSTANCE
            groupSpec.binder = ToolGroupDelegate(NoopListAction.INSTANCE, toolViewModel, ItemClickHandler(this@ToolFragment))
            groupSpec.payloadHandler = ExpandArrowPayloadHandler.INSTANCE
            items.add(ItemDescriptor(ToolList::class.java.name, R.layout.item_function_card, items.size + 1, 1, groupSpec))
            spacing(120.dpToPxInt())
        }
        binding.historyList.init(
            toolViewModel.historyAdapter,
            LinearLayoutManagerFix(requireContext()).apply { orientation = RecyclerView.HORIZONTAL }) {
            // The history strip registers three row types: single tools, a text row, and the clear
            // row, whose binder receives this fragment.
            val historySpec = ItemSpec<ToolInfo>()
            historySpec.creator = ViewHolderFactory.INSTANCE
            historySpec.binder = ToolItemBinder2(toolViewModel)
            items.add(ItemDescriptor(ToolInfo::class.java.name, R.layout.item_function_history, items.size + 1, 1, historySpec))
            items.add(ItemDescriptor(ToolHistoryText::class.java.name, R.layout.item_function_history_text,
                items.size + 1, 0, SimpleItemSpec<ToolHistoryText>()))
            val clearSpec = SimpleItemSpec<ToolHistoryDeleteText>()
            clearSpec.binder = HistoryDeleteBinder(this@ToolFragment)
            items.add(ItemDescriptor(ToolHistoryDeleteText::class.java.name, R.layout.item_function_history_clear,
                items.size + 1, 0, clearSpec))
        }
        binding.historyList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect,
                                        view: View,
                                        parent: RecyclerView,
                                        state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 获取 item 的位置
                when (parent.getChildAdapterPosition(view)) {
                    0 -> outRect.set(
                        resources.getDimension(R.dimen.bleed_line).toInt(),
                        0,
                        5.dpToPxInt(),
                        0
                    )
                    toolViewModel.historyAdapter.count- 1 -> outRect.set(
                        7.dpToPxInt(),
                        0,
                        resources.getDimension(R.dimen.bleed_line).toInt(),
                        0
                    )
                    else -> outRect.set(
                        7.dpToPxInt(),
                        0,
                        7.dpToPxInt(),
                        0
                    )
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state change, including the start of a drag, closes the popup, hides the
                // guide and sets guideHomeTool to false, so the guide block in initView is skipped
                // afterwards.
                popupWindow?.dismiss()
                binding.guideView.makeGone()
                AppSettings.INSTANCE.guideHomeTool = false
                anchorView?.alpha = if (newState == RecyclerView.SCROLL_STATE_IDLE) 1.0f else 0.2f
            }
        })
        binding.recyclerView.setItemViewCacheSize(0)
        // Either signal reloads the history strip through toolViewModel.
        historyViewModel.historyState.observe(viewLifecycleOwner) {
            toolViewModel.refreshToolHistory()
        }
        historyViewModel.historyVisible.observe(viewLifecycleOwner) {
            toolViewModel.refreshToolHistory()
        }
        historyViewModel.shakeEvent.observe(viewLifecycleOwner, ObserverAdapter(this, 2))
        // The guide shows only while the flag is set, and a click on it runs ClearTipFlagAction.
        if (AppSettings.INSTANCE.guideHomeTool) {
            binding.guideView.makeVisible()
            binding.guideView.setTriAnglePosition(0)
            binding.guideView.setContent(getString(R.string.tool_guide))
            binding.guideView.setOnClickWithDelay {
                ClearTipFlagAction.INSTANCE.invoke(it)
            }
        }
    }

    /**
     * Must be called from a coroutine, because it suspends on anchor.awaitPost() before reading
     * the anchor's screen position and height.
     */
    suspend fun showFunctionPopup(anchor: View, toolInfo: ToolInfo) {
        var pos1: Int
        var pos2 = 0
        // Closes any earlier popup first, since popupWindow is overwritten below.
        popupWindow?.dismiss()
        anchor.awaitPost()
        val popupView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_func_pop_window, null, false)
        // 创建 PopupWindow
        val window = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            popupView.setOnClickWithDelay { dismiss() }
        }

        val btnShortCut = popupView.findViewById<View>(R.id.btn_short_cut)!!
        val btnFavourite = popupView.findViewById<View>(R.id.btn_favourite)!!

        // A favourite row found for the tool id marks the button selected; otherwise the button
        // keeps its default state.
        DatabaseHolder.getDatabase().favouriteDao().getById(toolInfo.id)?.let {
            // 已收藏
            btnFavourite.isSelected = true
        }

        val shortcuts = ShortcutManagerCompat.getShortcuts(requireContext(), ShortcutManagerCompat.FLAG_MATCH_PINNED)

        // Pinned shortcut ids are compared with the tool id as a string, so id 42 matches a
        // shortcut with id "42".
        btnShortCut.isSelected = shortcuts.any { toolInfo.id.toString() == it.id }

        // Reports one of two labels, depending on whether the shortcut is already pinned.
        if (btnShortCut.isSelected)
            toolInfo.report("取消快捷方式")
        else
            toolInfo.report("设置快捷方式")

        // 点击事件
        val shortcutAction = ShortcutClickHandler(this, window, anchor, toolInfo)
        btnShortCut.setOnClickWithDelay { shortcutAction(it) }

        val favouriteAction = ToggleFavoriteAction(toolInfo, this)
        btnFavourite.setOnClickWithDelay { favouriteAction(it) }

        popupWindow = window
        // Lets a touch outside the popup close it, in addition to a click on the popup itself.
        popupWindow?.isOutsideTouchable = true

        // 获取anchor的位置
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)

        // 获取屏幕高度
        val screenHeight = ActivityTracker.getCurrentActivity()?.resources?.displayMetrics?.heightPixels
            ?: Resources.getSystem().displayMetrics.heightPixels

        // 根据空间决定显示位置
        if (anchorLocation[1] < screenHeight * 3 / 4f) {
            // 显示在anchor下方
            pos1 = anchorLocation[0]
            // Anchors in the top three quarters of the screen open the popup below them. On a
            // 2000px screen the cutoff is 1500, so an anchor at y=1200 gets pos2 = 1200 + height -
            // 10dp and a triangle bias of 0.12.
            pos2 = anchorLocation[1] + anchor.height - 10.dpToPxInt()
            val triangle = popupView.findViewById<View>(R.id.iv_triangle)!!
            triangle.layoutParams = (triangle.layoutParams as ConstraintLayout.LayoutParams)
                .apply { horizontalBias = 0.12f }
        } else {
            // 显示在anchor上方
            pos1 = anchorLocation[0]
            // Lower anchors place the popup 75dp above the anchor's top edge, with the triangle
            // moved right to bias 0.88.
            pos2 = anchorLocation[1] - 75.dpToPxInt()
            val triangle = popupView.findViewById<View>(R.id.iv_triangle)!!
            triangle.layoutParams = (triangle.layoutParams as ConstraintLayout.LayoutParams)
                .apply { horizontalBias = 0.88f }
        }

        // pos1 and pos2 are screen coordinates from getLocationOnScreen, applied with START or TOP
        // gravity in the window of the root view.
        popupWindow?.showAtLocation(binding.root, Gravity.START or Gravity.TOP, pos1, pos2)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // needsRefresh starts true and is cleared before posting, so showTip is posted at most
        // once per fragment instance, however often visibility changes.
        if (needsRefresh) {
            // 防止重复执行
            needsRefresh = false
            // Runs showTip later from the root view's message queue instead of inline during the
            // visibility callback.
            binding.root.post(this::showTip)
        }
    }

    private var needsRefresh = true
    private fun showTip() {

    }
}
