/*
 * Drives the fuel screen state, starting from a loading state with an empty address and metric
 * units. The init block runs InitialLoadJob and then RefreshStationCoroutine in order on
 * viewModelScope. loadState picks a station id based on a flag and collects the matching UiEvent
 * flow. Each event goes through reduce, which turns it into a new ScreenState copy. The companion
 * exposes both methods as static functions.
 */
package app.fuelstation

import app.R

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.data3.ServerException
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.FuelingSession
import app.fuel.FuelingSessionStartSessionParams
import app.fuel.VelmetroAddress
import app.genx.mapping.GetUnitPreference
import app.measure.UnitsType
import app.parking2.FieldReader
import app.parking2.FlagSetter
import app.parking2.HolderValueGetter
import app.parking2.ValueGetter
import app.meldenor.flow.CardSessionFlow
import app.meldenor.flow.DetailsProvider
import app.meldenor.flow.RefreshScreen
import app.meldenor.flow.SessionFetcher
import app.polling.AndroidResources
import app.state5.BaseViewModel
import app.resources.StringResource
import base.StringUtils
import app.ui10.createCustomError
import app.ui10.toErrorState
import kotlinx.coroutines.launch

class FuelViewModel(val stationSource: HolderValueGetter,
                    val stationIdSource: DetailsProvider,
                    val fuelPriceSource: CardSessionFlow,
                    val stationIdRepo: FieldReader,
                    val progress: FlagSetter,
                    val enabledFlag: ValueGetter,
                    val fuelPriceRepo: SessionFetcher,
                    val resources: StringResource,
                    val settingsSource: RefreshScreen,
                    val fuelUnitSource: GetUnitPreference
): BaseViewModel<ScreenState>(ScreenState(session = null, address = VelmetroAddress("", ""), error = null, loading = true, UnitsType.Metric)) {
    init {
        // The two jobs run one after the other in a single coroutine, so RefreshStationCoroutine
        // starts only once loadState's collect has returned, which happens when the collected flow
        // completes.
        viewModelScope.launch {
            InitialLoadJob(this@FuelViewModel).invoke()
            RefreshStationCoroutine(this@FuelViewModel).invoke()
        }
    }

    suspend fun loadState() {
        val unitPreference = fuelUnitSource.getUnitOrDefault()

            // The cast below throws if this read returns anything but a Boolean, including null.
            val fuelPrintStatus = FlowHelper.readValue(enabledFlag)
            // When the flag is false, the id comes from stationIdSource. When it is true, the
            // progress flag is cleared and the id comes from stationIdRepo instead.
            val stationId = if (!(fuelPrintStatus as Boolean)) {
                stationIdSource.detailsHolder.stationId
            } else {
                progress.holder.inProgress = false
                stationIdRepo.state.id
            }
            // A blank id means there is no station to fetch by, so the repository's data flow is
            // used instead of a session fetch.
            if (StringUtils.isBlank(stationId)) {
                fuelPriceSource.repository.dataFlow().collect {
                    reduce(it, unitPreference)
                }
            } else {
                // The station id string is passed unchanged as the fetch parameter.
                val fuelingSessionStartSessionParams = stationId

                fuelPriceRepo.fetchSession(fuelingSessionStartSessionParams).collect {
                    reduce(it, unitPreference)
                }
            }
    }

    /**
     * Builds each new state by copying getState(), so fields this event does not touch keep their
     * previous values.
     */
    private fun reduce(value: UiEvent<*>, fuelUnitType: UnitsType) {
        // The start parameters are read again for every event and may be null. Null makes the
        // address fall back to the session's station summary.
        val startSessionParams = FlowHelper.readValue(stationSource) as FuelingSessionStartSessionParams?
        setState(
            when (value) {
                is ErrorResult -> {
                    // Only a ServerException whose details code is "VENDOR_ERROR" gets the custom
                    // four-string payment error. A null details value or any other error goes to
                    // the generic branch.
                    if (value.cause is ServerException && (value.cause as ServerException).details?.code == "VENDOR_ERROR") {
                        getState().copy(
                            error = createCustomError(
                                resources,
                                (resources as AndroidResources).getFormattedString(R.string.ev_charging_screen_incorrect_payment_backup_title),
                                (resources as AndroidResources).getFormattedString(R.string.ev_charging_screen_incorrect_payment_backup),
                                (resources as AndroidResources).getString(R.string.payment_selection_screen_add_payment_method),
                                (resources as AndroidResources).getString(R.string.fuel_from_other_screen_fuel_car)
                            ),
                            loading = false
                        )
                    } else {
                        getState().copy(
                            error = value.toErrorState(resources),
                            loading = false
                        )
                    }
                }
                // Clearing the error here stops an old error from showing while a new load is in
                // progress.
                Loading -> {
                    getState().copy(loading = true, error = null)
                }
                is SuccessResult<*> -> {
                    // The cast throws if the success value is not a FuelingSession.
                    val session = value.value as FuelingSession
                    getState().copy(
                        session = session,
                        address = if (startSessionParams != null) {
                            VelmetroAddress(startSessionParams.address.name, startSessionParams.address.address)
                        } else {
                            VelmetroAddress(session.gasStationSummary.field, session.gasStationSummary.formattedAddress)
                        },
                        error = null,
                        loading = false,
                        fuelUnitType = fuelUnitType
                    )
                }
                else -> getState()
            }
        )
    }

    /** The static forms its Java pieces call (SubmitContinuation, CollectorFlow). */
    companion object {
        @JvmStatic
        suspend fun loadState(viewModel: FuelViewModel) = viewModel.loadState()

        @JvmStatic
        fun reduce(viewModel: FuelViewModel, value: UiEvent<*>, fuelUnitType: UnitsType) = viewModel.reduce(value, fuelUnitType)
    }
}
