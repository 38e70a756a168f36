/*
 * Routes one argument to one of many view-model or service members, picked by the integer selector
 * fixed at construction, with the receiver held untyped. Each branch casts both value and receiver
 * to the types it expects, so a mismatched pair fails there with ClassCastException. Many branches
 * pass events straight to an onEvent-style method. Others change state directly, or start work in
 * viewModelScope and return before that work ends. Most branches return Unit, but selector 21
 * returns a Boolean, 22 a Float, and 18 and 27 return a suspend result or COROUTINE_SUSPENDED.
 */
package app.charging7

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import app.climate4.HeaterViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import firmware.ui.FirmwareEvent
import firmware.ui.FirmwareViewModel
import app.vehicle.delivery.VehicleIdentifier
import app.garage.GuestViewModel
import app.parking.ui.HelpLinkFailure
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.messaging.LogMessageSupplier
import app.util.Logger
import app.report.ReportApiProvider
import ui.events.EventStateViewModel
import ui.events.UiEvent
import app.filter2.FilterItemsViewModel
import app.filter2.MapState
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.ViewEvent
import app.location.model.AddressChangeEvent
import app.location.model.CityChangeEvent
import app.location.model.CountryChangeEvent
import app.location.model.LocationEvent
import app.location.model.SaveSettingsEvent
import app.location.model.SettingsViewModel
import app.location.model.SiteDescriptionChangeEvent
import app.location.model.ZipCodeChangeEvent
import app.input.InputEvent
import app.input.InputViewModel
import app.route.RouteEvent
import app.route.RouteViewModel
import app.scan.PinPasswordViewModel
import app.scan.VehicleScanViewModel
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingViewModel
import app.pager.PageSelectionViewModel
import app.parking.ParkingEvent
import app.parking.ParkingViewModel
import app.pairing.continuations.PairingCoroutine
import app.maptiles.MapTileConfig
import map.overlay.CameraPosition2
import map.overlay.OverlayItem
import map.overlay.Polygon
import map.overlay.RouteStop
import app.authmode.AuthModeEvent
import privorio.authmode.AuthModeViewModel
import app.slider.SliderState
import app.zendavo.addcard.AddZendaVoEvent
import app.zendavo.addcard.AddZendaVoUiState
import app.zendavo.addcard.AddZendaVoViewModel
import app.zendavo.addcard.OnFieldUpdate
import app.zendavo.addcard.OnPairWithSubscriptionUpdate
import app.zendavo.addcard.PairingEmpty
import app.zendavo.order.AddressFieldUpdate
import app.zendavo.order.OrderZendaVoCommand
import app.zendavo.order.OrderZendaVoEvent
import app.zendavo.order.OrderZendaVoViewModel
import app.privorio.onboarding.PrivorioOnboardingAutomaticUpdateViewModel
import app.privorio.onboarding.PrivorioOnboardingEvent
import app.permission3.PairingViewModel
import app.permission3.PermissionViewModelWithOwner
import app.permission3.VehiclePairingState
import car.pairing.CarPairingInfo
import java.io.IOException
import java.net.URL
import java.util.Locale

/**
 * Bound function reference: [selector] picks the target member, [receiver] is the bound instance.
 */
