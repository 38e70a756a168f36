// Stands in for the car SDK's vehicle registry, which can't be had here: the SDK's view of the cars paired with this
// phone (vehicle.VehicleRegistry) and the SDK's names for a car of the GenX Bluetooth link and its connected state,
// with only the members the app's pairing screen (app.di33.ComposeScreensKt) calls. Its default registry is
// registry.DefaultVehicleRegistry, over the park-assist plug-in (car.rpa.api.RPAPlugin, the app's car link). The SDK
// hands out the car's screen added to the app's current activity (the one the app's session.ActivitySessionHandler holds).
package vehicle

import androidx.fragment.app.Fragment
import car.session.SessionDelegate
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext
import session.ActivitySessionHandler
import technology.veltenor.cat.genx.ConnectionState

/** A car of the GenX Bluetooth link (the SDK hands out the link's own vehicles). */
typealias Vehicle = technology.veltenor.cat.genx.Vehicle

/** The link's state while the car is connected. */
val Connected: ConnectionState get() = ConnectionState.CONNECTED

/** The cars paired with this phone. */
interface VehicleRegistry {
    /** The VINs of the paired cars, kept current as cars are paired and unpaired. */
    val pairedVehicleIds: StateFlow<Set<String>>

    /** The paired car [vin] of the link, or null when no such car is paired; [delegate] hears of connection issues. */
    fun getVehicle(vin: String, delegate: SessionDelegate?): Vehicle?
}

/**
 * The SDK's screen of this car for the user (its link's state and VIN); its close button calls [onClose]. It comes
 * added to the current activity's fragments, its view made (the caller shows that view and removes the fragment).
 */
fun Vehicle.createFragment(onClose: () -> Unit): Fragment = VehicleFragment(identifier.vin, connectionState, onClose).also {
    (GlobalContext.get().get<ActivitySessionHandler>().activityReference?.get() as? androidx.fragment.app.FragmentActivity)
        ?.supportFragmentManager?.beginTransaction()?.add(it, null)?.commitNow()
}

/** The car's screen of [createFragment]: its VIN, its link's state and a close button. */
class VehicleFragment(
    private val vin: String,
    private val connectionState: StateFlow<ConnectionState>,
    private val onClose: () -> Unit,
) : Fragment() {
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View = android.widget.LinearLayout(inflater.context).apply {
        orientation = android.widget.LinearLayout.VERTICAL
        addView(android.widget.TextView(context).apply { text = "$vin: ${connectionState.value}" })
        addView(android.widget.Button(context).apply { text = "Close"; setOnClickListener { onClose() } })
    }
}
