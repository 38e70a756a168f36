package trajectory

import app.session.VehicleConfig
import logger.Logger
import logging.LogLevel
import vehicle.messages.ScreenStateData2

/**
 * Builds the trajectory a parking controller shows from the car's parking values, with the
 * session's fixed [config]; what it builds is logged through [logger] under its tag.
 *
 * Assumption: the MLB values ([ScreenStateData2]) carry no vehicle pose (no rear axis position,
 * angle or mesh), so nothing can be built from them and [build] gives null (no trajectory shown).
 */
class TrajectoryBuilder(private val logger: Logger, val config: VehicleConfig) {

    /** The trajectory for [values], or null when they hold no pose. */
    fun build(values: ScreenStateData2): TrajectoryData? {
        Logger.log(LogLevel.DEBUG, "No trajectory in ${values.maneuverState} values (config $config)", TAG)
        return null
    }

    private companion object {
        const val TAG = "TrajectoryBuilder"
    }
}
