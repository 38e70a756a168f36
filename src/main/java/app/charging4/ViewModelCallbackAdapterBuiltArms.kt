package app.charging4

import account.profile.ErrorState
import account.profile.PairingViewModel
import account.profile.SettingsViewModel
import account.profile.onEditProfileClosed
import androidx.lifecycle.viewModelScope
import app.charging9.Certificate2
import app.charging9.CertificateStatus
import app.charging9.CertificateType
import kotlinx.coroutines.flow.FlowCollector
import app.data3.HttpException
import app.action5.ActionEvent
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.LoadableData
import app.flow3.Loading
import app.flow3.ResultData
import app.cache3.NetworkRuntimeException
import app.flow3.SuccessResult
import app.model.LinkEntry
import app.fuel.ParkingSession
import app.parking.ui.QrScannerViewModel
import app.session6.SessionViewModel
import app.session6.GuestUsersViewModel
import app.state5.BaseViewModel
import app.trip.stats.FuelPrice
import app.ui10.buildErrorState
import app.ui9.formatMediumDate
import app.ui10.timeUntil
import app.ui10.toErrorState
import app.ui9.formatUnitPrice
import app.ui9.toUiModel
import app.ui9.handleOperationRequest
import app.vehicle.ui3.VehicleViewModel
import vehicle.user.VehicleUser
import app.viewmodel6.FuelPriceRow
import app.viewmodel6.ScreenViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import app.ui10.formatDuration
import parking.ParkingReceiptViewModel
import app.R

/**
 * Flow collector that forwards each emitted value to the view model handler selected by [index].
 */
