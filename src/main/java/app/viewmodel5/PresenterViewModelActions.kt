package app.viewmodel5

/** The home screen's error closed: the state carries no error, so the screen shows again. */
fun PresenterViewModel.onCloseError() = setState(state.copy(error = null))
