/*
 * Holds an account's activation flag, name, email, vehicles and payment cards. Its address may be
 * null and is exposed to Java as a plain field.
 */
package app.fuel

data class ParkingAccount(
    val activated: Boolean,
    val email: String,
    val firstName: String,
    val lastName: String,
    @JvmField val address: MeldeNorAddress?,
    val vehicles: List<MeldeNorVehicle>,
    val paymentCards: List<PaymentCard>
)
