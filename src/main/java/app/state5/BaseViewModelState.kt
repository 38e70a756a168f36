package app.state5

/**
 * The view model's current state, for Kotlin callers of Java view models: a Java subclass of
 * [BaseViewModel] hides its member getState() from Kotlin (the Kotlin property [BaseViewModel.state]
 * claims the name), so a call on one resolves here. On Kotlin view models the member answers.
 */
fun <STATE : Listener> BaseViewModel<STATE>.getState(): STATE = state
