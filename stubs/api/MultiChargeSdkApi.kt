// Stand-in for the embedded multi-charge SDK's public types (the SDK's code is not available): the settings the app
// hands to MultiChargeSdkImpl, and a flow's result (the kinds of
// charging history its history flow shows are the app's own: api.ChargingHistoryType).
package api

/** The SDK's settings as the app sets them: whether its subscription flows are offered. */
open class AppSettings {
    var enabled: Boolean = true
}

/** What a flow that the app composes returns to it. */
interface SdkResult
