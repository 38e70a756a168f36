package pricing

import rates.OverlayParams

/**
 * Registers the fixed rate that the price wizard submits (its submit step binds the first argument
 * and passes the wizard's parameters).
 */
interface PriceRepository {
    /** The result of the registration; a failure carries the error the wizard shows. */
    suspend fun submitPrice(price: String, params: OverlayParams): Result<Any?>
}
