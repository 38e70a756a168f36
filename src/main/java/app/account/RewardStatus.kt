package app.account

/** A claimed reward's state as the rewards screens show it. */
enum class RewardStatus {
    AwaitingConfirmation,
    WaitingForPickup,
    Cancelled,
}

/** The mappers name the shown state of an active reward so. */
typealias ActiveRewardStatus = RewardStatus
