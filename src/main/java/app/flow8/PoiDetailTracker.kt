/*
 * Routes a selected place to its detail screen. handleStation first writes the place into the
 * navigation host's state flow. It then chooses a navigation action by the place's concrete type,
 * using a picker-mode action set while the picker is active. Service partners also store their
 * place id as a ServiceIdSelection on the service detail view model before navigation, in both
 * modes.
 */
package app.flow8

import app.places2.Hotel
import app.places2.ChargingStation
import app.places2.ExtendedVenue
import app.places2.Restaurant
import app.places2.ServicePartner
import app.places2.Venue
import app.places2.VenueDetails
import app.servicedetail.DailyChallengeProgress
import teldatro.ServiceDetailViewModel
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.route.importer.ListUseCase
import app.action3.SuspendHandler
import app.pairing.ResettableFlow
import app.places2.placeId
import map.poi.StoreUpdateAction
import app.booking.model.ServiceIdSelection

class PoiDetailTracker(val pickerState: ListUseCase, val navigation: StoreUpdateAction,
                       val poiRepo: DailyChallengeProgress, val detailSink: DetailSink): SuspendHandler<VenueDetails, Unit> {

    override suspend fun handle(value: VenueDetails) {
        handleStation(value)
    }

    /**
     * Precondition: navigation.host must be a ResettableFlow, detailSink a Navigator and, for
     * service partners, poiRepo.holder a ServiceDetailViewModel. If any of these does not hold,
     * the cast throws ClassCastException.
     */
    suspend fun handleStation(e: VenueDetails) {
        (navigation.host as ResettableFlow).stateFlow.value = e
        val pickerActive = pickerState.isPickerActive()
        val navigator = detailSink as Navigator

        // Every branch returns, so picker mode never falls through to the plain detail actions
        // below. For example, a Hotel picked while the picker is active navigates only to
        // MapPoiPickerPoiDetailHotel.
        if (pickerActive) {
            // Type checks run top to bottom, so a value that matches several of these types takes
            // the first branch it matches.
            when (e) {
                is ChargingStation -> {
                    navigator.navigate(ActionKind.MapPoiPickerPoiDetailChargingStation)
                    return
                }
                is Venue -> {
                    navigator.navigate(ActionKind.MapPoiPickerPoiDetailGasStation)
                    return
                }
                is ExtendedVenue -> {
                    navigator.navigate(ActionKind.MapPoiPickerPoiDetailParking)
                    return
                }
                is Restaurant -> {
                    navigator.navigate(ActionKind.MapPoiPickerPoiDetailRestaurant)
                    return
                }
                is Hotel -> {
                    navigator.navigate(ActionKind.MapPoiPickerPoiDetailHotel)
                    return
                }
                is ServicePartner -> {
                    // The selection is written to the view model before navigate is called; the
                    // ServiceDetail action is the same in picker and normal mode.
                    val placeId = e.placeId
                    val selectedCat = ServiceIdSelection(placeId)
                    (poiRepo.holder as ServiceDetailViewModel).selectedCategory = selectedCat
                    navigator.navigate(ActionKind.ServiceDetail)
                    return
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Reached only when the picker is inactive.
        when (e) {
            is ChargingStation -> {
                navigator.navigate(ActionKind.MapPoiDetailChargingStation)
                return
            }
            is Venue -> {
                navigator.navigate(ActionKind.MapPoiDetailGasStation)
                return
            }
            is ExtendedVenue -> {
                navigator.navigate(ActionKind.MapPoiDetailParking)
                return
            }
            is Restaurant -> {
                navigator.navigate(ActionKind.MapPoiDetailRestaurant)
                return
            }
            is Hotel -> {
                navigator.navigate(ActionKind.MapPoiDetailHotel)
                return
            }
            is ServicePartner -> {
                val placeId = e.placeId
                val selectedCat = ServiceIdSelection(placeId)
                (poiRepo.holder as ServiceDetailViewModel).selectedCategory = selectedCat
                navigator.navigate(ActionKind.ServiceDetail)
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
