package limits

import app.cache2.ValidityTracker
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The window for which a cache's data stays valid when its validity holder is built with parameters
 * (client.ComponentFactory id 7); it starts as the validity holder's own default window.
 */
object StayLimits {
    val initial: Duration = ValidityTracker.DEFAULT_VALIDITY.milliseconds
}
