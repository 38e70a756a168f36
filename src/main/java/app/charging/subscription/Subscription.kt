package app.charging.subscription

/** A charging subscription of the multicharge SDK: [ActiveSubscription] or [ExpiredSubscription]. */
sealed class Subscription
