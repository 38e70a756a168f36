package mapping

import app.booking.model.ServiceAddress
import cz.prinenix.api.bff_loyalty_program.v2.ActiveRewardDto
import rewards.ActiveReward
import rewards.Dealer
import rewards.RewardStatus

/**
 * Maps a claimed reward of the loyalty programme to the domain reward, with the dealer where it is
 * picked up. Only the three known status strings are accepted.
 */
object ActiveRewardMapper {

    fun toActiveReward(dto: ActiveRewardDto): ActiveReward = ActiveReward(
        id = dto.id,
        name = dto.name,
        description = dto.description,
        detailedDescription = dto.detailedDescription,
        pickupDatetime = dto.pickupDatetime,
        redemptionPageUrl = dto.redemptionPageUrl,
        dealer = dto.dealer?.let {
            Dealer(
                name = it.name,
                phone = it.phone,
                email = it.email,
                address = it.address?.let { address -> ServiceAddress(address.street, address.city, address.zipCode) },
            )
        },
        status = when (dto.status) {
            "WAITING_FOR_CONFIRMATION" -> RewardStatus.AwaitingConfirmation
            "WAITING_FOR_PICKUP" -> RewardStatus.WaitingForPickup
            "CANCELLED_BY_DEALER" -> RewardStatus.Cancelled
            else -> throw IllegalArgumentException("Unsupported RewardStatus ${dto.status}")
        },
        imageUrls = dto.imageUrls,
    )
}
