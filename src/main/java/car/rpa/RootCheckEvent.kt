package car.rpa

/**
 * The log line the start's root check (app.consent6.RootDetector) posts with its outcome (StateUpdater.post takes the
 * message as a lambda); [kind] is the slot of R8's merged message lambdas, only this one's form is built.
 */
class RootCheckEvent(private val kind: Int, private val rooted: Boolean) : () -> Any? {
    override fun invoke(): Any? = "Root check finished, device rooted: $rooted"
}
