package mainactivity

import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The intents the activity is started or resumed with, for code that reacts to them.
 */
class IntentEventHandler {
    val intents = MutableSharedFlow<Intent>(extraBufferCapacity = 1)
}
