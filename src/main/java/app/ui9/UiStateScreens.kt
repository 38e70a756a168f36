package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.UiStateType

/**
 * A loading-content screen by its state: [loadingContent] while the first load runs,
 * [emptyContent] when there is nothing, [content] with the content value, [loadingOverContent]
 * with the last content shown while a new load runs (a refresh keeps the content on screen), and
 * [errorContent] when the load failed.
 */
@Composable
fun <T> UiStateScreen(
    uiState: LoadingContentState,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    content: @Composable (T) -> Unit,
    loadingOverContent: @Composable (T) -> Unit,
    errorContent: @Composable () -> Unit,
) {
    // The content last shown, kept for a reload.
    val lastContent = remember { mutableStateOf<Any?>(null) }
    when (uiState.state()) {
        UiStateType.Content -> {
            lastContent.value = uiState.value
            @Suppress("UNCHECKED_CAST")
            content(uiState.value as T)
        }
        UiStateType.Loading -> {
            val previous = lastContent.value
            @Suppress("UNCHECKED_CAST")
            if (previous != null) loadingOverContent(previous as T) else loadingContent()
        }
        UiStateType.Empty -> {
            lastContent.value = null
            emptyContent()
        }
        UiStateType.Error -> errorContent()
    }
}
