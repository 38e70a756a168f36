package app.navigation

/** The selected tabs as a flow (app.ui.state.NavigationState), under the name the feed screen's view model gives it. */
typealias NavigationState = app.ui.state.NavigationState

/** Whether the screen's content has been seen (app.ui.state.UiStateStore), under the feed view model's name. */
typealias UiStateStore = app.ui.state.UiStateStore
