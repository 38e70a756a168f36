/*
 * Rebuilds a ComposeStateHolder from the map written by WebViewStateSaver, reading the same three
 * keys.
 */
package app.state11

import android.os.Bundle

class WebViewStateRestorer(private val index: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // Index 0, as in DEFAULT, ignores the value and returns Unit. Any other index rebuilds the
        // state.
        when (index) {
            0 -> {
                return Unit
            }
            else -> {
                // The cast is unchecked; a value that is not a Map throws ClassCastException.
                val payload = value as Map<String, Any?>
                val result = ComposeStateHolder(EmptyState.instance)
                result.selection.value = payload["pagetitle"] as String?
                result.pendingAction.value = payload["lastloaded"] as String?
                result.savedBundle = payload["bundle"] as Bundle?

                return result
            }
        }

    }
    companion object {
        val DEFAULT = WebViewStateRestorer(0)
    }
}
