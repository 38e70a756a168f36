package app.mqtt

/** A topic's entry of subscriber count, message flow and broker flag, under its subscribers' name. */
typealias SubscriptionCount = Subscription
