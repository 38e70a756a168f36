package app.notification2

/**
 * The notification subscription store as the notification sync classes hold it; they use it as
 * the [app.notification4.NotificationChannelManager] that implements it.
 */
interface ChargeStatements

/** The same store under the name its implementation gives it. */
typealias NotificationSetup = ChargeStatements
