/*
 * Handles a keyboard action by clearing focus through the FocusManager and then calling onDone.
 * Kind 0 forces the clear even if the focused element would keep focus, while other kinds use the
 * non-forced default.
 */
package app.dispatch

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(
    val focusManager: FocusManager,
    val onDone: () -> Unit,
    val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            0 -> {
                focusManager.clearFocus(force = true)
                onDone.invoke()
            }
            else -> {
                focusManager.clearFocus()
                onDone.invoke()
            }
        }
    }
}
