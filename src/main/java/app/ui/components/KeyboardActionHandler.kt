package app.ui.components

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState

// Keyboard and focus callbacks for text fields; [kind] selects which one runs.
class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kinds 0 to 2 all move focus with argument 1.
            0 -> {
                focusManager.moveFocus(FocusDirection.Next)
            }
            1 -> {
                focusManager.moveFocus(FocusDirection.Next)
            }
            2 -> {
                focusManager.moveFocus(FocusDirection.Next)
            }
            // Kinds 3 to 7 all call the same focus helper on the manager.
            3 -> focusManager.clearFocus()
            4 -> focusManager.clearFocus()
            5 -> focusManager.clearFocus()
            6 -> focusManager.clearFocus()
            7 -> focusManager.clearFocus()
            else -> {
                // Focus change callback: drops focus when the state reports it.
                val state = arg as FocusState
                // Acts only when the state reports true; otherwise focus is left as it is.
                if (state.isFocused) {
                    focusManager.clearFocus()
                }
            }
        }
    }
}
