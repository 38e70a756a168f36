package app.widget2

import app.resources.StringResource
import app.state5.BaseViewModel

/**
 * The mode sheet over a capability that is not fully offered ([ViewState]): the screen writes the
 * mode and its texts (read through [stringResource]); the sheet is shown ([ViewState.isActive])
 * while the screen is resumed ([onEnable]) and hidden when it pauses ([onDisable]).
 */
class ModeViewModel(
    val stringResource: StringResource,
) : BaseViewModel<ViewState>(ViewState()) {

    fun onEnable() {
        setState(currentState.copy(isActive = true))
    }

    fun onDisable() {
        setState(currentState.copy(isActive = false))
    }
}
