/*
 * A reverse lookup fragment: the user types a relationship call, picks their own sex, and the
 * calculate button asks the shared RelationshipViewModel for the result, which is shown in
 * etOutput. lastInput remembers the input behind the current output, and the input listener clears
 * the output as soon as the text differs from it. Tapping the output copies it to the clipboard
 * and toasts the returned message. After the first calculation with the guideCopy setting on, a
 * guide bubble appears once and is hidden either by tapping it or later by GuideLambda through
 * hidePopup.
 */
package relationship

import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.clipboard.ClipboardCopier.copy as copy2
import app.observer.ViewUtils
import app.storage.AppSettings
import com.pelnerix.etool.R
import com.pelnerix.etool.base.data.entity.SystemServiceProvider
import com.pelnerix.etool.base.manager.ActivityTracker
import databinding.FragmentRelationShip2Binding
import app.observer.ViewUtils.makeGone
import app.observer.ViewUtils.performHaptic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.RadioCheckListener
import util.setClickWithDelay
import util.showShortToast

class RelationShipReverseFragment : BaseFragment() {

    private val binding by lazy {
        FragmentRelationShip2Binding.inflate(layoutInflater)
    }

    val viewModel by activityViewModels<RelationshipViewModel>()

    // The output is cleared once the input differs from this text
    var lastInput = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView() {
        binding.run {
            rgMineSex.setOnCheckedChangeListener(RadioCheckListener(this@RelationShipReverseFragment, 1))
            // Comparing with lastInput keeps the output while the input matches the text it was
            // computed from, for example after editing back to it.
            etInput.setTextChangeListener {
                if (it != lastInput) {
                    binding.etOutput.text = ""
                }
            }
            // Copies only non-empty output. copy2 returns a message, which is toasted on the main
            // dispatcher of the current base activity. If the message is empty or there is no such
            // activity, nothing is shown.
            etOutput.setClickWithDelay {
                if (binding.etOutput.text.isNotEmpty()) {
                    copy2(
                        null,
                        binding.etOutput.text.toString(),
                        SystemServiceProvider.getSystemService("clipboard") as ClipboardManager,
                        R.string.copy_success
                    ).let {
                        if (it.isNotEmpty()) {
                            ActivityTracker.currentBaseActivity()?.launch(Dispatchers.Main) {
                                showShortToast(
                                    it
                                )
                            }
                        }
                    }
                }
            }
            // Tapping the bubble hides it before GuideLambda does.
            layoutPop.setClickWithDelay {
                hidePopup(this@RelationShipReverseFragment)
            }
            btnCal.setClickWithDelay {
                launch {
                    performHaptic(it)
                    val myCall = etInput.text.toString()
                    val result = viewModel.queryMyRelationshipCall(
                        context = requireContext(),
                        mineSexIndex = rgMineSex.checkedRadioButtonId,
                        originCall = myCall
                    )
                    binding.etOutput.text = result
                    // Recorded after the output is set, so the input listener treats this input as
                    // matching the output.
                    lastInput = myCall
                    // 显示新手引导
                    if (AppSettings.INSTANCE.guideCopy) {
                        ViewUtils.appearView(layoutPop)
                        ViewUtils.appearView(ivTriangle)
                        AppSettings.INSTANCE.guideCopy = false
                        // 5秒后隐藏引导
                        launch { GuideLambda(this@RelationShipReverseFragment).run() }
                    }
                }
            }
        }
    }

    /** Hides the guide bubble and its triangle; GuideLambda calls it 5 s after they show. */
    fun hidePopup() = hidePopup(this)

    companion object {
        // Shared by the bubble's click handler and the public hidePopup(). It only hides the views
        // and does not change the guideCopy setting.
        private fun hidePopup(fragment: RelationShipReverseFragment) {
            makeGone(fragment.binding.layoutPop)
            makeGone(fragment.binding.ivTriangle)
        }
    }
}
