package ui.loadingcontent

/**
 * Receiver of the slot that a loading-content screen draws in every state (such as its app bar):
 * the last content shown, if any, and what the screen shows now.
 */
class ViewModelHost(val value: Any?, val status: UiStateType)

typealias WrappedState = ViewModelHost

typealias LoadingErrorScope = ViewModelHost

typealias LoadingContentErrorScope = ViewModelHost

typealias LoadingContentLoadingScope = ContentHost

typealias LoadingScope = ContentHost
