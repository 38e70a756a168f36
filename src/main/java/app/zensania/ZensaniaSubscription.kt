package app.zensania

import java.time.LocalDate

/**
 * The member's Zensania charging subscription as the subscription flow loads it: its [status].
 */
data class ZensaniaSubscription(val status: ZensaniaSubscriptionStatus)

/** Where the subscription stands: running out, renewing itself, or none. */
sealed interface ZensaniaSubscriptionStatus

/** A subscription to the plan [planName] that ends on [expirationDate]. */
data class ZensaniaExpiring(val planName: String, val expirationDate: LocalDate) : ZensaniaSubscriptionStatus

/** A subscription to the plan [planName] that renews itself on [autoRenewalDate]. */
data class ZensaniaRenewal(val planName: String, val autoRenewalDate: LocalDate) : ZensaniaSubscriptionStatus

/** No subscription. */
data object ZensaniaNone : ZensaniaSubscriptionStatus
