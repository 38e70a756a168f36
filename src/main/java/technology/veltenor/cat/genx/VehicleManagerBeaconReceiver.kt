/*
 * Relays the beacon scanner's found and lost broadcasts as this package's own in-range and
 * out-of-range broadcasts, but only while the app is not in the foreground. onReceive maps the
 * incoming action to a label and an outgoing action, then copies the beacon extra into a new
 * intent. It sends that intent with a permission built from the package name. The companion
 * helpers build the same log lines that onReceive writes.
 */
package technology.veltenor.cat.genx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.beacon.Beacon
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn

class VehicleManagerBeaconReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val tag = "GenX"

        logInfo(
            tag
        ) { "onReceive(): Action = ${intent.action}" }

        // Each known scanner action maps to a log label, an outgoing action and that action's
        // short name for logs. Any other action gives null, so nothing is sent.
        val action = when (intent.action) {
            "technology.veltenor.cat.beaconscanner.action.BEACON_FOUND" -> {
                Triple("Found", VehicleManager.ACTION_BEACON_IN_RANGE, "BEACON_IN_RANGE")
            }

            "technology.veltenor.cat.beaconscanner.action.BEACON_LOST" -> {
                Triple("Lost", VehicleManager.ACTION_BEACON_OUT_OF_RANGE, "BEACON_OUT_OF_RANGE")
            }

            else -> {
                logWarn(
                    tag,
                    null
                ) { "onReceive(): Received unknown action: '${intent.action}' -> Ignore" }
                null
            }
        }

        if (action != null) {
            val (description, customAction, customActionDescription) = action

            // From API 33 the typed overload is used, and older releases need the deprecated one.
            // The beacon is null when the extra is absent and is forwarded as null.
            val beacon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(VehicleManager.INTENT_EXTRAS_BEACON, Beacon::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Beacon>(VehicleManager.INTENT_EXTRAS_BEACON)
            }

            // The beacon is passed on under the same extras key it arrived with.
            val customIntent = Intent(customAction)
            customIntent.putExtra(VehicleManager.INTENT_EXTRAS_BEACON, beacon)

            // The broadcast goes out only when the process lifecycle is below RESUMED. While the
            // app is active, the event is only logged.
            if (ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.RESUMED) {
                logDebug(
                    tag
                ) {
                    "onReceive(): $description beacon = $beacon." +
                    " -> Sending the '$customActionDescription' broadcast."
                }

                // Only receivers holding "<packageName>.genx.permission.BEACON_RANGING" get this
                // broadcast.
                context.sendBroadcast(customIntent, "${context.packageName}.genx.permission.BEACON_RANGING")
            } else {
                logInfo(
                    tag
                ) {
                    "onReceive(): $description beacon = $beacon." +
                    " -> App is active -> Do not send $customActionDescription broadcast."
                }
            }
        }
    }

    /**
     * These return exactly the strings that onReceive logs in its send and suppress branches.
     */
    companion object {
        /** The log line of a beacon [description] ("Found"/"Lost") whose [action] broadcast is not sent while the app is active. */
        @JvmStatic
        fun describeSuppressedBroadcast(description: String, beacon: Beacon?, action: String): String =
            "onReceive(): $description beacon = $beacon." +
            " -> App is active -> Do not send $action broadcast."

        /** The log line of a beacon [description] ("Found"/"Lost") whose [action] broadcast is sent. */
        @JvmStatic
        fun describeSentBroadcast(description: String, beacon: Beacon?, action: String): String =
            "onReceive(): $description beacon = $beacon." +
            " -> Sending the '$action' broadcast."
    }
}
