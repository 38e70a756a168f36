package rewards

/**
 * A claimed reward's state under the names of the loyalty API's status strings (WAITING_FOR_PICKUP,
 * WAITING_FOR_CONFIRMATION, CANCELLED_BY_DEALER), as ParkingSpaceScreens' DTO mapping names them; [status] is the
 * domain's RewardStatus of each.
 */
enum class ActiveRewardStatus(val status: RewardStatus) {
    WaitingForPickup(RewardStatus.WaitingForPickup),
    WaitingForConfirmation(RewardStatus.AwaitingConfirmation),
    CancelledByDealer(RewardStatus.Cancelled),
}

/** An ActiveReward with the pickup time and status under the DTO mapping's names ([pickupDate], an [ActiveRewardStatus]). */
fun ActiveReward(
    id: String,
    name: String,
    description: String,
    detailedDescription: String,
    pickupDate: java.time.OffsetDateTime,
    redemptionPageUrl: String,
    dealer: Dealer?,
    status: ActiveRewardStatus,
    imageUrls: List<String>,
): ActiveReward = ActiveReward(id, name, description, detailedDescription, pickupDate, redemptionPageUrl, dealer, status.status, imageUrls)
