package app.shop.loyalty

import cz.prinenix.api.bff.v1.LoyaltyProductsOrderRequestDto
import loyalty.model.LoyaltyProductsOrderRequest

/** The order as the shop API's request body. */
internal fun LoyaltyProductsOrderRequest.toDto() = LoyaltyProductsOrderRequestDto(
    vin = vin,
    provideDataToPrefillForm = provideDataToPrefillForm,
)
