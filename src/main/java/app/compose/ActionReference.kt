/*
 * Runs one of thirty view-model actions from a single callable object: the bound receiver
 * inherited from FunctionReferenceImpl supplies the target, and the integer kind picks both the
 * receiver's expected type and what to do with it. Most kinds either fire an event source with
 * trigger(), replace UI state through currentState() and updateState(), or launch a coroutine in
 * the receiver's viewModelScope. Each instance pairs one kind with a receiver of the matching
 * type, so the object can be handed out as a plain () -> Unit.
 */
package app.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.viewModelScope
import app.bravelin.FeedbackViewModel
import app.charging.DispatchLambda
import app.charging.HandlerSuspendLambda
import app.charging.SettingsViewModel
import app.events.trigger
import app.main.viewmodel.MainViewModel
import app.main.viewmodel.ObserveEffect
import app.main.viewmodel.ProfileSyncCollector
import app.mapplaces.flow.ObserveEditCoroutine
import app.mapplaces.flow.VehicleEditViewModel
import app.places.PlaceDetails
import app.poi.ChangeTracker
import app.poi.EmitPlaceCoroutine
import app.poi.LoadRouteLambda
import app.poi.ParkingDetail
import app.poi.PlaceInfoMapper
import app.poi.PoiDetailViewModel
import app.poi.PoiInfoLoader
import app.poi.PoiViewState
import app.poi.RefreshDetailCoroutine
import app.poi.StationDetailViewModel
import app.poi.SubscriptionUiModel
import app.poi.ToggleVisibilityCoroutine
import app.poi.UpdateParamsCoroutine
import kotlinx.coroutines.launch

/**
 * Bound function reference; [kind] selects the view-model action run on [invoke].
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Each branch casts receiver to the type its kind expects, so a kind paired with a receiver of
     * another type throws ClassCastException. Branches that launch return at once, and their
     * coroutines run later in viewModelScope, which is cancelled when the view model is cleared.
     */
    override operator fun invoke() {
        when (kind) {
            // Kinds 0 to 3 only fire a MainViewModel source and touch no state.
            0 -> (receiver as MainViewModel).firstSource.trigger()
            1 -> (receiver as MainViewModel).secondSource.trigger()
            2 -> (receiver as MainViewModel).thirdSource.trigger()
            3 -> (receiver as MainViewModel).navigation.trigger()
            4 -> {
                val vm = receiver as MainViewModel
                // The dialog flag is cleared synchronously, so it is already false before the
                // launched sync coroutine starts running.
                vm.updateState(vm.currentState().copy(isDialogVisible = false))
                vm.viewModelScope.launch(block = ProfileSyncCollector(vm, null))
            }
            5 -> {
                val vm = receiver as MainViewModel
                vm.viewModelScope.launch(block = ObserveEffect(vm, null))
            }
            6 -> (receiver as FeedbackViewModel).closeEvent.trigger()
            7 -> (receiver as FeedbackViewModel).sendEvent.trigger()
            8 -> (receiver as FeedbackViewModel).retryEvent.trigger()
            9 -> (receiver as FeedbackViewModel).infoEvent.trigger()
            // Kinds 10 and 11 set the prompt's enabled flag directly to false and to true, with no
            // event fired.
            10 -> (receiver as FeedbackViewModel).prompt.state.enabled = false
            11 -> (receiver as FeedbackViewModel).prompt.state.enabled = true
            12 -> {
                val vm = receiver as SettingsViewModel
                // The completion handler runs once the coroutine ends, whether it finishes
                // normally, fails or is cancelled.
                vm.viewModelScope.launch(block = HandlerSuspendLambda(vm, null))
                    .invokeOnCompletion(DispatchLambda(vm, 0))
            }
            13 -> (receiver as VehicleEditViewModel).closeEvent.trigger()
            14 -> {
                val vm = receiver as VehicleEditViewModel
                // copy keeps every other field and only sets message to null.
                vm.updateState(vm.currentState().copy(message = null))
            }
            15 -> {
                val vm = receiver as VehicleEditViewModel
                vm.viewModelScope.launch(block = ObserveEditCoroutine(vm, null))
            }
            16 -> (receiver as StationDetailViewModel).sessionRepository.trigger()
            17 -> (receiver as ChangeTracker).sink.trigger()
            18 -> {
                val vm = receiver as PlaceInfoMapper
                // With no poi in the state nothing is updated; otherwise currentState() is read
                // again and its poi gets expanded prices set to null.
                vm.currentState().poi?.let { poi ->
                    vm.updateState(PoiViewState.withPoi(vm.currentState(), poi.withExpandedPrices(null)))
                }
            }
            19 -> {
                val vm = receiver as PoiInfoLoader
                vm.viewModelScope.launch(block = LoadRouteLambda(vm, null))
            }
            20 -> {
                val vm = receiver as SubscriptionUiModel
                // A null parkingPlace means placeHandler is not called at all.
                vm.currentState().parkingPlace?.let { place ->
                    vm.placeHandler.handle(place)
                }
            }
            21 -> (receiver as PoiDetailViewModel).analyticsTracker.trigger()
            22 -> (receiver as PoiDetailViewModel).brandProvider.trigger()
            23 -> {
                // The safe cast skips the update when detail is null or is not a ParkingDetail;
                // otherwise only isExpanded becomes false.
                val vm = receiver as PoiDetailViewModel
                (vm.currentState().detail as? ParkingDetail)?.let { pd: ParkingDetail ->
                    vm.updateState(vm.currentState().copy(detail = pd.copy(isExpanded = false)))
                }
            }
            24 -> {
                val vm = receiver as PoiDetailViewModel
                // Setting dialog to null dismisses it while the rest of the state stays as copied.
                vm.updateState(vm.currentState().copy(dialog = null))
            }
            25 -> {
                val vm = receiver as PoiDetailViewModel
                vm.viewModelScope.launch(block = ToggleVisibilityCoroutine(vm, null))
            }
            26 -> {
                val vm = receiver as PoiDetailViewModel
                vm.viewModelScope.launch(block = UpdateParamsCoroutine(vm, null))
            }
            27 -> {
                val vm = receiver as PoiDetailViewModel
                // The coroutine is launched only when poi is a PlaceDetails, and it receives that
                // value together with the view model.
                val poi = vm.poi
                (poi as? PlaceDetails)?.let { pd: PlaceDetails ->
                    vm.viewModelScope.launch(block = EmitPlaceCoroutine(pd, vm, null))
                }
            }
            28 -> {
                val vm = receiver as PoiDetailViewModel
                // The refresh is launched only when a detail exists and isSelectable() returns
                // false; a selectable or missing detail leaves everything unchanged.
                vm.currentState().detail?.let { pd ->
                    if (!pd.isSelectable()) {
                        vm.viewModelScope.launch(block = RefreshDetailCoroutine(vm, null))
                    }
                }
            }
            else -> (receiver as PoiDetailViewModel).chargingSource.trigger()
        }
    }
}
