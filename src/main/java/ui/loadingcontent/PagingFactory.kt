/*
 * Renders one of four slots chosen by uiState.state() inside a Column, passing topBar a
 * ViewModelHost built from the stored data and the current state. The last Content value is
 * remembered, so loading, error and empty screens can still hand it to topBar, and loading also
 * hands it to loadingContent. mapContent applies transform only to a Content value and rebuilds
 * the other states without calling it.
 */
package ui.loadingcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Sentinel default for emptyContent; the Empty branch compares against it to detect that no empty
 * UI was supplied.
 */
val EmptyContent: @Composable () -> Unit = {}

@Composable
fun  LoadingContentError(
    uiState: UiState,
    topBar: @Composable ViewModelHost.() -> Unit = EmptyContentSlot,
    loadingContent: @Composable (ContentHost) -> Unit,
    content: @Composable (Any) -> Unit,
    errorContent: @Composable (ErrorUiState) -> Unit,
    emptyContent: @Composable () -> Unit = EmptyContent,
) {

    // Last content shown, handed to the content slot in every state
    val view = remember { mutableStateOf<Any?>(null) }

    Column(modifier = Modifier) {
       when (uiState.state()) {
            UiStateType.Content -> {
                val data = uiState.value!!
                // topBar gets the previously stored value before view.value is updated, so on this
                // pass it still sees the prior content, or null on the first load.
                topBar(ViewModelHost(view.value, uiState.state()))
                view.value = data
                content(data)
            }
            UiStateType.Loading -> {
                val data = view.value
                topBar(ViewModelHost(data, uiState.state()))
                loadingContent(ContentHost(data))
            }
            UiStateType.Error -> {
                val data = view.value
                topBar(ViewModelHost(data, uiState.state()))
                errorContent(uiState.value as ErrorUiState)
            }

            UiStateType.Empty -> {
                if(emptyContent == EmptyContent) { throw NotImplementedError("Missing empty UI implementation")}
                topBar(ViewModelHost(view.value, uiState.state()))
                emptyContent()
            }
        }
    }

}

fun UiState.mapContent(transform: (Any) -> Any): UiState = when (state()) {
    UiStateType.Loading -> {
        UiState(ErrorUiStateContent.Loading)
    }

    UiStateType.Content -> {
        UiState(transform(value!!))
    }

    UiStateType.Error -> {
        UiState(value as ErrorUiState)
    }

    UiStateType.Empty -> {
        UiState(ErrorUiStateContent.Empty)
    }
}
