package app.defaults

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Timeouts used when the debug connection settings give none.
 */
object TimeoutDefaults {
    /**
     * The simulated car's (app.p2c2.P2CController) answer time: it takes the debug settings' custom
     * high-priority interval when one is set, else this. No caller gives the value; it follows the
     * fixed delays that the simulated car uses next to it (one and two seconds for its other steps)
     * by staying below them.
     */
    val DEFAULT_TIMEOUT: Duration = 500.milliseconds
}
