package ui.loadingcontent

import androidx.compose.runtime.Composable

/**
 * Draws the slot for this state: [loading] while loading, [empty] for no content, the error text
 * with a retry button ([onRetry]) for an error, else [content] with the value.
 */
@Composable
fun <T> LoadingContentState.wrappedComposable(
    loading: @Composable () -> Unit,
    empty: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
    onRetry: () -> Unit,
) {
    when (state()) {
        UiStateType.Loading -> loading()
        UiStateType.Empty -> empty()
        UiStateType.Error -> ErrorContent(onRetryClick = onRetry)
        @Suppress("UNCHECKED_CAST")
        UiStateType.Content -> content(value as T)
    }
}
