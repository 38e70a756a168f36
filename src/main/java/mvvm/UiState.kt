package mvvm

/** A screen state held by a view model (app.state5.Listener, the type BaseViewModel holds). */
typealias UiState = app.state5.Listener
