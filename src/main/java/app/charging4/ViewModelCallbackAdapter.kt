/*
 * Routes values collected from flows into the handling for one view model, chosen by the target
 * passed in and an integer index. The same index picks the branch that emit runs and the function
 * reference that getFunctionDelegate returns. Each branch of emit casts the value and the target
 * to the types it expects. It then usually reads vm.state once, builds a copy with changed fields
 * and passes it to updateState. Some branches also send events, call a handler on the view model,
 * or launch coroutines in viewModelScope. equals and hashCode are based on the function reference,
 * so two adapters built with the same target and index compare equal.
 */
package app.charging4

import account.profile.PairingViewModel
import account.profile.SettingsViewModel
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.cache3.NetworkRuntimeException
import app.valvaria.FilterViewModel
import app.valvaria.NavigationOptionsViewModel
import app.valvaria.RouteEditorViewModel
import app.charging9.Certificate2
import app.charging9.CertificateStatus
import app.charging9.CertificateType
import app.checkout2.CheckoutViewModel
import app.climate4.ClimateViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.contact.ContactFormSecondaryViewModel
import app.contact.ContactFormViewModel
import app.contact.MainScreenViewModel
import app.contact.ModelSelectionViewModel
import app.testdrive.TestDriveVehicle
import app.data3.HttpException
import app.emitter.OperationRequest
import app.events.send
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.LoadableData
import app.flow3.Loading
import app.flow3.ResultData
import app.flow3.SuccessResult
import app.fuel.ParkingAccount
import app.fuel.ParkingSession
import app.fuel.ServiceType
import app.fuelstation.FuelStationViewModel
import app.model.LinkEntry
import app.model.ZensaniaFlow
import app.overlay.error.OverlayErrorData
import app.parking.ui.QrScannerViewModel
import app.route2.RouteSettings
import app.screenflow.ScreenViewModel as ScreenFlowViewModel
import app.session6.GuestUsersViewModel
import app.session6.SessionViewModel
import app.settings8.VehicleStatus
import app.snackbar.SnackbarMessage
import app.state5.BaseViewModel
import app.testdrive.FormDefinition
import app.trip.stats.FuelPrice
import app.ui10.buildErrorState
import app.ui10.formatCurrency
import app.ui10.formatMediumDate
import app.ui10.formatTimeShort
import app.ui10.timeUntil
import app.ui10.toErrorState
import app.ui9.failedTitleText
import app.ui9.formatUnitPrice
import app.ui9.formatUser
import app.ui9.handleOperationRequest
import app.ui9.isAccountMissing
import app.ui9.statusDescription
import app.ui9.statusFailedReasonText
import app.ui9.statusText
import app.ui9.toErrorMessage
import app.vehicle.ui3.VehicleViewModel
import vehicle.user.VehicleUser
import app.viewmodel6.FuelPriceRow
import app.viewmodel6.ScreenViewModel
import warning.WarningData
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import parking.ParkingReceiptViewModel
import parking.EvraNexViewModel

/**
 * Flow collector that forwards each emitted value to the view model handler selected by [index].
 */