class ViewModelCallbackAdapter(
    val target: BaseViewModel<*>,
    val index: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Each branch casts `value` to the type its handler expects. A value of another type throws
     * ClassCastException here. Generic arguments are not checked at run time, so a wrong element
     * type only fails later, when an element is read.
     */
    override suspend fun emit(value: Any?) {
        // `index` must match the branch of the same number in getFunctionDelegate, or equals and
        // hashCode will describe a different handler than the one that runs. Only the indexes
        // callers build are here; any other one throws.
        when (index) {
            0 -> { // ScheduleViewModel -> onUpdateQuadaRiaData
                val vm = target as ScheduleViewModel
                // The saved profile closes its detail screen (the view model's back); a failure shows as its error.
                when (value) {
                    is SuccessResult<*> -> vm.settingsRepository.invoke()
                    is ErrorResult -> vm.setState((vm.currentState() as ChargingState2).copy(error = value.toErrorState(vm.resources)))
                }
            }

            2 -> { // ChargingStationViewModel -> onCertificates
                @Suppress("UNCHECKED_CAST")
                val result = value as LoadableData<List<Certificate2>?>?
                val vm = target as ChargingStationViewModel
                val resources = vm.resources
                val state = vm.currentState() as CertificatesState
                val newState = when (result) {
                    is SuccessResult<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val certificates = result.value as List<Certificate2>?
                        // The raw list is stored on the view model before the state is built, so
                        // it is updated even if building the state fails.
                        vm.stations = certificates
                        // A null list gets the same title as a list with no installed or
                        // available certificate.
                        val title = if (certificates == null) {
                            resources.getString(2131888907)
                        } else {
                            val hasZensaniaInstalled = certificates.any {
                                it.provider == CertificateType.Zensania && it.state == CertificateStatus.Installed
                            }
                            val hasUnspecifiedInstalled = certificates.any {
                                it.provider == CertificateType.Unspecified && it.state == CertificateStatus.Installed
                            }
                            val hasAvailable = certificates.any { it.state == CertificateStatus.Available }
                            // Zensania is checked before Unspecified, so a list with both
                            // installed shows the Zensania name. "Available" only counts when
                            // nothing of either type is installed.
                            if (hasZensaniaInstalled) {
                                resources.getString(2131888905, resources.getString(2131888897))
                            } else if (hasUnspecifiedInstalled) {
                                resources.getString(2131888905, resources.getString(2131888890))
                            } else if (hasAvailable) {
                                resources.getString(2131888906)
                            } else {
                                resources.getString(2131888907)
                            }
                        }
                        val items = certificates.orEmpty().map { certificate ->
                            // Status label chosen by the status constant's position
                            val statusTextId = when (certificate.state.ordinal) {
                                0 -> 2131888899
                                1, 4, 6 -> 2131888902
                                2 -> 2131888900
                                3 -> 2131888901
                                5 -> 2131888903
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val statusText = resources.getString(statusTextId)
                            val isInstalled = certificate.state == CertificateStatus.Installed
                            CertificateItem(certificate.id, certificate.provider, statusText, isInstalled)
                        }
                        state.copy(
                            isDataUnavailableVisible = false,
                            isLoading = false,
                            isRefreshing = false,
                            title = title,
                            certificateItems = items,
                        )
                    }

                    Loading -> state.copy(isLoading = true)

                    is ErrorResult -> state.copy(
                        error = result.toErrorState(resources),
                        isDataUnavailableVisible = true,
                        isLoading = false,
                        isRefreshing = false,
                    )

                    // A null value marks the data unavailable but sets no error.
                    null -> state.copy(isDataUnavailableVisible = true, isLoading = false, isRefreshing = false)
                }
                vm.setState(newState)
            }

            3 -> { // HomeViewModel -> onLegalDocuments
                @Suppress("UNCHECKED_CAST")
                val result = value as LoadableData<List<LinkEntry>>
                val vm = target as HomeViewModel
                // The Java view model's state is read as the links state it starts with.
                val current = vm.currentState() as LinksState
                val newState = when (result) {
                    Loading -> {
                        current.copy(isLoading = true)
                    }

                    is ErrorResult -> {
                        current.copy(isLoading = false)
                    }

                    is SuccessResult<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val links = (result.value as List<LinkEntry>).map { entry ->
                            // Title chosen by the link type's position
                            val titleId = when (entry.type.ordinal) {
                                0 -> 2131888923
                                1 -> 2131888922
                                2 -> 2131888921
                                else -> throw NoWhenBranchMatchedException()
                            }
                            Link2(titleId, entry.url)
                        }
                        current.copy(isLoading = false, links = links)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (vm as BaseViewModel<LinksState>).updateState(newState)
            }

            5 -> { // VehicleViewModel -> onUpdateBatterySupport
                val request = value as OperationRequest
                val vm = target as VehicleViewModel
                val resourceProvider = vm.resourceProvider
                val coroutineScope = vm.viewModelScope
                // Snackbar, warning and error display are all passed in, and the call decides
                // which one to use. onBatterySupportUpdated runs only on success.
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
                val result = value as LoadableData<*>
                val vm = target as PairingViewModel
                when (result) {
                    is ErrorResult -> {
                        val resources = vm.settings
                        val errorState = result.buildErrorState(
                            resources,
                            resources.getString(2131886478),
                            resources.getString(2131886477),
                            resources.getString(2131886803),
                            resources.getString(2131886780),
                        )
                        vm.setState((vm.currentState() as ErrorState).copy(error = errorState))
                    }

                    Loading -> { /* no-op */
                    }

                    is SuccessResult<*> -> {
                        // Success is passed on to the session, and the screen state is left as it
                        // is. Loading is ignored, so the state keeps its previous flags.
                        vm.session.dispatch(SuccessResult(Unit))
                    }
                }
            }

            7 -> { // SettingsViewModel -> onEditProfileBrowserResult
                val result = value as ResultData<*>
                val vm = target as SettingsViewModel
                // Only a network failure is shown as an error. Any other result, including other
                // errors, is treated as the browser closing and runs onEditProfileClosed.
                if (result is ErrorResult && result.cause is NetworkRuntimeException) {
                    vm.setState(vm.state.copy(error = result.toErrorState(vm.preferences)))
                } else {
                    vm.viewModelScope.launch { vm.onEditProfileClosed() }
                }
            }

            8 -> { // QrScannerViewModel -> onFetchVehicleInformation
                val result = value as LoadableData<*>
                val vm = target as QrScannerViewModel
                val state = vm.currentState()
                when (result) {
                    is ErrorResult -> {
                        val httpException = result.cause as? HttpException
                        // Only HTTP 404 is shown as "vehicle not found", in the screen's error
                        // dialog with its own title and text. Other HTTP codes and non-HTTP
                        // failures clear loading and go to the general error display.
                        if (httpException != null && httpException.statusCode == 404) {
                            val resources = vm.errorReporter
                            vm.setState(
                                state.copy(
                                    isLoading = false,
                                    isDialogError = true,
                                    errorTitle = resources.getString(2131886616),
                                    errorBody = resources.getString(R.string.enrollment_vehicle_not_found_description),
                                )
                            )
                        } else {
                            vm.setState(state.copy(isLoading = false))
                            vm.viewModelScope.launch { vm.tokenProvider.resolve(ActionEvent(error = result)) }
                        }
                    }

                    Loading -> {
                        // Starting a new lookup clears any earlier not-found dialog.
                        vm.setState(state.copy(isLoading = true, isDialogError = false))
                    }

                    is SuccessResult<*> -> {
                        vm.setState(state.copy(isLoading = false, isDialogError = false))
                    }
                }
            }

            9 -> { // ParkingReceiptViewModel -> onEvraNexSessionData
                val result = value as LoadableData<*>
                val vm = target as ParkingReceiptViewModel
                when (result) {
                    // Loading and error both hide the card. Only a loaded session shows it.
                    is ErrorResult -> vm.setState(vm.currentState().copy(isShown = false))

                    Loading -> vm.setState(vm.currentState().copy(isShown = false))

                    is SuccessResult<*> -> {
                        val session = result.value as ParkingSession
                        vm.setState(vm.currentState().copy(address = session.address, isShown = true))

                        // The remaining time is worked out once, when the data arrives. The
                        // countdown then runs from that value; a new session replaces the running
                        // countdown (this collector takes every emission of the receipt's flow).
                        val remainingTime = session.stopTime.timeUntil()
                        countdown?.cancel()
                        countdown = vm.viewModelScope.launch { receiptCountdown(vm, remainingTime) }
                    }
                }
            }

            20 -> { // ScreenViewModel -> onFuelPrices
                val result = value as LoadableData<*>
                val vm = target as ScreenViewModel
                val state = vm.currentState()
                val newState = when (result) {
                    is ErrorResult -> {
                        // The message is shown from a separate coroutine, so the failed state
                        // below is applied without waiting for it. A failure also empties the
                        // price list.
                        vm.viewModelScope.launch { vm.messageSink.resolve(ActionEvent(error = result)) }
                        state.copy(isLoading = false, dataUnavailable = true, prices = emptyList())
                    }

                    Loading -> state.copy(isLoading = true)

                    is SuccessResult<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val fuelPrices = result.value as List<FuelPrice>
                        val resources = vm.stringResolver
                        val rows = fuelPrices.map { fuelPrice ->
                            val formattedPrice = fuelPrice.pricePerUnit.formatUnitPrice(
                                fuelPrice.fuelType,
                                fuelPrice.currencyCode,
                                state.unitsType,
                            )
                            FuelPriceRow(
                                fuelPrice = fuelPrice,
                                priceText = formattedPrice,
                                dateText = resources.getString(R.string.fuel_price_last_edited, formatMediumDate(fuelPrice.date)),
                            )
                        }
                        state.copy(isLoading = false, dataUnavailable = false, prices = rows)
                    }
                }
                vm.setState(newState)
            }

            21 -> (target as GuestUsersViewModel).onGuestUsersCountResult(value as LoadableData<*>?)

            22 -> { // SessionViewModel -> onPrimaryUserResult
                val result = value as LoadableData<*>
                val vm = target as SessionViewModel
                val resources = vm.stringProvider
                val state = vm.currentState()
                val newState = when (result) {
                    is SuccessResult<*> -> state.copy(
                        isLoading = false,
                        isRefreshing = false,
                        // The primary user is the main driver, who may invite other users.
                        userState = (result.value as VehicleUser).toUiModel(resources, canInvite = true),
                    )

                    // On error the user's card is cleared, not set to a fallback.
                    is ErrorResult -> state.copy(
                        error = result.toErrorState(resources),
                        userState = null,
                        isLoading = false,
                        isRefreshing = false,
                    )

                    Loading -> state.copy(isLoading = true)
                }
                vm.setState(newState)
            }

            else -> throw IllegalStateException("arm $index left out")
        }
    }

    /** The receipt's running countdown (arm 9), replaced when a new session arrives. */
    private var countdown: Job? = null

    /**
     * Publishes the receipt's remaining time once a minute, starting at [initialRemaining]; the
     * last 15:59 show as expiring soon, and at the end the next session is started.
     */
    private suspend fun receiptCountdown(host: ParkingReceiptViewModel, initialRemaining: Duration) {
        var remaining = initialRemaining
        // A do-while always publishes at least one update, even when the time is already up.
        do {
            host.setState(
                host.currentState().copy(
                    remainingTime = remaining.formatDuration(host.analytics, false, 2),
                    isExpiringSoon = remaining <= 15.minutes + 59.seconds,
                )
            )
            remaining -= 1.minutes
            delay(1.minutes.inWholeMilliseconds)
            if (remaining.inWholeMilliseconds <= 0L) {
                host.sessionRepository.startSession()
            }
        } while (remaining.isPositive())
    }

    /**
     * Handlers whose signature ends in a Continuation parameter and returns Object are suspend
     * functions. They are described with FunctionReferenceImpl and flag 0. The others return void
     * and use AdaptedFunctionReference with flag 4. Keep the class, name and signature in step
     * with the handler that `emit` runs for the same index.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (index) {
            0 -> AdaptedFunctionReference(
                2, target, ScheduleViewModel::class.java, "onUpdateQuadaRiaData",
                "onUpdateQuadaRiaData(Lcz/beldavik/prinenix/library/data/infrastructure/ResultData;)V", 4,
            )

            2 -> AdaptedFunctionReference(
                2, target, ChargingStationViewModel::class.java, "onCertificates",
                "onCertificates(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
            )

            3 -> AdaptedFunctionReference(
                2, target, HomeViewModel::class.java, "onLegalDocuments",
                "onLegalDocuments(Lcz/beldavik/prinenix/library/data/infrastructure/LoadableData;)V", 4,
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

            else -> throw IllegalStateException("arm $index left out")
        }
    }

    /**
     * Two adapters are equal when their function delegates are equal. The delegate is built only
     * from `target`, the handler name and its signature, so two adapters with the same target and
     * index compare equal even though they are separate instances. Any other collector that is
     * also a FunctionAdapter can compare equal too, if it yields an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * This hashes the same delegate that equals compares, so equal adapters always give equal hash
     * codes. A new delegate is built on each call, so hashing has an allocation cost.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
