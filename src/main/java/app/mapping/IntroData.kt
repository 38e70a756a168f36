/*
 * Bundles platform, Vin, untyped render list and nullable title into one value.
 */
package app.mapping

import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Vin

data class IntroData(val devicePlatform: DevicePlatform, val vin: Vin, val renders: List<Any>, val title: String?)
