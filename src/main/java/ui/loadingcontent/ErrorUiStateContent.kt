package ui.loadingcontent

/**
 * What an error screen says: its standard text, the no-connection text or a text the backend
 * gave. The companion is the marker value of a screen that is still loading; [Empty] marks a
 * screen without content.
 */
sealed class ErrorUiStateContent {
    companion object Loading {
        /** This marker under the name the Java view models read (HomeViewModel's initial state). */
        @JvmField val INSTANCE: Loading = this

        val loading get() = Loading
        val empty get() = Empty

        /** The marker that a screen shows while its request runs. */
        val defaultResult get() = Loading

        fun fromThrowable(error: Throwable?): ErrorUiState = mapToErrorUiState(error)

        /** The error state of [error], as [fromThrowable]. */
        fun mapToErrorUiState(error: Throwable?): ErrorUiState = ui.loadingcontent.mapToErrorUiState(error)
    }

    object Empty
}

/** The standard error text. */
object ErrorUiStateGeneric : ErrorUiStateContent()

/** The text for a failure without a connection. */
object ErrorUiStateUnknown : ErrorUiStateContent()

typealias ErrorUiStateStandard = ErrorUiStateGeneric

typealias ErrorUiStateNoInternet = ErrorUiStateUnknown

typealias ErrorState = ErrorUiState
