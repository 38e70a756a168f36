@file:JvmName("GarageMapKt")
package app.ui9

import android.util.Log
import app.vehicle.delivery.OrderStatus
import cz.prinenix.api.bff_garage.v2.OrderStatusDto

// The parts of GarageMap.kt that callers use (keychain.KeychainFactory logs through logError). GarageMap.kt is left
// out of the build: beside them it carries maps-compose internals (MapContent, MapNodeContent, MapListeners over the
// library's internal MapApplier and listener nodes) and an ordered-vehicle mapper (toVehicleOrder over
// garage.render.RenderMapper, declared nowhere) that no file calls.

fun logError(format: String, vararg args: Any?) {
    // String.format uses the default locale, so numbers in the message may be formatted per
    // locale.
    Log.e("PowerAuthLibrary", String.format(format, *args))
}

/**
 * Exhaustive over OrderStatusDto; it is shared by the order status and every checkpoint status.
 */
fun OrderStatusDto.toDomainOrderStatus(): OrderStatus = when (this) {
    OrderStatusDto.ORDER_CONFIRMED -> OrderStatus.Ordered
    OrderStatusDto.IN_PRODUCTION -> OrderStatus.InProduction
    OrderStatusDto.IN_DELIVERY -> OrderStatus.InDelivery
    OrderStatusDto.TO_HANDOVER -> OrderStatus.ToHandover
    OrderStatusDto.UNKNOWN -> OrderStatus.Unknown
}
