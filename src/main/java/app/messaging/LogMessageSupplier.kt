/*
 * Builds, on demand, one of many message texts or event objects from a single string, picked by an
 * integer kind. A caller creates the supplier with a value and a kind, and nothing is built until
 * the supplier is invoked, at which point a new result is made on each call.
 */
package app.messaging

import analytics2.ButtonClickEvent
import app.joining.TextJoin
import app.common2.DeleteVehicleEvent
import app.events.ResultEvent

class LogMessageSupplier(
    val value: String,
    val kind: Int,
) : () -> Any {
    /**
     * Kinds 6, 9, 14 and 15 all give a ButtonClickEvent naming value, 13 a DeleteVehicleEvent, and
     * 16 and 25 a ResultEvent; the rest give text. Any kind outside 0 to 25, such as -1 or 26,
     * falls to the else branch and yields the onNewToken text.
     */
    override fun invoke(): Any = when (kind) {
        0 -> "Getting MQTT with clientId: " + value
        // The TextJoin.finish branches pass a builder already holding the prefix, then value and a
        // suffix; the result is whatever finish returns.
        1 -> TextJoin.finish(StringBuilder("decryptionMasterKey(): Failed to nuke already destroyed key alias "), value, ".")
        2 -> "Handling of deeplink: " + value
        3 -> "Set FCM token: " + value
        4 -> "removeRPAStarterIfNotPairedAnymore(): remove and close $value"
        5 -> TextJoin.finish(StringBuilder("rpaStarterFor(): Vehicle with VIN = '"), value, "' not found.")
        6 -> ButtonClickEvent(buttonName = value)
        // Returns value itself, with no prefix added.
        7 -> value
        8 -> "Playing URL: " + value
        9 -> ButtonClickEvent(buttonName = value)
        10 -> TextJoin.finish(StringBuilder("openLink("), value, "): no OpenLinkProvider provided!")
        11 -> "isAllowedToPairWith(): vin = " + value
        12 -> "showPairingSucceededScreen(): vin = " + value
        13 -> DeleteVehicleEvent(vin = value)
        14 -> ButtonClickEvent(buttonName = value)
        15 -> ButtonClickEvent(buttonName = value)
        16 -> ResultEvent(args = value)
        17 -> TextJoin.finish(StringBuilder("Unsubscribing from '"), value, "' topic...")
        18 -> TextJoin.finish(StringBuilder("Subscribing to '"), value, "' topic...")
        19 -> TextJoin.finish(StringBuilder("Subscribing to '"), value, "' is completed.")
        20 -> TextJoin.finish(StringBuilder("Clearing the topic `"), value, "`")
        21 -> TextJoin.finish(StringBuilder("Topic `"), value, "` was not cleared because contains wild card")
        22 -> TextJoin.finish(StringBuilder("Topic `"), value, "` cleared.")
        23 -> TextJoin.finish(StringBuilder("Subscription action with id "), value, " removed from queue.")
        24 -> TextJoin.finish(StringBuilder("removeQRCodePairing(): Pairing for '"), value, "' not found")
        25 -> ResultEvent(args = value)
        else -> "onNewToken: $value"
    }
}
