package app.checkout2

import androidx.lifecycle.viewModelScope
import cz.beldavik.prinenix.library.deeplink.model.Link
import kotlinx.coroutines.launch

/** Entry screen start: handles [link] (or the stored one when null). */
suspend fun MainViewModel.onStart(link: Link?) = handleDeepLink(link)

/** Any action of the error dialog clears the error and handles [link] again. */
fun MainViewModel.onErrorAction(action: Any?, link: Link?) {
    updateState(currentState.copy(error = null))
    viewModelScope.launch { handleDeepLink(link) }
}
