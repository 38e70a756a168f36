/*
 * Carries a Vin as a PaymentCardScreens subtype; equality compares that Vin.
 */
package app.mapping

import app.screens2.PaymentCardScreens
import app.vehicle.delivery.Vin

data class Enrollment(val vin: Vin) : PaymentCardScreens()
