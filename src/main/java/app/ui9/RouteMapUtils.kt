/*
 * Holds helpers for map composition, a connectivity probe and the conversion of an ordered-vehicle
 * database entity into the OrderedVehicle domain model. composeMapNode runs a suspending block
 * against the GoogleMap of the surrounding map composition. probeConnectivity blocks on a TCP
 * connect to decide between Online and Offline. toRouteModel builds nested values (date ranges,
 * specs, consumption, checkpoints) and passes them positionally to the domain constructors.
 */
@file:JvmName("RouteMapUtils")
package app.ui9

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.screens2.toLayerSpec
import app.render.db.CompositeRenderWithLayersEntity
import app.commission.query.OrderedVehicleDetailEntity
import app.domain.Consumption
import app.vehicle.delivery.DateRange
import app.vehicle.delivery.OrderCheckpoint
import app.vehicle.delivery.OrderedVehicle
import app.domain.VehicleSpecs
import app.measure.Capacity
import app.measure.Electric
import app.measure.Energy
import app.measure.Fuel
import app.measure.Gas
import app.measure.Power
import app.network.vpn.Marker
import app.wrapper2.NetworkFlags
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.MapApplier
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

@Composable
fun composeMapNode(view: Any?, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    // The cast only works inside a map composition whose applier is a MapApplier; anywhere else it
    // throws ClassCastException.
    val map = (currentComposer.applier as MapApplier).map
    // Restarts the block whenever the key changes
    LaunchedEffect(view) {
        block(map)
    }
}

fun probeConnectivity(): Marker {
    val success = try {
        // A literal address is parsed rather than looked up, so the probe does not depend on DNS.
        val address = InetAddress.getByName("1.1.1.1")
        // The connect blocks for up to 500 ms, so this must run off the main thread; use closes
        // the socket even when connect throws.
        Socket().use { socket ->
            socket.connect(InetSocketAddress(address, 80), 500)
        }
        true
    } catch (_: IOException) {
        false
    }

    return if (success) Marker.Online else Marker.Offline
}

fun reportNetwork(
    network: Network? = null,
    event: String,
    label: String = "",
    vararg capabilities: Int,
    connectivityManager: ConnectivityManager,
    state: Marker
) {
    if (network != null) {
        NetworkFlags.current
    }
    NetworkFlags.current
}

fun OrderedVehicleDetailEntity.toRouteModel(renders: List<CompositeRenderWithLayersEntity>): OrderedVehicle {
    val bottomFraction = vehicle
    val orderCheckpoint = checkPoints
    val topScreen = bottomFraction.id
    val configId = bottomFraction.name
    val boundSerializers = bottomFraction.hMin
    val endDeliveryDate = boundSerializers ?: null
    val orderCheckpointEntity = bottomFraction.hMax
    val picageEntity = bottomFraction.isMokGls
    // A range is built unless both isMokGls and hMax are null, so a single known bound still gives
    // a DateRange with one null end.
    val regionInterface = if (picageEntity == null && orderCheckpointEntity == null) {
        null
    } else {
        DateRange(picageEntity, orderCheckpointEntity)
    }
    // Renders are converted one by one in their original order.
    val set = renders.map { toLayerSpec(it) }
    val picageEntity1 = bottomFraction.borderColor2
    val specs = if (picageEntity1 == null) {
        null
    } else {
        val imageBytes = picageEntity1.minUpdateInterval
        // These values go through toInt before being wrapped, so Energy, Power and Capacity
        // receive whole numbers; Power and Capacity get them widened back to Double.
        val rgbaFactor = imageBytes?.let { Energy(it.toInt()) }
        val imageChunks = picageEntity1.topExteriorText
        val statusBarColor = imageChunks?.let { Power(it.toInt().toDouble()) }
        val rightPageOffsets = picageEntity1.flags
        val probeBacklogKb = rightPageOffsets?.let { Capacity(it.toInt().toDouble()) }
        val gasValue = picageEntity1.gasConsumption
        val electricValue = picageEntity1.electricConsumption
        val fuelValue = picageEntity1.fuelConsumption
        // Consumption is null only when all three readings are missing; otherwise any missing
        // reading becomes a null component. The fuel, electric, gas argument order differs from
        // the order the values are read.
        val consumption = if (fuelValue == null && gasValue == null && electricValue == null) {
            null
        } else {
            val outerEdgeToTextOffset = fuelValue?.let { Fuel(it.toDouble()) }
            val leftPanelToRightPanel = electricValue?.let { Electric(it.toDouble()) }
            val pixelRows = gasValue?.let { Gas(it.toDouble()) }
            Consumption(outerEdgeToTextOffset, leftPanelToRightPanel, pixelRows)
        }
        val coroutine = picageEntity1.model
        val code = picageEntity1.trimLevel
        val rect = picageEntity1.engine
        val innerBackground = picageEntity1.exteriorColor
        val worstSage = picageEntity1.interiorColor
        VehicleSpecs(coroutine, code, rect, innerBackground, worstSage, rgbaFactor, statusBarColor, probeBacklogKb, consumption)
    }
    // Each checkpoint keeps its position; topHeader and bottomTexts follow the same rule, giving a
    // range unless both are null.
    val map3 = orderCheckpoint.map { checkpoint ->
        val topLevel = checkpoint.topHeader
        val texts = checkpoint.bottomTexts
        val text = if (topLevel == null && texts == null) null
        else DateRange(topLevel, texts)
        val text2 = checkpoint.orderStatus
        val exteriorColor = checkpoint.navCallback
        OrderCheckpoint(text2, exteriorColor, text)
    }
    val vehicleType = bottomFraction.type
    val exteriorColor = bottomFraction.sageFallback
    val boundSerializers1 = bottomFraction.variant
    val interiorColor = bottomFraction.bonusPoints
    // Arguments are positional: endDeliveryDate comes from hMin, and specs is null when
    // borderColor2 is null.
    return OrderedVehicle(
        topScreen, configId, vehicleType, set, endDeliveryDate, exteriorColor,
        regionInterface, boundSerializers1, interiorColor, specs, map3
    )
}
