package viewscope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine scope kept on a view (tag R.id.view_scope); cancelled when the view is detached.
 */
class ViewScope(override val coroutineContext: CoroutineContext) : CoroutineScope
