/*
 * Passes the request parameters, with the price string fixed at construction, to
 * PriceRepository.submitPrice and returns its result.
 */
package kola.pricing.ui

import pricing.PriceRepository
import rates.OverlayParams

class PriceSubmitLambda(
    private val priceRepository: PriceRepository,
    private val price: String
) : suspend (OverlayParams) -> Result<Any?> {
    override suspend fun invoke(p1: OverlayParams): Result<Any?> {
        return priceRepository.submitPrice(price, p1)
    }
}
