/*
 * A base view model for one venue-details type, starting from a default PoiViewState and loading
 * the status on creation.
 */
package app.poi

import app.places2.VenueDetails
import app.state5.BaseViewModel
import map.poi.StateProvider
import kotlin.reflect.KClass

abstract class PoiBaseViewModel<T : VenueDetails>(val repository: StateProvider, val type: KClass<T>) :
    BaseViewModel<PoiViewState>(PoiViewState()) {

    init {
        // Runs while the base class is being built, before any subclass initializers.
        runAction { PoiStatusLoader(this@PoiBaseViewModel).load() }
    }

    abstract suspend fun onEvent(venueDetails: T): Any?
}
