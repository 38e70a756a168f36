/*
 * Fetches loyalty products from the shop API each time it is invoked; the call takes no arguments.
 */
package app.shop.loyalty

import cz.prinenix.api.bff.v1.ShopApi
import network.ApiClient

class LoyaltyProductsFetch(
    private val shopClient: ApiClient<ShopApi>,
) {
    suspend operator fun invoke() = shopClient.api().getLoyaltyProducts()
}
