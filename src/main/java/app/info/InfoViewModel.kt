package app.info

import androidx.lifecycle.viewModelScope
import app.action3.ListenerInvoker
import app.deeplink2.DeeplinkHandler
import app.state5.BaseViewModel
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
    object NoState : Listener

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
