/*
 * Turns a ComposeStateHolder into a map of page title, last loaded URL and web view Bundle for
 * saved Compose state.
 */
package app.state11

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope

class WebViewStateSaver : (SaverScope, ComposeStateHolder) -> Map<String, Any?> {

    override fun invoke(
        scope: SaverScope,
        state: ComposeStateHolder,
    ): Map<String, Any?> {
        val bundle = Bundle()
        // If result is null, the bundle stays empty but is still saved.
        state.result.value?.saveState(bundle)
        val title = state.selection.value
        val theUrl = state.pendingAction.value

        return mapOf<String, Any?>(
            "pagetitle" to title,
            "lastloaded" to theUrl,
            "bundle" to bundle
        )
    }
}
