/*
 * Helper functions that wrap streams and sockets in the io types, test an AssertionError for a
 * getsockname failure, pick a charger count from capabilities, and map a stored delivered-vehicle
 * entity plus its renders into a DeliveredVehicle. The functions share no state, and each builds
 * its result only from its receiver and arguments.
 */
package app.screens2

import capability.hasCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.Capability
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.ServicePartner
import app.vehicle.delivery.VehicleDetail
import delivery.Vin
import app.vehicle7.DeliveredVehicleDetailEntity
import app.error5.CapabilityError
import app.render.db.CompositeRenderWithLayersEntity
import io.B_2
import io.C_2
import io.G_2
import io.H_2
import io.I_2
import io.K_2
import io.b_2
import io.c_2
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

public fun G_2.toBufferedSource(): B_2 {
    return B_2(this)
}

public fun I_2.toBufferedSink(): C_2 {
    return C_2(this)
}

public fun isGetsockNameFailure(error: AssertionError): Boolean {
    val cause = error.cause
    // The result is true only when the error has a cause and its message contains "getsockname
    // failed"; a null message gives false.
    return if (cause == null) false else error.message?.contains("getsockname failed") ?: false
}

public fun maxChargers(capabilities: Capabilities): Int {
    // The 10-charger capability is checked first, so it wins when both are present; every other
    // case, including having neither capability, yields 5.
    return if (capabilities.hasCapability(CapabilityId.RoutePlanning10Chargers)) 10 else if (capabilities.hasCapability(CapabilityId.RoutePlanning5Chargers)) 5 else 5
}

public fun OutputStream.outputStreamSink(): b_2 {
    return b_2(this, K_2())
}

public fun socketSink(socket: Socket): b_2 {
    // This same H_2 instance goes into both the inner and the outer b_2.
    val timeout = H_2(socket)
    val outputStream = socket.getOutputStream()
    val sink = b_2(outputStream, timeout)
    return b_2(timeout, sink)
}

public fun InputStream.inputStreamSource(): c_2 {
    return c_2(this, K_2())
}

public fun socketSource(socket: Socket): c_2 {
    // This same H_2 instance goes into both the inner and the outer c_2.
    val timeout = H_2(socket)
    val inputStream = socket.getInputStream()
    val source = c_2(inputStream, timeout)
    return c_2(timeout, source)
}

public fun DeliveredVehicleDetailEntity.toRoute(renders: List<CompositeRenderWithLayersEntity>): DeliveredVehicle {
    val vehicle = this.vehicle
    val capabilityEntities = this.capabilities
    // An id with no matching CapabilityId becomes Unknown, and null statuses give an empty list.
    // For statuses "X,Y" where only X names a CapabilityFlag, the result is [X, Unknown].
    val capabilitiesResult = Capabilities(capabilityEntities.map { ce ->
        Capability(runCatching { CapabilityId.valueOf(ce.capabilityId) }.getOrElse { CapabilityId.Unknown }, ce.serviceExpiration, ce.statuses?.split(",")?.map({ runCatching { CapabilityFlag.valueOf(it) }.getOrElse { CapabilityFlag.Unknown } }) ?: emptyList())
    }, errors.map { CapabilityError(it.type, it.description) })
    // Any exception here, including the !! on a null specification, is caught, so detail becomes
    // null instead of the whole mapping failing.
    val vehicleDetailResult = runCatching {
        val spec = vehicle.specification!!
        val specToVehicleInfo = toVehicleInfo(spec)
        val partner = vehicle.servicePartner
        VehicleDetail(capabilitiesResult, specToVehicleInfo, if (partner != null) ServicePartner(partner.id) else null)
    }
    val layerSpecs = renders.map { render -> toLayerSpec(render) }
    // The vehicle is built without detail first; the detail is attached afterwards.
    return DeliveredVehicle(Vin(vehicle.vin), vehicle.model, vehicle.modelYear, vehicle.type, vehicle.trim, vehicle.name, layerSpecs, vehicle.sortOrder, null, vehicle.status, vehicle.color, vehicle.isPrimary).copy(detail = vehicleDetailResult.getOrNull())
}
