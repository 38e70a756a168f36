package uistate

/** The marker of a view model's state, under the name that the vehicle edit state imports. */
typealias Listener = app.state5.Listener
