package app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import kotlinx.coroutines.launch

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun VehicleViewModel.onGoBack() {
    FlowHelper.trigger(settings)
}

/**
 * The data services screen's button: the data services provider's page of the app's environment ([State.cubicUrl])
 * opens in the browser ([UrlOpener]); before the environment is read, the tap does nothing.
 */
fun VehicleViewModel.onOpenCubic() {
    val url = (currentState() as State).cubicUrl ?: return
    viewModelScope.launch { UrlOpener(this@onOpenCubic, url)(this) }
}
