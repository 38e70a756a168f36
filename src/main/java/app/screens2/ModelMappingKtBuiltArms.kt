@file:JvmName("ModelMappingKtKt")

package app.screens2

import app.capability.hasCapability
import app.error5.CapabilityError
import app.render.db.CompositeRenderWithLayersEntity
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.Capability
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.ServicePartner
import app.vehicle.delivery.VehicleDetail
import app.vehicle7.DeliveredVehicleDetailEntity
import delivery.Vin

/*
 * The project's mappings of ModelMappingKt.kt (its file class, ModelMappingKtKt), copied from it; the original is
 * left out of the build: the rest of it is okio's own Okio.kt (source/sink over streams and sockets, buffered
 * wrappers, the getsockname check) under made-up names, which no project file calls (okio's real source()/sink()
 * are on the class path). The stored vehicle is the detail entity's vehicleEntity, a capability's id its id, and
 * the vehicle is built from the entity's fields in DeliveredVehicle's own order (vin, name, licence plate, state,
 * title, model id, renders, priority, detail, platform, software version, workshop mode).
 */

public fun maxChargers(capabilities: Capabilities): Int {
    // Ten chargers only with the 10-charger capability; every other case, with or without the
    // 5-charger capability, gets five.
    return if (hasCapability(capabilities, CapabilityId.RoutePlanning10Chargers)) 10 else if (hasCapability(capabilities, CapabilityId.RoutePlanning5Chargers)) 5 else 5
}

public fun DeliveredVehicleDetailEntity.toRoute(renders: List<CompositeRenderWithLayersEntity>): DeliveredVehicle {
    val vehicle = this.vehicleEntity
    val capabilityEntities = this.capabilities
    // An unrecognised capability id maps to CapabilityId.Unknown instead of throwing; null
    // statuses give an empty flag list.
    val capabilitiesResult = Capabilities(capabilityEntities.map { ce ->
        Capability(runCatching { CapabilityId.valueOf(ce.id) }.getOrElse { CapabilityId.Unknown }, ce.serviceExpiration, ce.statuses?.split(",")?.map({ runCatching { CapabilityFlag.valueOf(it) }.getOrElse { CapabilityFlag.Unknown } }) ?: emptyList<CapabilityFlag>())
    }, errors.map { CapabilityError(it.type, it.description) })
    // Any failure here, including a null specification, leaves detail as null rather than failing
    // the whole mapping.
    val vehicleDetailResult = runCatching {
        val spec = vehicle.specification!!
        val specToVehicleInfo = toVehicleInfo(spec)
        val partner = vehicle.servicePartner
        VehicleDetail(capabilitiesResult, specToVehicleInfo, if (partner != null) ServicePartner(partner.id) else null)
    }
    val layerSpecs = renders.map { render -> toLayerSpec(render) }
    // The vehicle is built without detail first; the detail is attached afterwards.
    return DeliveredVehicle(Vin(vehicle.vin), vehicle.name, vehicle.licensePlate, vehicle.state, vehicle.title, vehicle.systemModelId, layerSpecs, vehicle.priority, null, vehicle.devicePlatform, vehicle.softwareVersion, vehicle.isWorkshopMode).copy(detail = vehicleDetailResult.getOrNull())
}
