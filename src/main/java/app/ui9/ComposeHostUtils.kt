/*
 * Adds Compose views to one overlay container inside a ComposeHostLayout, creating it on first use
 * and finding it by id afterwards. It also clears and refills a key's rows through ItemDao, and
 * runs a suspend block undispatched, turning its outcome into a value, a rethrow or the suspension
 * marker.
 */
@file:JvmName("ComposeHostUtils")
package app.ui9

import Bu.G_2
import Bu.w_2
import Gu.q_2
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.ui9.ComposeHostLayout
import overlay.ComposeOverlay
import overlay.ComposeOverlayLayout
import storage.ItemDao
import storage.ItemEntity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The id is assigned to the new container and looked up again, so repeated calls share one
 * container.
 */
private const val COMPOSE_CONTAINER_ID = 2131362222

fun ComposeHostLayout.attachComposeViewAndClose(composeView: ComposeView, parent: CompositionContext?) {
    // use closes the returned overlay as soon as the empty block ends.
    getOrCreateComposeView(composeView, parent).use { }
}

suspend fun ItemDao.replaceAll(key: String, items: List<ItemEntity>) {
    // deleteByKey runs and completes before insertAll starts.
    deleteByKey(key)
    insertAll(items)
}

fun ComposeHostLayout.getOrCreateComposeView(
    composeView: AbstractComposeView,
    parent: CompositionContext?,
): ComposeOverlay {
    val rootView: ComposeOverlayLayout =
        findViewById(COMPOSE_CONTAINER_ID) ?: ComposeOverlayLayout(context).also { view ->
            view.id = COMPOSE_CONTAINER_ID
            addView(view)
        }
    // Each call adds the given view to the shared container, so views from several calls end up in
    // the same container.
    rootView.addView(composeView)
    composeView.setParentCompositionContext(parent)
    return ComposeOverlay(rootView, composeView)
}

// Runs the block on the current thread; returns COROUTINE_SUSPENDED while it or its children are still running.
fun <T> q_2<T>.invokeUndispatched(receiver: q_2<T>, block: suspend q_2<T>.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        w_2(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = Z(result)
    if (state === G_2.e) return COROUTINE_SUSPENDED
    if (state is w_2) throw state.a
    return G_2.M(state)
}
