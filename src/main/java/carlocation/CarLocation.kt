package carlocation

import app.state5.BaseViewModel
import app.state5.Listener
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where to share the car's location: the app picked (its package), or null for the chooser. */
data class ShareTarget(val packageName: String?)

/** The parked car's details; [location] is null while unknown. */
data class CarLocationDetails(val location: LatLng? = null)

data class CarLocationState(
    val details: CarLocationDetails = CarLocationDetails(),
    val isSharing: Boolean = false,
) : Listener

/** A share request for the screen: the target app and the text with the map link. */
data class CarLocationShare(val target: ShareTarget, val text: String)

/** The parked car's location; sharing hands a map link to the chosen app. */
class CarLocationViewModel : BaseViewModel<CarLocationState>(CarLocationState()) {
    val shareEvents = MutableSharedFlow<CarLocationShare>(extraBufferCapacity = 1)

    /** Marks the share as running, before the location is read. */
    fun prepareShare() {
        setState(currentState().copy(isSharing = true))
    }

    internal suspend fun share(target: ShareTarget, location: LatLng) {
        shareEvents.emit(CarLocationShare(target, "https://maps.google.com/?q=${location.latitude},${location.longitude}"))
        setState(currentState().copy(isSharing = false))
    }
}

class ShareCarLocationTask(
    private val target: ShareTarget,
    private val viewModel: CarLocationViewModel,
    private val location: LatLng,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.share(target, location)
    }
}
