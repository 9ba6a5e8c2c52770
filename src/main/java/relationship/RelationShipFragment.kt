/*
 * A fragment where the user builds a chain of relatives by tapping buttons in a four-column grid
 * and then asks the shared RelationshipViewModel what to call the person at the end. The chain
 * lives in viewModel.relationShipText, which the display shows and which is cleared after each
 * calculation. The calculate button first shows the chain with a small gray calculating line, then
 * replaces it with either the chain plus the answer or a failure message. The sex radio group
 * reports through RadioCheckListener with index 0, and updateSexSelection enables exactly one of
 * the 夫 and 妻 buttons.
 */
package relationship

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.spec.ItemSpec
import com.pelnerix.etool.R
import databinding.FragmentRelationShip1Binding
import ext.applyTouchListener
import app.observer.ViewUtils.performHaptic
import app.pages.ItemDescriptor
import itemlist.updateItem
import itemlist.find
import listener.RadioCheckListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.recycler.init
import util.getColor
import util.setClickWithDelay

class RelationShipFragment : BaseFragment() {

    /**
     * Inflated on first access; onCreateView returns this same root, so the views persist for the
     * fragment's lifetime.
     */
    val binding by lazy {
        FragmentRelationShip1Binding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so this fragment and RelationShipReverseFragment share one
     * RelationshipViewModel.
     */
    val viewModel by activityViewModels<RelationshipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.tvDisplay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps the newest line in view: when the lines' total height (lineHeight × lineCount)
            // exceeds the view, it scrolls so the bottom lines up, plus the font descent so
            // descenders are not clipped. For example, 5 lines of 50 px in a 200 px view scroll to
            // 50 + descent. Shorter text scrolls back to the top.
            override fun afterTextChanged(s: Editable?) {
                binding.run {
                    val lineCount = tvDisplay.lineCount
                    val textHeight = tvDisplay.lineHeight * lineCount
                    if (textHeight > tvDisplay.height) {
                        tvDisplay.scrollTo(
                            0,
                            textHeight - tvDisplay.height + tvDisplay.paint.fontMetrics.descent.toInt()
                        )
                    } else {
                        tvDisplay.scrollTo(0, 0)
                    }
                }
            }
        })
        // Lets the user drag-scroll the display as well as having it scroll automatically.
        binding.tvDisplay.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvDisplay.applyTouchListener()
        binding.rgSex.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding.btnCal.setClickWithDelay {
            launch {
                performHaptic(it)
                // 显示计算中
                binding.tvDisplay.text = SpannableStringBuilder().apply {
                    val calculateTip = "\n" + getString(R.string.calculating)
                    append(viewModel.relationShipText)
                    append(calculateTip)
                    setSpan(
                        RelativeSizeSpan(0.9f),
                        viewModel.relationShipText.length,
                        viewModel.relationShipText.length + calculateTip.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(getColor(R.color.gray, requireContext())),
                        viewModel.relationShipText.length,
                        viewModel.relationShipText.length + calculateTip.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let {
                    SpannedString(it)
                }
                // Suspends for 100 ms so the interim text can be drawn before the query runs.
                delay(100)
                // An empty result from queryRelationship is treated as failure.
                val call = viewModel.queryRelationship(RelationshipOption(viewModel.relationShipText.toString()))
                binding.tvDisplay.text = SpannableStringBuilder().apply {
                    // On failure, only the failure message is shown, scrolled to the top. On
                    // success, the chain is kept and the answer goes on a new line after "叫".
                    if (call.isEmpty()) {
                        append(getString(R.string.relationship_failed))
                        binding.tvDisplay.scrollTo(0, 0)
                    } else {
                        append(viewModel.relationShipText)
                        append("\n叫" + call)
                    }
                }.let {
                    SpannedString(it)
                }
                // Clearing the chain after the result is displayed means the next taps start a new
                // chain, while the display still shows this result.
                viewModel.relationShipText.clear()
                binding.btnCal.isEnabled = false
            }
        }
        binding.recyclerView.run {
            // Four columns with spanSize 1 per button gives four buttons per row.
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            // With no item animator, updateItem changes, such as enabling or disabling a button,
            // redraw without change animations.
            itemAnimator = null
            init(
                viewModel.items, gridLayoutManager
            ) {
                // One descriptor maps RelationShipBtn items to the item_relation_ship_btn layout,
                // bound by a RelationshipBinder that holds this fragment. Its itemPosition is one
                // more than the number of descriptors already registered.
                val itemSpec = ItemSpec<RelationShipBtn>()
                itemSpec.setBindingFactory(TvBtnBinder.INSTANCE)
                itemSpec.binder = RelationshipBinder(this@RelationShipFragment)
                descriptors.add(
                    ItemDescriptor(
                        itemClazz = RelationShipBtn::class.java.name,
                        spanSize = 1,
                        itemPosition = descriptors.size + 1,
                        layoutId = R.layout.item_relation_ship_btn,
                        itemSpec = itemSpec
                    )
                )
            }
        }
    }

    /**
     * checkedId 0 enables 夫 and disables 妻, checkedId 1 does the reverse, and any other value
     * changes nothing. Each lookup is cast to RelationShipBtn, so both buttons must be present in
     * viewModel.items. updateItem is called for each button so that its change is propagated.
     */
    fun updateSexSelection(checkedId: Int) {
        if (checkedId == 0) {
            (viewModel.items.find {
                it is RelationShipBtn && it.text == "夫"
            } as RelationShipBtn).let {
                it.isEnable = true
                viewModel.items.updateItem(it)
            }
            (viewModel.items.find {
                it is RelationShipBtn && it.text == "妻"
            } as RelationShipBtn).let {
                it.isEnable = false
                viewModel.items.updateItem(it)
            }
        } else if (checkedId == 1) {
            (viewModel.items.find {
                it is RelationShipBtn && it.text == "夫"
            } as RelationShipBtn).let {
                it.isEnable = false
                viewModel.items.updateItem(it)
            }
            (viewModel.items.find {
                it is RelationShipBtn && it.text == "妻"
            } as RelationShipBtn).let {
                it.isEnable = true
                viewModel.items.updateItem(it)
            }
        }
    }

    companion object {
        /**
         * Equals the checkedId that updateSexSelection handles by enabling 夫.
         */
        const val DEFAULT_SELECTION = 0
    }
}
