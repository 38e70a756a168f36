package privorio.authmode

/** The authentication screen's state as its composables name it: the view model's [AuthModeState]. */
typealias AuthModeUiState = AuthModeState
