/*
 * Pairs a Vin with the isQrScanner flag; equality compares both fields.
 */
package app.mapping

import app.vehicle.delivery.Vin

data class VinInput(val vin: Vin, val isQrScanner: Boolean)