class ViewModelCallbackAdapter(
    val target: BaseViewModel<*>,
    val index: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Every branch starts with unchecked casts of value and target. A value of the wrong kind, or
     * a target whose class does not match the index, throws ClassCastException before any state is
     * written. Branches that build a new state read vm.state when they start and write the copy
     * back through updateState at the end.
     */
    override suspend fun emit(value: Any?) {
        // Indices 0 through 22 each have their own branch. Every other index, including negative
        // ones, falls through to the CheckoutViewModel branch at the end.
        when (index) {
            0 -> { // ScheduleViewModel -> onUpdateQuadaRiaData
                // The result is matched only against SuccessResult and ErrorResult, and the when
                // is a statement, so any other kind of result does nothing. A success leaves the
                // state as it is and only fires settingsRepository.send().
                val result = value as ResultData<*>
                val vm = target as ScheduleViewModel
                when (result) {
                    is SuccessResult -> {
                        vm.settingsRepository.send()
                    }

                    is ErrorResult -> {
                        // The error is converted with the view model's resources and stored as
                        // errorState. No other field of the state changes.
                        vm.updateState(vm.state.copy(errorState = result.toErrorState(vm.resources)))
                    }
                }
            }

            1 -> { // ChargingViewModel -> onCertificatesData
                // The value may be null. The null branch below shows the same fallback text as
                // Loading and ErrorResult, but with isLoading false.
                val uiEvent = value as LoadableData<List<Certificate2>>?
                val vm = target as ChargingViewModel
                val resources = vm.resources
                // Each branch yields a whole new state, and the single updateState call after the
                // when applies it, so each emission writes the state exactly once.
                val newState = when (uiEvent) {
                    is SuccessResult<*> -> {
                        val state = vm.state
                        val section = vm.state.section
                        val certificates = uiEvent.value
                        // Installed certificates take precedence over pending ones
                        val textId = if (certificates.any {
                                it.status == CertificateStatus.Installed || it.status == CertificateStatus.Uninstalling
                            }
                        ) {
                            2131886868
                        } else if (certificates.any {
                                it.status == CertificateStatus.Available ||
                                    it.status == CertificateStatus.Deleted ||
                                    it.status == CertificateStatus.Installing ||
                                    it.status == CertificateStatus.Ordered
                            }
                        ) {
                            2131886869
                        } else {
                            2131886431
                        }
                        // A success clears isLoading but does not touch errorState, so an error
                        // stored by an earlier emission stays in the state.
                        state.copy(
                            isLoading = false,
                            section = section.copy(infoText = resources.getString(textId)),
                        )
                    }

                    is ErrorResult -> {
                        // The repository call runs before the error state is built. Apart from
                        // errorState, isLoading and infoText, the state keeps what it held before.
                        vm.certificatesStore.repository.setCertificates(null)
                        val state = vm.state
                        val errorState = uiEvent.toErrorState(resources)
                        val section = vm.state.section
                        state.copy(
                            errorState = errorState,
                            isLoading = false,
                            section = section.copy(infoText = resources.getString(2131886431)),
                        )
                    }

                    // Loading raises isLoading and shows the same fallback string, 2131886431,
                    // that the error and null branches use.
                    Loading -> {
                        val state = vm.state
                        val section = vm.state.section
                        state.copy(
                            isLoading = true,
                            section = section.copy(infoText = resources.getString(2131886431)),
                        )
                    }

                    null -> {
                        val state = vm.state
                        val section = vm.state.section
                        state.copy(
                            isLoading = false,
                            section = section.copy(infoText = resources.getString(2131886431)),
                        )
                    }
                }
                vm.updateState(newState)
            }

            2 -> { // ChargingStationViewModel -> onCertificates
                // Both the outer value and the list inside a success may be null. A success
                // carrying a null list is still handled as a success.
                val result = value as LoadableData<List<Certificate2>?>?
                val vm = target as ChargingStationViewModel
                val resources = vm.resources
                val newState = when (result) {
                    is SuccessResult<*> -> {
                        // The raw list, including null, is kept on the view model next to the
                        // mapped items built below.
                        vm.certificates = result.value
                        val state = vm.state
                        val certificates = result.value
                        // A null list and a list with no installed or available certificate both
                        // end with the description 2131888907.
                        val description = if (certificates == null) {
                            resources.getString(2131888907)
                        } else {
                            val hasZensaniaInstalled = certificates.any {
                                it.type == CertificateType.Zensania && it.status == CertificateStatus.Installed
                            }
                            val hasUnspecifiedInstalled = certificates.any {
                                it.type == CertificateType.Unspecified && it.status == CertificateStatus.Installed
                            }
                            val hasAvailable = certificates.any { it.status == CertificateStatus.Available }
                            // Zensania is checked before Unspecified, so a list with both
                            // installed shows the Zensania name. "Available" only counts when
                            // nothing of either type is installed.
                            if (hasZensaniaInstalled) {
                                // 2131888905 is filled with a second string resource: 2131888897
                                // when a Zensania certificate is installed, 2131888890 when an
                                // Unspecified one is installed.
                                resources.getString(2131888905, resources.getString(2131888897))
                            } else if (hasUnspecifiedInstalled) {
                                resources.getString(2131888905, resources.getString(2131888890))
                            } else if (hasAvailable) {
                                resources.getString(2131888906)
                            } else {
                                resources.getString(2131888907)
                            }
                        }
                        // orEmpty turns a null list into an empty list, so certificates in the new
                        // state is never null after a success.
                        val items = certificates.orEmpty().map { certificate ->
                            // Status label chosen by the status constant's position
                            val statusTextId = when (certificate.status.ordinal) {
                                // Ordinals 1, 4 and 6 share the label 2131888902. Any ordinal
                                // above 6 throws NoWhenBranchMatchedException, so a new status
                                // constant needs its own case here. Example: a status with ordinal
                                // 3 gets 2131888901.
                                0 -> 2131888899
                                1, 4, 6 -> 2131888902
                                2 -> 2131888900
                                3 -> 2131888901
                                5 -> 2131888903
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val statusText = resources.getString(statusTextId)
                            // isInstalled is true only for Installed. Installing and Uninstalling
                            // count as not installed.
                            val isInstalled = certificate.status == CertificateStatus.Installed
                            CertificateItem(certificate.id, certificate.type, statusText, isInstalled)
                        }
                        // A success resets isFailed, isLoading and isRefreshing together. As in
                        // the branch above, it leaves errorState as it was.
                        state.copy(
                            isFailed = false,
                            isLoading = false,
                            isRefreshing = false,
                            description = description,
                            certificates = items,
                        )
                    }

                    Loading -> {
                        // Loading only raises isLoading. The description, items and failure flags
                        // from before are kept.
                        vm.state.copy(isLoading = true)
                    }

                    is ErrorResult -> {
                        // An error keeps the last description and items, marks the screen as
                        // failed and stops both loading indicators.
                        vm.state.copy(
                            errorState = result.toErrorState(resources),
                            isFailed = true,
                            isLoading = false,
                            isRefreshing = false,
                        )
                    }

                    null -> {
                        // A null value marks the state as failed without setting an errorState,
                        // unlike ErrorResult.
                        vm.state.copy(isFailed = true, isLoading = false, isRefreshing = false)
                    }
                }
                vm.updateState(newState)
            }

            3 -> { // HomeViewModel -> onLegalDocuments
                // The cast does not allow null and the when below has no null case, so a null
                // value throws here.
                val result = value as LoadableData<List<LinkEntry>>
                val vm = target as HomeViewModel
                val newState = when (result) {
                    Loading -> {
                        vm.state.copy(isLoading = true)
                    }

                    is ErrorResult -> {
                        // An error only clears isLoading. Links from an earlier success stay, and
                        // no errorState is set.
                        vm.state.copy(isLoading = false)
                    }

                    is SuccessResult<*> -> {
                        val state = vm.state
                        val links = result.value.map { entry ->
                            // Title chosen by the link type's position
                            val titleId = when (entry.type.ordinal) {
                                // Only ordinals 0 to 2 are mapped, and any other link type throws.
                                // Each Link2 pairs the chosen title resource id with the entry's
                                // url, unchanged.
                                0 -> 2131888923
                                1 -> 2131888922
                                2 -> 2131888921
                                else -> throw NoWhenBranchMatchedException()
                            }
                            Link2(titleId, entry.url)
                        }
                        state.copy(isLoading = false, links = links)
                    }
                }
                vm.updateState(newState)
            }

            4 -> { // FuelStationViewModel -> onAccountLoaded
                // Null, and any kind not matched below, falls into else and does nothing.
                val event = value as LoadableData<ParkingAccount>?
                val vm = target as FuelStationViewModel
                val serviceManager = vm.serviceManager
                when (event) {
                    is ErrorResult -> {
                        // For a missing account no error is shown. In this order, the code stops
                        // loading, refreshes the Maps service and sends closeEvent.
                        if (event.cause.isAccountMissing()) {
                            vm.updateState(vm.state.copy(isLoading = false))
                            serviceManager.refresh(ServiceType.Maps)
                            vm.closeEvent.send()
                        } else {
                            // Every other error stays on screen as errorState.
                            vm.updateState(
                                vm.state.copy(isLoading = false, errorState = event.toErrorState(vm.resources))
                            )
                        }
                    }

                    Loading -> {
                        vm.updateState(vm.state.copy(isLoading = true))
                    }

                    is SuccessResult<*> -> {
                        // A success first stops loading and refreshes Maps, then routes by the
                        // ordinal of the resolved state. Example: ordinal 2 sends
                        // openPaymentEvent. Ordinal 1 is the only case that passes the account on,
                        // to handleActiveAccount. An ordinal above 3 throws.
                        val account = event.value
                        vm.updateState(vm.state.copy(isLoading = false))
                        serviceManager.refresh(ServiceType.Maps)
                        // Next step chosen by the resolved account state's position
                        when (vm.accountResolver.resolveState(account).ordinal) {
                            0 -> vm.openRegistrationEvent.send()
                            1 -> vm.handleActiveAccount(account)
                            2 -> vm.openPaymentEvent.send()
                            3 -> vm.openSupportEvent.send()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    else -> Unit
                }
            }

            5 -> { // VehicleViewModel -> onUpdateBatterySupport
                // Handling of the request's status is delegated to handleOperationRequest. It
                // receives the view model's snackbar, warning and error callbacks, its resource
                // provider and viewModelScope, with onBatterySupportUpdated as the success
                // callback.
                val request = value as OperationRequest
                val vm = target as VehicleViewModel
                val resourceProvider = vm.resourceProvider
                val coroutineScope = vm.viewModelScope
                request.handleOperationRequest(
                    vm.showSnackbar,
                    vm.showWarning,
                    vm.showError,
                    resourceProvider,
                    coroutineScope,
                    onSuccess = { vm.onBatterySupportUpdated() },
                )
            }

            6 -> { // PairingViewModel -> onDeleteUser
                // The cast does not allow null. Loading is matched and left empty, so only errors
                // and success have an effect.
                val uiEvent = value as LoadableData<Unit>
                val vm = target as PairingViewModel
                when (uiEvent) {
                    is ErrorResult -> {
                        val state = vm.state
                        val resources = vm.resources
                        // The error state is built from four string resources. 2131886803 and
                        // 2131886780 are passed in the same positions in the
                        // ModelSelectionViewModel and MainScreenViewModel branches.
                        val errorState = uiEvent.buildErrorState(
                            resources,
                            resources.getString(2131886478),
                            resources.getString(2131886477),
                            resources.getString(2131886803),
                            resources.getString(2131886780),
                        )
                        vm.updateState(state.copy(errorState = errorState))
                    }

                    is Loading -> { /* no-op */
                    }

                    is SuccessResult<*> -> {
                        // A success changes no state here. A fresh SuccessResult(Unit) is emitted
                        // to vm.session instead of uiEvent itself.
                        vm.session.emit(SuccessResult(Unit))
                    }
                }
            }

            7 -> { // SettingsViewModel -> onEditProfileBrowserResult
                val result = value as ResultData<*>
                val vm = target as SettingsViewModel
                // Only a failure caused by NetworkRuntimeException is shown as an error. Every
                // other result, successes and other errors alike, goes on to onEditProfileClosed
                // in a new coroutine on viewModelScope, so emit returns without waiting for it.
                if (result is ErrorResult && result.cause is NetworkRuntimeException) {
                    vm.updateState(
                        vm.state.copy(errorState = result.toErrorMessage(vm.stringResolver, true))
                    )
                } else {
                    vm.viewModelScope.launch { vm.onEditProfileClosed() }
                }
            }

            8 -> { // QrScannerViewModel -> onFetchVehicleInformation
                val result = value as LoadableData<*>
                val vm = target as QrScannerViewModel
                when (result) {
                    is ErrorResult -> {
                        // A cause that is not an HttpException, or an HttpException with any code
                        // other than 404, takes the generic path below.
                        val httpException = result.cause as? HttpException
                        if (httpException != null && httpException.code == 404) {
                            val state = vm.state
                            val resources = vm.resources
                            // A 404 is shown as an unknown vehicle. It sets isVehicleNotFound
                            // along with a title from 2131886615/2131886616 instead of a general
                            // error.
                            vm.updateState(
                                state.copy(
                                    isLoading = false,
                                    isVehicleNotFound = true,
                                    errorTitle = resources.getString(2131886616),
                                    errorDescription = resources.getString(2131886615),
                                )
                            )
                        } else {
                            vm.updateState(vm.state.copy(isLoading = false))
                            // isLoading is cleared first. showError then runs in its own coroutine
                            // on viewModelScope.
                            vm.viewModelScope.launch { vm.showError(result) }
                        }
                    }

                    is Loading -> {
                        // Starting a new fetch clears any earlier not-found flag.
                        vm.updateState(vm.state.copy(isLoading = true, isVehicleNotFound = false))
                    }

                    is SuccessResult<*> -> {
                        vm.updateState(vm.state.copy(isLoading = false, isVehicleNotFound = false))
                    }
                }
            }

            9 -> { // ParkingReceiptViewModel -> onEvraNexSessionData
                val uiEvent = value as LoadableData<ParkingSession>
                val vm = target as ParkingReceiptViewModel
                when (uiEvent) {
                    is ErrorResult -> {
                        // Errors and Loading both hide the navigation card. The address from an
                        // earlier success stays in the state, and a running timer is not
                        // cancelled.
                        vm.updateState(vm.state.copy(shouldShowNavigationCard = false))
                    }

                    is Loading -> {
                        vm.updateState(vm.state.copy(shouldShowNavigationCard = false))
                    }

                    is SuccessResult<*> -> {
                        val session = uiEvent.value
                        vm.updateState(
                            vm.state.copy(address = session.address, shouldShowNavigationCard = true)
                        )

                        // The remaining time is computed once, when the session arrives, and
                        // handed to startCountdown. The old job is cancelled before the new one is
                        // stored, so each new session replaces the previous countdown instead of
                        // running next to it.
                        val remainingTime = session.parkingSessionEndTime.timeUntil()

                        // Cancel existing timer coroutine
                        vm.timerCoroutine?.cancel()

                        // Launch new countdown coroutine
                        vm.timerCoroutine = vm.viewModelScope.launch { vm.startCountdown(remainingTime) }
                    }
                }
            }

            10 -> { // EvraNexViewModel -> onEvraNexSessionData
                val result = value as LoadableData<ParkingSession>
                val vm = target as EvraNexViewModel
                // The local named resources holds vm.stringResolver. It feeds both toErrorState
                // and the fallback price text.
                val resources = vm.stringResolver

                when (result) {
                    is ErrorResult -> {
                        // An error clears both loading flags and isParkingSessionEndingSoon. The
                        // session fields and countdownJob from before are kept.
                        vm.updateState(
                            vm.state.copy(
                                isLoading = false,
                                isRefreshing = false,
                                isParkingSessionEndingSoon = false,
                                errorState = result.toErrorState(resources),
                            )
                        )
                    }

                    is Loading -> {
                        // Loading clears isParkingSessionEndingSoon while keeping isRefreshing and
                        // the earlier session fields.
                        vm.updateState(
                            vm.state.copy(isLoading = true, isParkingSessionEndingSoon = false)
                        )
                    }

                    is SuccessResult<*> -> {
                        val session = result.value
                        // Example: when paymentAmountAndCurrency is null, the amount shows string
                        // 2131886431. Otherwise the text returned by formatCurrency(2) is shown.
                        val priceText = session.paymentAmountAndCurrency
                            ?.formatCurrency(2)
                            ?: resources.getString(2131886431)

                        val currentState = vm.state
                        val endTime = session.parkingSessionEndTime
                        // isParkingSessionEndingSoon becomes true for every successful session,
                        // whatever its end time. The end time is stored only as formatted
                        // short-time text.
                        vm.updateState(
                            currentState.copy(
                                sessionId = session.sessionId,
                                parkingPlaceId = session.parkingPlaceId,
                                parkingPlaceAddress = session.address,
                                parkingPlaceName = session.parkingPlaceName,
                                parkingSessionAmount = priceText,
                                parkingSessionEndTime = endTime.formatTimeShort(),
                                isLoading = false,
                                isRefreshing = false,
                                isParkingSessionEndingSoon = true,
                            )
                        )

                        // Cancel existing countdown coroutine
                        vm.countdownJob?.cancel()

                        // Launch new expiry countdown coroutine
                        val startTime = session.parkingSessionStartTime
                        // countDownToExpiry receives both the end and the start time. The previous
                        // job is cancelled first, so only the newest session drives the countdown.
                        vm.countdownJob = vm.viewModelScope.launch { vm.countDownToExpiry(endTime, startTime) }
                    }
                }
            }

            11 -> { // ContactFormViewModel -> onFormDefinition
                // Loading and errors are handled inline. A success is passed whole to refreshForm.
                val result = value as LoadableData<*>
                val vm = target as ContactFormViewModel
                when (result) {
                    is Loading -> {
                        vm.updateState(vm.state.copy(isLoading = true))
                    }

                    is SuccessResult<*> -> {
                        vm.refreshForm(result)
                    }

                    is ErrorResult -> {
                        // An error clears isLoading and sets errorState. The rest of the form
                        // state is kept.
                        vm.updateState(
                            vm.state.copy(
                                isLoading = false,
                                errorState = result.toErrorState(vm.stringResolver),
                            )
                        )
                    }
                }
            }

            12 -> { // ContactFormSecondaryViewModel -> onFormDefinition
                val result = value as LoadableData<*>
                val vm = target as ContactFormSecondaryViewModel
                // Every kind of result, including Loading, is forwarded unchanged. All handling
                // for this view model happens in onFormDefinition.
                vm.onFormDefinition(result)
            }

            13 -> { // ModelSelectionViewModel -> onTestDriveModels
                // The cast does not allow null. The success value must be a FormDefinition, whose
                // models are mapped below.
                val result = value as LoadableData<FormDefinition>
                val vm = target as ModelSelectionViewModel

                when (result) {
                    is Loading -> {
                        vm.updateState(vm.state.copy(isLoading = true))
                    }

                    is SuccessResult<*> -> {
                        val currentState = vm.state
                        val formDefinition = result.value
                        val models = formDefinition.models

                        // Each model becomes a TestDriveVehicle with its code, its model and its
                        // renderUrl parsed into a Uri. The order of the list is kept.
                        val vehicles = models.map { item ->
                            val uri = Uri.parse(item.renderUrl)
                            TestDriveVehicle(item.code, item.model, uri)
                        }

                        vm.updateState(currentState.copy(isLoading = false, modelList = vehicles))
                    }

                    is ErrorResult -> {
                        val currentState = vm.state
                        val resources = vm.resources
                        // MissingInternet uses the plain conversion. Every other reason gets the
                        // title and description strings 2131889801 and 2131889800 plus the two
                        // shared strings.
                        val error = when (result.type) {
                            ErrorReason.MissingInternet -> {
                                result.toErrorState(resources)
                            }

                            else -> {
                                result.buildErrorState(
                                    resources,
                                    resources.getString(2131889801),
                                    resources.getString(2131889800),
                                    resources.getString(2131886803),
                                    resources.getString(2131886780),
                                )
                            }
                        }

                        vm.updateState(currentState.copy(isLoading = false, errorState = error))
                    }
                }
            }

            14 -> { // MainScreenViewModel -> onSendRequest
                val result = value as LoadableData<*>
                val vm = target as MainScreenViewModel
                when (result) {
                    is Loading -> {
                        // A new send clears errorState, so an earlier failure does not stay in the
                        // state while loading.
                        vm.updateState(vm.state.copy(errorState = null, isLoading = true))
                    }

                    is SuccessResult<*> -> {
                        // A success clears isLoading first, then fires sendRequestFlow. It does
                        // not touch errorState, which Loading has already cleared.
                        vm.updateState(vm.state.copy(isLoading = false))
                        vm.sendRequestFlow.send()
                    }

                    is ErrorResult -> {
                        val resources = vm.resources
                        when (result.type) {
                            // The split follows the model selection branch: MissingInternet uses
                            // toErrorState, and other reasons use buildErrorState with 2131886636
                            // and 2131886634.
                            ErrorReason.MissingInternet -> {
                                vm.updateState(
                                    vm.state.copy(
                                        errorState = result.toErrorState(resources),
                                        isLoading = false,
                                    )
                                )
                            }

                            else -> {
                                val currentState = vm.state
                                vm.updateState(
                                    currentState.copy(
                                        errorState = result.buildErrorState(
                                            resources,
                                            resources.getString(2131886636),
                                            resources.getString(2131886634),
                                            resources.getString(2131886803),
                                            resources.getString(2131886780),
                                        ),
                                        isLoading = false,
                                    )
                                )
                            }
                        }
                    }
                }
            }

            15 -> { // ClimateViewModel -> resolveOperationRequest
                // Both request.status and request.entity are matched by ordinal, so reordering
                // either enum changes which branch runs. A status ordinal above 3 throws.
                val request = value as OperationRequest
                val vm = target as ClimateViewModel
                val entity = request.entity
                // Handling chosen by the request status's position
                when (request.status.ordinal) {
                    // Status ordinal 0 only raises the loading flag for the matching setting.
                    // Example: entity ordinal 7 sets isBatteryPowerLoading. Entity ordinals
                    // outside 5 to 8 leave the state as it was, but updateState is still called
                    // with it.
                    0 -> {
                        val state = vm.state
                        vm.updateState(
                            when (entity.ordinal) {
                                5 -> state.copy(isHeatSeatsAutomaticallyLoading = true)
                                6 -> state.copy(isHeatWindowsAutomaticallyLoading = true)
                                7 -> state.copy(isBatteryPowerLoading = true)
                                8 -> state.copy(isStartAcImmediatelyLoading = true)
                                else -> state
                            }
                        )
                    }

                    // Ordinals 1, 2 and 3 all first replace the state with
                    // buildStateForAction(entity), then differ only in how they report. Ordinal 1
                    // passes a SnackbarMessage to resourceProvider.show with false, 2 passes a
                    // WarningData to analytics.show, and 3 passes an OverlayErrorData to
                    // logger.log.
                    1 -> {
                        val resources = vm.stringResolver
                        vm.updateState(vm.buildStateForAction(entity))
                        val msg = SnackbarMessage(text = request.statusText(resources))
                        vm.resourceProvider.show(msg, false)
                    }

                    2 -> {
                        val resources = vm.stringResolver
                        vm.updateState(vm.buildStateForAction(entity))
                        val data = WarningData(
                            title = request.statusText(resources),
                            description = request.statusDescription(resources),
                        )
                        vm.analytics.show(data)
                    }

                    3 -> {
                        val resources = vm.stringResolver
                        vm.updateState(vm.buildStateForAction(entity))
                        val primaryButtonTitle = resources.getString(2131886804)
                        val title = request.failedTitleText(resources)
                        val description = request.statusFailedReasonText(resources)
                        // The request's errorReason is wrapped in an Exception so the overlay gets
                        // an ErrorResult. The custom title, description and primary button text
                        // built above go with it.
                        val error = ErrorResult(Exception(request.errorReason))
                        val errorData = OverlayErrorData(
                            customTitle = title,
                            customDescription = description,
                            customPrimaryButtonTitle = primaryButtonTitle,
                            error = error,
                        )
                        vm.logger.log(errorData)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            16 -> { // ScreenFlowViewModel -> onSelectedZensaniaFlow
                // Cases 16 to 19 only cast the value and pass it to the view model's handler of
                // the same name. No state is touched here.
                val zensaniaFlow = value as ZensaniaFlow
                val vm = target as ScreenFlowViewModel
                vm.onSelectedZensaniaFlow(zensaniaFlow)
            }

            17 -> { // NavigationOptionsViewModel -> onRoute
                val result = value as LoadableData<*>
                val vm = target as NavigationOptionsViewModel
                vm.onRoute(result)
            }

            18 -> { // RouteEditorViewModel -> onRouteWaypoints
                // The cast checks only that the value is a List. Its elements are not checked
                // here.
                val waypoints = value as List<*>
                val vm = target as RouteEditorViewModel
                vm.onRouteWaypoints(waypoints)
            }

            19 -> { // FilterViewModel -> onRouteSettings
                val routeSettings = value as RouteSettings
                val vm = target as FilterViewModel
                vm.onRouteSettings(routeSettings)
            }

            20 -> { // ScreenViewModel -> onFuelPrices
                val result = value as LoadableData<List<FuelPrice>>
                val vm = target as ScreenViewModel
                val newState = when (result) {
                    is ErrorResult -> {
                        // On error the message is shown from a separate coroutine while the new
                        // state is built right away. The prices are emptied and
                        // hasFailedToLoadPrices is set.
                        vm.viewModelScope.launch { vm.showMessage(result) }
                        vm.state.copy(
                            isLoading = false,
                            hasFailedToLoadPrices = true,
                            fuelPrices = emptyList(),
                        )
                    }

                    Loading -> {
                        vm.state.copy(isLoading = true)
                    }

                    is SuccessResult<*> -> {
                        val currentState = vm.state
                        val fuelPrices = result.value
                        // unitsType is read from the state as it is when the prices arrive. A
                        // later change of units does not reformat the rows in this branch.
                        val unitsType = vm.state.unitsType
                        val resources = vm.stringResolver

                        val rows = fuelPrices.map { fuelPrice ->
                            val formattedPrice = formatUnitPrice(
                                fuelPrice.price,
                                fuelPrice.currency,
                                fuelPrice.fuelType,
                                unitsType,
                            )
                            val formattedDate = formatMediumDate(fuelPrice.date)

                            // Each row keeps the source FuelPrice next to its formatted unit price
                            // and the text 2131886540, filled with the formatted date.
                            FuelPriceRow(
                                fuelPrice = fuelPrice,
                                formattedPricePerUnit = formattedPrice,
                                lastEdited = resources.getString(2131886540, formattedDate),
                            )
                        }

                        currentState.copy(isLoading = false, hasFailedToLoadPrices = false, fuelPrices = rows)
                    }
                }
                vm.updateState(newState)
            }

            21 -> { // GuestUsersViewModel -> onGuestUsersCountResult
                // The value may be null. Loading, ErrorResult and null all show the same string,
                // 2131886431; only a success shows a count.
                val result = value as LoadableData<Int>?
                val vm = target as GuestUsersViewModel
                val resources = vm.resourceProvider

                val sharedUsersText = when (result) {
                    is SuccessResult<*> -> {
                        // The count from the result is passed as the quantity argument to
                        // getQuantityString, together with the plural resource 2131755039.
                        resources.getQuantityString(2131755039, result.value)
                    }

                    else -> {
                        resources.getString(2131886431)
                    }
                }

                vm.updateState(vm.state.copy(sharedUsersText = sharedUsersText))
            }

            22 -> { // SessionViewModel -> onPrimaryUserResult
                // The cast does not allow null. The when below covers SuccessResult, ErrorResult
                // and Loading as an expression.
                val uiEvent = value as LoadableData<VehicleUser>
                val vm = target as SessionViewModel
                val resources = vm.resourceProvider

                val newState = when (uiEvent) {
                    is SuccessResult<*> -> {
                        val user = uiEvent.value
                        // A success formats the primary user with isMainDriver = true and clears
                        // both loading flags. It does not reset error.
                        vm.state.copy(
                            isLoading = false,
                            isRefreshing = false,
                            sharedUsersText = formatUser(user, resources, isMainDriver = true),
                        )
                    }

                    is ErrorResult -> {
                        // An error stores the converted error and sets sharedUsersText to null, so
                        // no stale user text stays on screen.
                        vm.state.copy(
                            error = uiEvent.toErrorState(resources),
                            sharedUsersText = null,
                            isLoading = false,
                            isRefreshing = false,
                        )
                    }

                    Loading -> {
                        // Loading only sets isLoading. isRefreshing keeps its value until a result
                        // arrives.
                        vm.state.copy(isLoading = true)
                    }
                }
                vm.updateState(newState)
            }

            else -> { // CheckoutViewModel -> onSelectedVehicleStatusChanged
                // Every index outside 0 to 22 ends here. The status may be null, and null or any
                // status not listed maps to no resource id.
                val status = value as VehicleStatus?
                val vm = target as CheckoutViewModel
                val resId: Int? = when (status) {
                    VehicleStatus.Installed -> 2131886300

                    VehicleStatus.Installing -> 2131886302

                    VehicleStatus.Pending -> 2131886299

                    VehicleStatus.Uninstalling -> 2131886303

                    VehicleStatus.Failed -> 2131886301

                    else -> null
                }

                val state = vm.state
                // With no resource id, navigationEvent is set to an empty string rather than null.
                val text = resId?.let { vm.resources.getString(it) } ?: ""

                vm.updateState(state.copy(navigationEvent = text))
            }
        }
    }

    /**
     * Returns the function reference that stands for this adapter's handler; equals and hashCode
     * rely on it. Its index mapping must stay in step with emit, or equal adapters would name a
     * handler other than the one they run. Entries whose signature string ends with a Continuation
     * parameter name suspend handlers and use FunctionReferenceImpl. The rest return void and use
     * AdaptedFunctionReference.
     */
    override fun getFunctionDelegate(): Function<*> {
        // A new reference object is created on every call. These reference classes compare by
        // bound target, owner class, name and signature rather than by identity, so repeated calls
        // still compare equal.
        return when (index) {
            0 -> AdaptedFunctionReference(
                2, target, ScheduleViewModel::class.java, "onUpdateQuadaRiaData",
                "onUpdateQuadaRiaData(Lcz/beldavik/prinenix/library/data/infrastructure/ResultData;)V", 4,
            )

            1 -> AdaptedFunctionReference(
                2, target, ChargingViewModel::class.java, "onCertificatesData",
                "onCertificatesData(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            2 -> AdaptedFunctionReference(
                2, target, ChargingStationViewModel::class.java, "onCertificates",
                "onCertificates(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            3 -> AdaptedFunctionReference(
                2, target, HomeViewModel::class.java, "onLegalDocuments",
                "onLegalDocuments(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            4 -> FunctionReferenceImpl(
                2, target, FuelStationViewModel::class.java, "onAccountLoaded",
                "onAccountLoaded(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            5 -> FunctionReferenceImpl(
                2, target, VehicleViewModel::class.java, "onUpdateBatterySupport",
                "onUpdateBatterySupport(Lcz/beldavik/prinenix/library/operationrequest/model/OperationRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            6 -> AdaptedFunctionReference(
                2, target, PairingViewModel::class.java, "onDeleteUser",
                "onDeleteUser(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            7 -> AdaptedFunctionReference(
                2, target, SettingsViewModel::class.java, "onEditProfileBrowserResult",
                "onEditProfileBrowserResult(Lcz/beldavik/prinenix/library/data/infrastructure/ResultData;)V", 4,
            )

            8 -> AdaptedFunctionReference(
                2, target, QrScannerViewModel::class.java, "onFetchVehicleInformation",
                "onFetchVehicleInformation(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            9 -> AdaptedFunctionReference(
                2, target, ParkingReceiptViewModel::class.java, "onEvraNexSessionData",
                "onEvraNexSessionData(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            // Indices 9 and 10 share the handler name onEvraNexSessionData but differ in owner
            // class, so their references are not equal.
            10 -> AdaptedFunctionReference(
                2, target, EvraNexViewModel::class.java, "onEvraNexSessionData",
                "onEvraNexSessionData(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            11 -> FunctionReferenceImpl(
                2, target, ContactFormViewModel::class.java, "onFormDefinition",
                "onFormDefinition(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            12 -> FunctionReferenceImpl(
                2, target, ContactFormSecondaryViewModel::class.java, "onFormDefinition",
                "onFormDefinition(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            13 -> AdaptedFunctionReference(
                2, target, ModelSelectionViewModel::class.java, "onTestDriveModels",
                "onTestDriveModels(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            14 -> AdaptedFunctionReference(
                2, target, MainScreenViewModel::class.java, "onSendRequest",
                "onSendRequest(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            15 -> FunctionReferenceImpl(
                2, target, ClimateViewModel::class.java, "resolveOperationRequest",
                "resolveOperationRequest(Lcz/beldavik/prinenix/library/operationrequest/model/OperationRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            16 -> FunctionReferenceImpl(
                2, target, ScreenFlowViewModel::class.java, "onSelectedZensaniaFlow",
                "onSelectedZensaniaFlow(Lcz/beldavik/prinenix/library/zensania/model/ZensaniaFlow;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            17 -> FunctionReferenceImpl(
                2, target, NavigationOptionsViewModel::class.java, "onRoute",
                "onRoute(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )

            18 -> FunctionReferenceImpl(
                2, target, RouteEditorViewModel::class.java, "onRouteWaypoints",
                "onRouteWaypoints(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0,
            )

            19 -> AdaptedFunctionReference(
                2, target, FilterViewModel::class.java, "onRouteSettings",
                "onRouteSettings(Lcz/beldavik/prinenix/library/route/model/RouteSettings;)V", 4,
            )

            20 -> AdaptedFunctionReference(
                2, target, ScreenViewModel::class.java, "onFuelPrices",
                "onFuelPrices(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            21 -> AdaptedFunctionReference(
                2, target, GuestUsersViewModel::class.java, "onGuestUsersCountResult",
                "onGuestUsersCountResult(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            22 -> AdaptedFunctionReference(
                2, target, SessionViewModel::class.java, "onPrimaryUserResult",
                "onPrimaryUserResult(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            else -> AdaptedFunctionReference(
                2, target, CheckoutViewModel::class.java, "onSelectedVehicleStatusChanged",
                "onSelectedVehicleStatusChanged(Lcz/beldavik/prinenix/library/deliveredvehicle/model/VehicleStatus;)V",
                4,
            )
        }
    }

    /**
     * Any FlowCollector that also implements FunctionAdapter is equal when its delegate is equal.
     * Two adapters built with the same target and index therefore match, while the same index on
     * another target does not.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, so adapters that are equal also get equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
