/*
 * Casts the repository's first loaded credentials value to ShopApi and fetches shopId's
 * subscriptions.
 */
package shop

import cz.prinenix.api.bff.v1.ShopApi

class FetchShopSubscriptions(private val repository: VehiclePairing, private val shopId: String) {
    suspend fun fetch() = (repository.credentials.loadFirst() as ShopApi).getShopSubscriptions(shopId)
}
