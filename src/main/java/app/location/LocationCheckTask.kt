/*
 * A timer task whose work is chosen by kind. Kind 0 checks whether device location is on and
 * writes the result into the manager's shared flow holder. Any other kind runs the payload as a
 * Runnable. The payload is cast without a check, so it must match the kind.
 */
package app.location

import availability.LocationAvailability
import android.os.Build
import java.util.TimerTask

class LocationCheckTask(private val payload: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val manager = payload as LocationUpdatesManager
                val locationManager = manager.locationManager
                val available: Boolean
                // isLocationEnabled exists from API 28. On older versions, location counts as on
                // when either the network or the gps provider is enabled.
                if (Build.VERSION.SDK_INT >= 28) {
                    available = locationManager.isLocationEnabled
                } else {
                    available = locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
                }
                val availability = if (available) LocationAvailability.Enabled else LocationAvailability.Disabled
                val holder = manager.state
                val effectFlow = holder.effectFlow
                effectFlow.value = availability
                // Only Disabled clears the state flow. Enabled leaves its current value in place.
                if (availability == LocationAvailability.Disabled) {
                    holder.stateFlow.value = null
                }
            }
            else -> {
                (payload as Runnable).run()
            }
        }
    }
}
