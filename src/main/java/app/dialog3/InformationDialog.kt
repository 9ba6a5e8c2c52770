/*
 * Shows a dialog with a title, text and up to three buttons, all read lazily from the fragment
 * arguments. initViews closes the dialog at once when the title and text are both empty; otherwise
 * it fills the views and wires up each button that is present. A button click runs its action and,
 * if isDismiss is set, goes through onDismissClicked. That method calls onDismissCallback before
 * dismiss, so the callback must be assigned before any dismissing path runs.
 */
package app.dialog3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.base.BaseDialogFragment
import app.databinding.DialogInformationBinding
import app.observer.makeVisible
import app.observer.setVisible
import app.util2.dpToPxInt
import app.util2.setClickWithDelay
import java.io.Serializable

class InformationDialog(activity: BaseActivity) : BaseDialogFragment() {
    /**
     * Inflated with the constructor activity's inflater, not the one onCreateView receives, so
     * onCreateView only returns this root.
     */
    val binding by lazy { DialogInformationBinding.inflate(activity.layoutInflater) }
    /**
     * Falls back to Gravity.LEFT both when the key is absent and when the arguments are null.
     */
    private val gravity: Int by lazy { arguments?.getInt(KEY_GRAVITY, Gravity.LEFT) ?: Gravity.LEFT }
    private val title: String by lazy { arguments?.getString(KEY_TITLE, "") ?: "" }
    private val text: String by lazy { arguments?.getString(KEY_TEXT, "") ?: "" }
    private val button1: Button? by lazy { arguments?.getSerializable(KEY_BUTTON1) as? Button }
    private val button2: Button? by lazy { arguments?.getSerializable(KEY_BUTTON2) as? Button }
    private val button3: Button? by lazy { arguments?.getSerializable(KEY_BUTTON3) as? Button }
    /**
     * Reading this in onDismissClicked before it is assigned throws
     * UninitializedPropertyAccessException, and that includes the empty-content path in initViews.
     */
    lateinit var onDismissCallback: () -> Unit

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, giving the dialog full width and content
        // height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initViews() {
        if (text.isEmpty() && title.isEmpty()) {
            //内容为空没有展示的意义，直接关闭弹窗
            onDismissClicked()
            return
        }
        // Assumes the root already has MarginLayoutParams at this point; the cast throws
        // otherwise.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(dpToPxInt(40), 0, dpToPxInt(40), 0)
        binding.title.text = title
        binding.text.text = text
        binding.text.gravity = gravity
        // The separator appears when at least one button is present; for example, setting only
        // button3 still shows it.
        binding.sepLine.setVisible(button1 != null || button2 != null || button3 != null)
        button1?.let { button ->
            binding.button1.makeVisible()
            binding.button1.text = button.text
            binding.button1.setClickWithDelay {
                button.onClick()
                // With isDismiss false, the action runs and the dialog stays open.
                if (button.isDismiss) {
                    onDismissClicked()
                }
            }
        }
        button2?.let { button ->
            binding.button2.makeVisible()
            binding.button2.text = button.text
            binding.button2.setClickWithDelay {
                button.onClick()
                if (button.isDismiss) {
                    onDismissClicked()
                }
            }
        }
        button3?.let { button ->
            binding.button3.makeVisible()
            binding.button3.text = button.text
            binding.button3.setClickWithDelay {
                button.onClick()
                if (button.isDismiss) {
                    onDismissClicked()
                }
            }
        }
    }

    fun onDismissClicked() {
        // The callback runs before dismiss is called.
        val callback = onDismissCallback
        callback()
        dismiss()
    }

    /**
     * Stored in the arguments as a Serializable; isDismiss defaults to true, so a button closes
     * the dialog unless told otherwise.
     */
    data class Button(val text: String, val onClick: () -> Unit, val isDismiss: Boolean = true) : Serializable

    companion object {
        private const val KEY_GRAVITY = "KEY_GRAVITY"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_TEXT = "KEY_TEXT"
        private const val KEY_BUTTON1 = "KEY_BUTTON1"
        private const val KEY_BUTTON2 = "KEY_BUTTON2"
        private const val KEY_BUTTON3 = "KEY_BUTTON3"
    }
}
