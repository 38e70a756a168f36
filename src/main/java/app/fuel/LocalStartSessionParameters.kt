/*
 * Bundles a station, a pump id and a license plate. The fuel, pump name and payment type may be
 * null, and fuel is exposed to Java as a plain field.
 */
package app.fuel

data class LocalStartSessionParameters(
    val station: PayToFuelGasStation,
    @JvmField val fuel: PayToFuelFuel?,
    val pumpId: String,
    val pumpName: String?,
    val paymentType: PaymentType?,
    val licensePlate: String
)
