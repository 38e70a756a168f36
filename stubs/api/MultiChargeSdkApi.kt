// Stand-in for the embedded multi-charge SDK's public types (the SDK's code is not available): the settings the app
// hands to MultiChargeSdkImpl, the kinds of charging history its history flow shows, and a flow's result.
package api

/** The SDK's settings as the app sets them: whether its subscription flows are offered. */
open class AppSettings {
    var enabled: Boolean = true
}

/** Which charging the history flow lists. */
enum class ChargingHistoryType {
    PublicCharging,
    HomeCharging,
}

/** What a flow that the app composes returns to it. */
interface SdkResult
