/*
 * Places a loyalty products order: each invoke passes the request, converted with toDto, and
 * shopId to the shop API.
 */
package app.shop.loyalty

import cz.prinenix.api.bff.v1.ShopApi
import loyalty.model.LoyaltyProductsOrderRequest
import network.ApiClient

class CreateLoyaltyOrder(
    private val shopClient: ApiClient<ShopApi>,
    private val shopId: String,
    private val request: LoyaltyProductsOrderRequest,
) {
    suspend operator fun invoke() = shopClient.api().createLoyaltyProductsOrder(shopId, request.toDto())
}
