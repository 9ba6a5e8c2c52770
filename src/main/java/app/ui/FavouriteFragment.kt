/*
 * Shows the pinned tools in a list under a search button that sits below the status bar, and opens
 * a search dialog over the favourites. onCreateView must run first because it sets the binding
 * that initView and onVisibilityChanged both use. initView places the button, sets up the list,
 * and subscribes to the shared search model and the event bus. A clear signal only sets
 * scrollToTopPending. onVisibilityChanged then reloads the list and acts on that flag when the
 * fragment is shown.
 */
package app.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.event.EventBus
import app.layout.CardBinding
import app.logging.ETool
import app.recycler.init as setup
import app.tool.home.MainViewModel
import app.tool.home.SearchDialog
import app.tool.home.ToolListKt
import app.util2.CommonUtils
import app.util2.setClickWithDelay
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix

class FavouriteFragment : BaseFragment() {
    companion object {
        const val DEFAULT_OFFSET = 0  // Default status bar height
    }

    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    private lateinit var binding: CardBinding
    var fadeView: View? = null

    /** 首次显示标志位 */
    private var firstLoad = true

    /** 下次显示时是否需要滚动到顶部 */
    var scrollToTopPending = false

    /**
     * Scoped to this fragment, unlike searchViewModel, which is shared through the activity.
     */
    val viewModel by viewModels<FavouriteViewModel>()

    val searchViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //初始化ViewBinding
        binding = CardBinding.inflate(inflater)
        return binding.root
    }

    /**
     * UI初始化入口
     */
    override fun initView() {
        // 获取设备状态栏高度
        val statusBarHeightDynamic = try {
            // getIdentifier returns 0 when the name is not found, so the check below falls back to
            // DEFAULT_OFFSET.
            val STATUS_BAR_HEIGHT_RES_ID = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (STATUS_BAR_HEIGHT_RES_ID > 0) {
                val height = Resources.getSystem().getDimensionPixelSize(STATUS_BAR_HEIGHT_RES_ID)
                val smallerHeight = Resources.getSystem().getDimensionPixelSize(STATUS_BAR_HEIGHT_RES_ID)
                if (smallerHeight < height) {
                    val density = Resources.getSystem().displayMetrics.density
                    val scaled = height * Resources.getSystem().displayMetrics.density / density
                    (if (scaled >= 0.0f) scaled + 0.5f else scaled - 0.5f).toInt()
                } else {
                    smallerHeight
                }
            } else {
                DEFAULT_OFFSET
            }
        } catch (e: Resources.NotFoundException) {
            ETool.logError(e)
            DEFAULT_OFFSET
        }
        // For example, if dpToPxInt(10) gives 30 and the status bar is 72 px, the button's top
        // margin becomes 102 px.
        val topMarginPx = CommonUtils.dpToPxInt(10) + statusBarHeightDynamic
        val layoutParams = binding.ivSearch.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMarginPx

        /**
         * 搜索按钮
         */
        binding.ivSearch.setClickWithDelay {
            // Sets the activity-scoped flag, so other screens sharing MainViewModel can see that
            // search is open.
            searchViewModel.searchVisible.value = true
            // 空字符串触发完整列表搜索
            viewModel.searchFunction("")

            // 显示搜索对话框
            val dialog = SearchDialog(
                requireContext(),
                viewModel.favouriteSelection,
                SearchFunctionReference(viewModel)
            )

            // Both listeners are built around this fragment, so they can act on its state when the
            // dialog closes or appears.
            dialog.setOnDismissListener(DialogDismissListener(this))
            dialog.setOnShowListener(DialogShowListener(this))
            dialog.show()
        }

        // ==================== 列表视图 ====================
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setup(
            selection = viewModel.pinnedSelection,
            layoutManager = LinearLayoutManagerFix(requireContext()),
            init = {
                ToolListKt.addToolItem(this, true, true, null, 4)
            }
        )

        // The list reloads after the scroll to the top: a favourite that lands above the first row
        // is scrolled into view.
        binding.recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Acts only when rows are inserted at the start while the list is already at the
                // top. If the user has scrolled down, the position is left alone.
                if (positionStart == 0 && !binding.recyclerView.canScrollVertically(-1)) binding.recyclerView.scrollToPosition(0)
            }
        })

        // Rows that leave the screen are not cached, so each one is bound again when it returns.
        binding.recyclerView.setItemViewCacheSize(0)

        searchViewModel.dataClear.observe(viewLifecycleOwner) {
            // Only records the request. The scroll happens the next time the fragment becomes
            // visible.
            scrollToTopPending = true
        }

        EventBus.updates.observe(viewLifecycleOwner) {
            // Each update event reloads the list, even while the fragment is hidden.
            viewModel.refresh()
        }
        EventBus.favouriteChanged.observe(viewLifecycleOwner, ObserverAdapter(this, 0))
    }

    /**
     * 可见性改变回调
     * @param isVisible true-显示 false-隐藏
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        // 列表位于顶部时，fadeView透明度为1.0
        if (binding.recyclerView.computeVerticalScrollOffset() == 0) {
            fadeView?.alpha = 1.0f
        }
        if (isVisible) {
            // Reloads the list on every show.
            viewModel.refresh()
            if (scrollToTopPending) {
                binding.recyclerView.scrollToPosition(0)
            }
            // Cleared even when no scroll was pending, so a clear signal causes at most one
            // scroll.
            scrollToTopPending = false
        }
        // 首次显示时特殊处理
        if (firstLoad) {
            // Cleared at once, so this block runs only on the first call.
            firstLoad = false
            binding.root.post {
            }
        }
    }

}
