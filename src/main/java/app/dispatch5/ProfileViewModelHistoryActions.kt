package app.dispatch5

import app.action3.FlowHelper

// The fueling history's actions (route meldeNorHistory, app.ui10 FuelingHistoryScreen) on its view model.

/** Back: the held ListenerInvoker pops the back stack. */
fun ProfileViewModel.onGoBack() {
    FlowHelper.trigger(watcher)
}

/** The error is closed. */
fun ProfileViewModel.onCloseError() = setState(state.copy(errorState = null))
