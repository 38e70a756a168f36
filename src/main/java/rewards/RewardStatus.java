package rewards;

/**
 * State of a claimed reward: awaiting the dealer's confirmation, waiting for pickup, or cancelled.
 */
public enum RewardStatus {
    AwaitingConfirmation,
    WaitingForPickup,
    Cancelled
}
