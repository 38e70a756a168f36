/*
 * Message text; isButtonVisible defaults to true only when buttonText is non-null.
 */
package app.vehicle.ui3

data class InvalidVehicleStatus(
    val title: String,
    val body: String,
    val buttonText: String? = null,
    val isButtonVisible: Boolean = buttonText != null
)
