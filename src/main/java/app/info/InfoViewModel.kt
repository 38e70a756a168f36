package app.info

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.deeplink2.DeeplinkHandler
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import java.net.URL
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The info screen holds no state: back goes through the shared back action, links open through
 * the deep-link handler.
 */
class InfoViewModel(
    val navigateBack: ListenerInvoker,
    private val deeplinkHandler: DeeplinkHandler,
) : BaseViewModel<InfoViewModel.NoState>(NoState) {

    /** The info screen shows fixed text: its state holds nothing. */
    object NoState : Listener {
        /** The info screen has no step that fails: it never holds an error. */
        val error: ErrorInfo? = null
    }

    /** Drops a shown [error]; the info screen's state holds none, so nothing changes. */
    @Suppress("UNUSED_PARAMETER")
    fun clearScreen(error: ErrorInfo) = Unit

    /** Back to the previous screen. */
    fun onGoBack() {
        navigateBack.invoke()
    }

    /** Opens [link] in the in-app browser; no deep link is awaited. */
    fun onOpenLink(link: String) {
        viewModelScope.launch {
            deeplinkHandler.openUrl(URL(link), true, true, false, false).collect()
        }
    }
}
