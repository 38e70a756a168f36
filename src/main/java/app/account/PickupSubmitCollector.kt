/*
 * Submits a reward redemption for the given location and pickup date. It reads rewardId and
 * additionalInformation from the view model's current state, which must be an ActionModel or the
 * cast fails. The RewardSubmitFlow is owned by the view model's dataCache, and its output goes to
 * a DispatchingCollector bound to the view model.
 */
package app.account

import app.loyalty.RewardParams
import app.loyalty.RewardSubmitFlow
import app.poi.DispatchingCollector
import java.time.LocalDate

class PickupSubmitCollector(
    private val viewModel: BadgeDataViewModel,
    private val locationId: String,
    private val pickupDate: LocalDate,
) {
    suspend fun run() {
        RewardSubmitFlow(
            owner = viewModel.dataCache,
            params = RewardParams(
                rewardId = (viewModel.currentState() as ActionModel).rewardId,
                locationId = locationId,
                pickupDate = pickupDate,
                additionalInformation = (viewModel.currentState() as ActionModel).additionalInformation
            )
        ).invoke(DispatchingCollector(viewModel, 13))
    }
}
