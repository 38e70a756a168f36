package app.map7

/**
 * Lazy factory keyed by kind: the kinds that callers build (ConstantsProvider.java, left out of the build, holds every
 * arm of the merged class): 22, the close() log text of BluetoothStateMonitor and VehicleConnection.
 * Any other kind throws [IllegalStateException].
 */
class ConstantsProvider(
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> "close()"
        else -> throw IllegalStateException("ConstantsProvider kind $kind is built by no caller")
    }
}
