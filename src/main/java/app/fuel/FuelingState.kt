package app.fuel

/**
 * State of a pay-to-fuel session as the backend names it (matched by name, underscores ignored).
 * Callers branch on the ordinals: 5, 7 and 8 are the failures that stop the session, 9 ends it
 * without payment and 13 is the paid, completed session; keep the order.
 */
enum class FuelingState {
    Created,
    Pending,
    Authorizing,
    Authorized,
    PumpReady,
    Failed,
    Fueling,
    AuthorizationFailed,
    PaymentFailed,
    Cancelled,
    FuelingFinished,
    Paying,
    Paid,
    SessionComplete,
}
