package ui.loadingcontent

/**
 * How a screen shows that it is loading. [DEFAULT] is the standard loading marker
 * ([ErrorUiStateContent.loading]), so a [LoadingContentState] holding it is in the Loading state.
 */
object LoadingStyle {
    val DEFAULT: ErrorUiStateContent.Loading get() = ErrorUiStateContent.loading
}
