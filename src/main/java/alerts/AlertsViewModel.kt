package alerts

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * An alert's screen: when the alert's request succeeds with data the alerts are refreshed and the
 * alert closes (kind 24 of the screens' collector fires both signals).
 */
class AlertsViewModel : ViewModel() {
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshes: SharedFlow<Unit> get() = refreshSignal
    val closes: SharedFlow<Unit> get() = closeSignal
}
