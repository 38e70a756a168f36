package app.status.data

import cz.prinenix.api.bff.v1.SpinDto
import cz.prinenix.api.bff.v1.VehicleAccessApi

/**
 * Locks the vehicle identified by [vin], authorised by [spin], as one settled result: the request
 * runs through the pair's requester on the next VehicleAccessApi of its loader, as the other
 * vehicle-access calls do (HonkAndFlashRequest).
 */
fun AuthRequest.lockVehicle(vin: String, spin: String) =
    token.call { key.loadNext<VehicleAccessApi>().lockVehicle(vin, SpinDto(spin)) }
