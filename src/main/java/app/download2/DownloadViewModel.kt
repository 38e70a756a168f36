/*
 * Starts the injected download once, when the view model is created, inside viewModelScope so it
 * is cancelled with the view model, and exposes its progress as a loading state.
 */
package app.download2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.LoadingStyle
import ui.loadingcontent.toPaymentResult

class DownloadViewModel(
    private val download: suspend () -> Result<File>,
    private val onSuccess: (File) -> Unit
) : ViewModel() {

    private val mutableState: MutableStateFlow<LoadingContentState> =
        MutableStateFlow(LoadingContentState(LoadingStyle.DEFAULT))
    val state: StateFlow<LoadingContentState> = mutableState

    init {
        viewModelScope.launch {
            mutableState.value = LoadingContentState(LoadingStyle.DEFAULT)

            val result = download()

            if (result.isSuccess) {
                onSuccess.invoke(result.getOrThrow())
            }
            // On failure the state becomes the error mapped through toPaymentResult; on success
            // the state stays loading, because the file goes only to onSuccess.
            result.exceptionOrNull()?.let { mutableState.emit(LoadingContentState(it.toPaymentResult())) }
        }
    }
}
