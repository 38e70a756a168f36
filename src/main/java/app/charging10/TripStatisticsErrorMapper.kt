/*
 * Acts as a function from ErrorResult to a mapped error. Both branches of the id switch pass the
 * failure to FuelPriceRepository.mapError, so every id gives the same result.
 */
package app.charging10

import app.flow3.ErrorResult

class TripStatisticsErrorMapper(
    private val likeRepository: FuelPriceRepository,
    private val id: Int
) : (ErrorResult) -> Any {
    override fun invoke(errorResult: ErrorResult): Any {
        val repository = likeRepository
        return when (id) {
            0 -> FuelPriceRepository.mapError(errorResult)
            else -> FuelPriceRepository.mapError(errorResult)
        }
    }
}
