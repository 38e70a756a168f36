package events

import androidx.compose.runtime.staticCompositionLocalOf
import mainactivity.IntentEventHandler
import org.koin.core.context.GlobalContext
import vas.session.QrScannerViewModel

/**
 * Hands the intents the activity receives (IntentEventHandler, which MainActivity feeds with its
 * start and new intents, deep links among them) to the screen that waits for them.
 */
class EventHandler(private val intentEvents: IntentEventHandler) {

    /** Until cancelled, each intent goes to the VAS QR scanner's view model (a QR deep link shows the scanner). */
    suspend fun observe(viewModel: QrScannerViewModel) {
        intentEvents.intents.collect { viewModel.onIntent(it) }
    }
}

/** The app's one event handler, over Koin's single IntentEventHandler. */
val LocalEventHandler = staticCompositionLocalOf { EventHandler(GlobalContext.get().get<IntentEventHandler>()) }
