package app.ui.action

import androidx.compose.ui.state.ToggleableState

/** The state of an action row's tri-state checkbox, as the checkbox draws it. */
enum class ActionButtonState(val toggleableState: ToggleableState) {
    Checked(ToggleableState.On),
    Unchecked(ToggleableState.Off),
    Partial(ToggleableState.Indeterminate),
}
