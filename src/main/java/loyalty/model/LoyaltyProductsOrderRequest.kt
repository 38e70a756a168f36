/*
 * Order request holding a VIN and a flag for providing prefill data.
 */
package loyalty.model

data class LoyaltyProductsOrderRequest(
    val vin: String,
    val provideDataToPrefillForm: Boolean
)