class FunctionDispatcher(
    private val selector: Int,
    private val receiver: Any?
) : (Any?) -> Any? {
    /**
     * Exactly one branch runs per call and it never changes for an instance, since selector is
     * fixed; invoke does no checks of its own, so a wrong argument first fails at the casts at the
     * top of that branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            0 -> {
                val e = value as ClipboardEvent
                val vm = receiver as SessionViewModel
                // The ClipboardEvent subtype picks the action; because this when is a statement
                // without else, a subtype outside these five does nothing.
                when (e) {
                    is AppSettings -> vm.selectedStation?.let {
                        // Runs only when a station is selected; with selectedStation null the
                        // event is ignored.
                        vm.onStationSelected(it.id)
                    }
                    is OnCopyToClipboard -> vm.onCopyToClipboard(e.text)
                    is ObstacleArea -> vm.viewModelScope.launch { vm.startPolling() }
                    is ToStringHelper -> vm.viewModelScope.launch { vm.fetchApiSample() }
                    is KeyStatus -> {
                        // The state becomes a loading content carrying the default error content
                        // before polling starts, so observers see loading while
                        // pollChargingSession runs.
                        val loadingState = LoadingContentState(ErrorUiStateContent.DEFAULT)
                        vm.state.value = loadingState
                        vm.viewModelScope.launch { vm.pollChargingSession() }
                    }
                }
                Unit
            }
            1 -> {
                // Any boxed Number is accepted and converted to Long, so an Int id of 7 becomes
                // 7L.
                val planId = (value as Number).toLong()
                val vm = receiver as HeaterViewModel
                // launch returns at once; selectPlan finishes later inside viewModelScope and is
                // cancelled with that scope.
                vm.viewModelScope.launch { vm.selectPlan(planId) }
                Unit
            }
            2 -> {
                val event = value as UiEvent
                val vm = receiver as EventStateViewModel
                vm.onEvent(event)
                Unit
            }
            3 -> {
                val event = value as FirmwareEvent
                val vm = receiver as FirmwareViewModel
                // The worker is read from workManagerLazy first, and handleEvent then runs inside
                // its runWith block rather than directly.
                val worker = vm.workManagerLazy.value
                worker.runWith { vm.handleEvent(event) }
                Unit
            }
            4 -> {
                val event = value as ViewEvent
                val vm = receiver as LocationViewModel
                vm.onEvent(event)
                Unit
            }
            5 -> {
                val event = value as LocationEvent
                val vm = receiver as SettingsViewModel
                // Each field event overwrites one named field through update with the event's
                // text; only SaveSettingsEvent starts asynchronous work, and any other
                // LocationEvent throws NoWhenBranchMatchedException.
                when (event) {
                    is AddressChangeEvent -> vm.update(address = event.text)
                    is CityChangeEvent -> vm.update(city = event.text)
                    is CountryChangeEvent -> vm.update(country = event.text)
                    is SiteDescriptionChangeEvent -> vm.update(description = event.text)
                    is ZipCodeChangeEvent -> vm.update(zipCode = event.text)
                    is SaveSettingsEvent -> vm.viewModelScope.launch { vm.saveSettings() }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            6 -> {
                val list = value as List<*>
                val vm = receiver as FilterItemsViewModel
                @Suppress("UNCHECKED_CAST")
                val mapped = (list as List<RouteStop>).map { stop -> stop.label() }
                // The labels go out on errorSource in the same order as the stops, and an empty
                // list is emitted as an empty list.
                vm.errorSource.emit(mapped)
                Unit
            }
            7 -> {
                val cameraPosition = value as CameraPosition2
                val vm = receiver as FilterItemsViewModel

                val searchSource = vm.searchSource
                val holder = searchSource.holder

                // The holder must be a MapTileConfig or this cast throws; the new camera position
                // replaces whatever cameraFlow held.
                val config = holder as MapTileConfig
                config.cameraFlow.value = cameraPosition
                Unit
            }
            8 -> {
                val overlayItem = value as OverlayItem
                val vm = receiver as FilterItemsViewModel
                // The overlay item is emitted unchanged on the api object reached through
                // pagingSource.holder.
                val intermediate1 = vm.pagingSource
                val accountService = intermediate1.holder
                val api = accountService.api
                api.emit(overlayItem)
                Unit
            }
            9 -> {
                val tripStop = value as RouteStop
                val vm = receiver as FilterItemsViewModel
                // The stop itself is emitted on titleSource with no lookup, unlike the polygon
                // branch that follows.
                vm.titleSource.emit(tripStop)
                Unit
            }
            10 -> {
                val polygon = value as Polygon
                val vm = receiver as FilterItemsViewModel
                val state = vm.currentState
                // currentState must be a MapState, otherwise this cast throws.
                val clusteredPins = (state as MapState).clusteredPins
                // Look in the clustered pins first, then in the plain pins
                val sel = clusteredPins.firstOrNull { s -> (s.id() == polygon.id) } ?: run {
                    val state2 = vm.currentState
                    val pins = (state2 as MapState).pins
                    pins.firstOrNull { s -> (s.id() == polygon.id) }
                }
                // When both lists hold a matching id, the clustered pin is the one emitted; when
                // neither does, titleSource receives nothing.
                if (sel != null) {
                    vm.titleSource.emit(sel)
                }
                Unit
            }
            11 -> {
                val event = value as InputEvent
                val vm = receiver as InputViewModel
                vm.onEvent(event)
                Unit
            }
            12 -> {
                val event = value as RouteEvent
                val vm = receiver as RouteViewModel
                vm.onEvent(event)
                Unit
            }
            13 -> {
                // toInt is used, so a Long outside the Int range wraps instead of failing.
                val vid = (value as Number).toInt()
                val vm = receiver as VehicleScanViewModel
                vm.viewModelScope.launch { vm.onAvatarClick(vid) }
                Unit
            }
            14 -> {
                val vid = (value as Number).toInt()
                val vm = receiver as PinPasswordViewModel
                vm.viewModelScope.launch { vm.onPinPasswordChanged(vid) }
                Unit
            }
            15 -> {
                val event = value as OnboardingEvent
                val vm = receiver as OnboardingViewModel
                vm.onEvent(event)
                Unit
            }
            16 -> {
                val event = value as OnboardingEvent
                val vm = receiver as OnboardingViewModel
                vm.onEvent(event)
                Unit
            }
            17 -> {
                val event = value as ParkingEvent
                val vm = receiver as ParkingViewModel
                vm.onEvent(event)
                Unit
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val cont = value as Continuation<Any?>
                // value is the suspending caller's continuation, so this branch acts as the body
                // of a suspend call to provider.fetch().
                val provider = receiver as ReportApiProvider
                // Runs the suspend call on the caller's continuation; returns the boxed result or COROUTINE_SUSPENDED
                suspend<Any?> { provider.fetch() }.startCoroutineUninterceptedOrReturn(cont)
            }
            19 -> {
                val url = value as String
                val vm = receiver as PermissionViewModelWithOwner
                // Only IOException is caught; MalformedURLException from the URL constructor is a
                // subclass, so a malformed string is also logged as a HelpLinkFailure instead of
                // propagating.
                try {
                    val opener = vm.urlInvoker
                    val base = opener.owner
                    // 2 and 30 gives 2 and 4 and 30 gives 4, both nonzero, so openUrl receives
                    // true, true, false, false.
                    val i = (2 and 30)
                    val j = (4 and 30)
                    val parsedUrl = URL(url)
                    base.openUrl(parsedUrl, i != 0, j != 0, false, false)
                } catch (e: IOException) {
                    Logger.error(vm, HelpLinkFailure(url, e, 2))
                }
                Unit
            }
            20 -> {
                val carPairingInfo = value as CarPairingInfo
                val vm = receiver as PairingViewModel
                FileLogger.writeLog("*MS:" + Logger.tag(vm), 4, MessageFormatter.format("onPairingFailed(): vin = $carPairingInfo"))
                // The previous VehiclePairingState is copied with scanning and pairing cleared and
                // error taken from createSession(), then stored through setState; all other fields
                // carry over.
                val prev = vm.currentState
                val result = prev as VehiclePairingState
                val err = vm.createSession()
                val updated = result.copy(isScanning = false, isPairing = false, error = err)
                vm.setState(updated)
                Unit
            }
            21 -> {
                val vin = value as String
                val vm = receiver as PairingViewModel
                Logger.debug(vm, LogMessageSupplier(vin, 11))
                // This branch returns a Boolean instead of Unit: true only when the current
                // state's vin equals the argument under ==.
                val v = vm.currentState
                val state = v as VehiclePairingState
                val stateVin = state.vin
                (stateVin == vin)
            }
            22 -> {
                // Returns how much of delta was consumed as a Float; while isDragging is true
                // nothing changes and 0.0 is returned.
                val delta = (value as Number).toFloat()
                val vm = receiver as SliderState
                var consumed = 0.0f
                if (!vm.isDragging) {
                    val fractionState = vm.offsetFractionState
                    // The fraction offset never drops below zero, so consumed can be smaller than
                    // delta: with an offset of 10 and a delta of -15 the offset becomes 0 and
                    // consumed is -10.
                    val newOffset = (fractionState.floatValue + delta).coerceAtLeast(0.0f)
                    consumed = newOffset - fractionState.floatValue
                    fractionState.floatValue = newOffset
                    val sizeState = vm.sizePixelsState
                    // Up to the size, the pixel position follows adjustedOffset unchanged.
                    val position = if (vm.adjustedOffset() <= sizeState.floatValue) {
                        vm.adjustedOffset()
                    } else {
                        // Past the size the position grows with a damped tension curve
                        val head = (Math.abs(vm.adjustedOffset() / vm.sizeInPixels()) - 1.0f).coerceIn(0.0f, 2.0f)
                        // head is clamped to 0..2, and tension = head - head²/4 rises to 1 at head
                        // 2, so the position tops out at twice the size; with both sizes 100 and
                        // an adjusted offset of 150, head is 0.5, tension 0.4375 and the position
                        // 143.75.
                        val tension = head - Math.pow(head.toDouble(), 2.0).toFloat() / 4
                        sizeState.floatValue + sizeState.floatValue * tension
                    }
                    vm.offsetPixelsState.floatValue = position
                }
                consumed
            }
            23 -> {
                val event = value as AddZendaVoEvent
                val vm = receiver as AddZendaVoViewModel
                val stateFlow = vm.stateFlow
                when (event) {
                    PairingEmpty -> {
                        // Read, copy and compareAndSet are retried until no other writer changed
                        // the value in between, so no concurrent update is lost; submitPin starts
                        // only after the new state is stored.
                        while (true) {
                            val prev = stateFlow.value
                            val curr = prev as AddZendaVoUiState
                            val copy = curr.copy(rememberCard = false, isPairingSuccessful = false, isPairWithSubscriptionFeatureToggleEnabled = true)
                            if (stateFlow.compareAndSet(prev, copy)) break
                        }
                        vm.viewModelScope.launch { vm.submitPin() }
                    }
                    is OnFieldUpdate -> {
                        // Uppercasing with Locale.ROOT keeps the result the same whatever the
                        // device language is.
                        val input = event.value.uppercase(Locale.ROOT)
                        while (true) {
                            val prev = stateFlow.value
                            val curr = prev as AddZendaVoUiState
                            // Empty input is never valid, and the && skips the isValid call for
                            // it.
                            val isValid = input.length > 0 && vm.events.value.isValid(input)
                            val copy = curr.copy(rememberCard = false, isPairingSuccessful = isValid, isPairWithSubscriptionFeatureToggleEnabled = false, isPinOfZendaVoEntered = input)
                            if (stateFlow.compareAndSet(prev, copy)) break
                        }
                    }
                    is OnPairWithSubscriptionUpdate -> {
                        while (true) {
                            val prev = stateFlow.value
                            val curr = prev as AddZendaVoUiState
                            // Only pairWithSubscription changes; every other field keeps its
                            // current value.
                            val copy = curr.copy(pairWithSubscription = event.shouldPair)
                            if (stateFlow.compareAndSet(prev, copy)) break
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            24 -> {
                val event = value as AuthModeEvent
                val vm = receiver as AuthModeViewModel
                vm.sendEvent(event)
                Unit
            }
            25 -> {
                val page = (value as Number).toInt()
                val vm = receiver as PageSelectionViewModel
                vm.onPageSelected(page)
                Unit
            }
            26 -> {
                val event = value as OrderZendaVoEvent
                val vm = receiver as OrderZendaVoViewModel
                when {
                    // An address field update goes straight into formState with no coroutine;
                    // SUBMIT and LOAD are matched by equality with the command constants.
                    event is AddressFieldUpdate -> vm.formState.set(event.value)
                    event == OrderZendaVoCommand.SUBMIT -> vm.viewModelScope.launch { vm.submitAddress() }
                    event == OrderZendaVoCommand.LOAD -> {
                        val list = vm.addressForms
                        val isEmpty = list.isEmpty()
                        // The form is fetched only while no address forms are held; with forms
                        // already present, onError is called instead.
                        if (isEmpty) {
                            vm.viewModelScope.launch { vm.fetchAddressForm() }
                        } else {
                            vm.onError()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val cont = value as Continuation<Any?>
                val c = receiver as PairingCoroutine
                // Runs the suspend call on the caller's continuation; returns the boxed result or COROUTINE_SUSPENDED
                suspend<Any?> { c.awaitResult() }.startCoroutineUninterceptedOrReturn(cont)
            }
            28 -> {
                val event = value as PrivorioOnboardingEvent
                val vm = receiver as PrivorioOnboardingAutomaticUpdateViewModel
                vm.onEvent(event)
                Unit
            }
            else -> {
                // Every selector not listed above lands here; the VIN change runs in
                // viewModelScope after invoke has returned.
                val vin = value as VehicleIdentifier
                val vm = receiver as GuestViewModel
                vm.viewModelScope.launch { vm.onVinChanged(vin) }
                Unit
            }
        }
    }
}
