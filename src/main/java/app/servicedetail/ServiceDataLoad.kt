package app.servicedetail

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.booking.model.ServiceData
import app.booking.model.ServiceDetail
import teldatro.ServiceDetailViewModel
import app.ui10.toMaintenanceModel
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import retrofit2.Response
import teldatro.FetchServiceInformationAlt
import teldatro.ResultStore

/**
 * The refresh factory's step (ParkingStateFlow kind 25): for the VIN of a successful account
 * result the vehicle's service information is loaded from the maintenance API and mapped to
 * [app.booking.model.ServiceData]; an error of the account is passed on as it is. Each result is
 * handed to the service detail ([ServiceDataCollector]: its active bookings and booking history)
 * and then on down the flow.
 */
internal fun ServiceRefreshFactory.loadServiceData(account: Any?): Flow<Any?> {
    val detail = ServiceDataCollector(this)
    return serviceInformation(service, account) { it }.onEach { if (it is UiEvent<*>) detail.emit(it) }
}

/**
 * For the VIN of a successful account result the vehicle's service information from the maintenance API, mapped to
 * [app.booking.model.ServiceData] and then by [select]; an error of the account is passed on as it is.
 */
@Suppress("UNCHECKED_CAST")
private fun serviceInformation(service: ResultStore, account: Any?, select: (ServiceData) -> Any?): Flow<Any?> =
    if (account is SuccessResult<*>) {
        val vin = (account.value as Vin).value
        ApiRequester().asFlowWithHandlers(
            { FetchServiceInformationAlt(service, vin).invoke() },
            { body: Any -> select((body as VehicleMaintenanceDto).toMaintenanceModel()) } as (Response<*>) -> Any?,
            null,
        )
    } else {
        flowOf(account)
    }

/**
 * The action factory's step (ParkingStateFlow kind 24, the service detail's refresh that the reward claim's dealer
 * reads): for the VIN of a successful account result the vehicle's preferred service partner, from its service
 * information; an error of the account is passed on. Each result becomes the service detail of [ServiceDetailViewModel]
 * and then goes on down the flow.
 */
@Suppress("UNCHECKED_CAST")
internal fun ServiceActionFactory.loadServicePartner(account: Any?): Flow<Any?> =
    serviceInformation(service, account) { it.servicePartner }.onEach { if (it is UiEvent<*>) (owner as ServiceDetailViewModel).setServiceDetail(it as UiEvent<ServiceDetail>) }
