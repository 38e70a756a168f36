package app.area

/**
 * The lazy log messages of the vehicle screen's jobs: [kind] picks the message, built only when the log helper
 * (app.ui9.StateUpdater.update) writes it. Kind 14: the vehicle view model's first job, launched when the model is
 * built (app.vehicle.ui3.LaunchCoroutineN).
 */
class ObstacleArea(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        14 -> "vehicle screen: view model started"
        else -> throw IllegalArgumentException("no message $kind")
    }
}
