package app.collect

/**
 * The default value of app.services3.ServiceHolder's composition local, which car.pairing.LogMessageSupplier (mode 7)
 * supplies: no service provided in the composition.
 */
class CommissionWithSpecs private constructor() {
    companion object {
        @JvmField
        val DEFAULT = CommissionWithSpecs()
    }
}
