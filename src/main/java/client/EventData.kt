package client

/**
 * The lazy log messages of the vehicle overview's jobs: [kind] picks the message, built only when the log helper
 * (app.ui9.StateUpdater.update) writes it. Kind 27: the overview view model's first job, launched when the model is
 * built (app.viewmodel5.ViewModelSuspendLambda, from PresenterViewModel).
 */
class EventData(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        27 -> "vehicle overview: view model started"
        else -> throw IllegalArgumentException("no message $kind")
    }
}
