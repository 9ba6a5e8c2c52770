/*
 * Lets the user type a URI, open it with an ACTION_VIEW intent and reuse earlier entries from a
 * history list. The list is bound to viewModel.settings through setupRecyclerView, and
 * LoadHistoryCoroutine is launched on the view model at start. SaveHistoryCoroutine runs only
 * after startActivity succeeds, and the clear button launches ClearHistoryCoroutine.
 */
package com.pelnerix.etool.tool.develop.scheme

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.base.BaseToolActivity
import app.history.SchemeHistory
import app.scheme.ClearHistoryCoroutine
import app.scheme.LoadHistoryCoroutine
import app.scheme.SaveHistoryCoroutine
import app.scheme.ToolStateViewModel
import app.util2.setClickWithDelay
import app.util2.showToast
import com.pelnerix.enavigation.api.anno.HostAndPathAnno
import com.pelnerix.etool.R
import com.pelnerix.etool.base.manager.ToolManager
import com.pelnerix.etool.base.recyclerview.LinearLayoutManagerFix
import com.pelnerix.etool.databinding.ActivityOpenSchemeBinding
import com.pelnerix.etool.databinding.ItemSchemeHistoryBinding
import kotlinx.coroutines.launch
import recycler.item
import recycler.setupRecyclerView

/**
 * 打开Scheme: the typed URI is started as a VIEW intent and, once started, kept in the history
 * (newest first). A history row puts its scheme back into the field; clear empties the history.
 */
@HostAndPathAnno(hostAndPath = "tool_develop/open_scheme")
class OpenSchemeActivity : BaseToolActivity() {

    override val toolId: Int = ToolManager.getIdByPath("tool_develop/open_scheme")

    val binding: ActivityOpenSchemeBinding by lazy {
        ActivityOpenSchemeBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model, so its state survives configuration changes.
     */
    val viewModel: ToolStateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(getString(R.string.open_scheme))

        // The item block maps each SchemeHistory entry to an item_scheme_history row.
        binding.recyclerView.setupRecyclerView(viewModel.settings, LinearLayoutManagerFix(this)) {
            item<SchemeHistory, ItemSchemeHistoryBinding>(R.layout.item_scheme_history) {
                factory = { view -> ItemSchemeHistoryBinding.bind(view) }
                binder = { history, itemBinding ->
                    itemBinding.tvScheme.text = history.scheme
                    itemBinding.root.setClickWithDelay {
                        binding.etScheme.setText(history.scheme)
                        // Moves the cursor to the end, so typing continues after the restored
                        // text.
                        binding.etScheme.setSelection(history.scheme.length)
                    }
                }
            }
        }

        binding.btnOpen.setClickWithDelay {
            // trim removes surrounding spaces, so input of only whitespace counts as empty.
            val scheme = binding.etScheme.text.toString().trim()
            if (scheme.isEmpty()) {
                showToast(getString(R.string.scheme_empty))
                return@setClickWithDelay
            }
            try {
                // Uri.parse does not validate. A string that no app handles ends up in the catch
                // below instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.scheme_open_failed))
                // Returning here keeps URIs that failed to open out of the history.
                return@setClickWithDelay
            }
            // Reached only when startActivity returned without throwing.
            launch { SaveHistoryCoroutine(scheme) }
        }

        binding.btnClearHistory.setClickWithDelay {
            launch { ClearHistoryCoroutine() }
        }

        // Runs on every onCreate, so the history is loaded again after each recreation.
        launch { viewModel.LoadHistoryCoroutine() }
    }
}
