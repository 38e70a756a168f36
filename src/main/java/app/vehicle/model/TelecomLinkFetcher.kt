/*
 * Loads a ShopApi from the owner's settings on every fetch and asks it for the telecom link,
 * passing enabled and token unchanged.
 */
package app.vehicle.model

import cz.prinenix.api.bff.v1.ShopApi

class TelecomLinkFetcher(
    private val owner: VehicleHolder,
    private val enabled: Boolean,
    private val token: String
) {
    suspend fun fetch(): Any? {
        val bffApi: ShopApi = owner.settings.loadNext()
        return bffApi.getSkodaCubicTelecomLink(enabled, token)
    }
}
