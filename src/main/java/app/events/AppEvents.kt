package app.events

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The app's shared event stream as screens read it from the composition (a screen's CollectEffect hands each event to
 * its view model): the activity's intents, as MainActivityContent provides them above the navigation host (without a
 * provider above the screen it carries no events).
 */
val LocalAppEvents = staticCompositionLocalOf<Flow<Any?>> { emptyFlow() }
