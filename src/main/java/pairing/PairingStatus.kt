package pairing

/**
 * The pairing-status analytics events. [PARAMS] is their parameter set, which the vehicle-loaded
 * event reports as well; no caller puts a parameter into it.
 */
object PairingStatus {
    @JvmField
    val PARAMS: Set<Any?> = emptySet()
}
