package usecase

import app.account2.AccountFetcher
import app.billing.session.VehicleStatusMapper
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff_widgets.v2.WidgetsApi
import data.store.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import usecase.core.UseCase

/**
 * Loads the status the home-screen widget shows for the user's vehicle. Fails with the account's
 * error when no vehicle is selected, and with an HTTP error when the backend refuses.
 */
class FetchVehicleStatusWidget(
    private val accountFetcher: AccountFetcher,
    private val widgetsApi: WidgetsApi,
) : UseCase<Unit, Flow<VehicleStatus>> {

    override fun invoke(input: Unit): Flow<VehicleStatus> = flow {
        val vin = when (val account = accountFetcher.fetchAccount()) {
            is SuccessResult<*> -> account.value as Vin
            is ErrorResult -> throw account.cause
            else -> throw IllegalStateException("Unexpected account result: $account")
        }
        val response = widgetsApi.getVehicleStatusWidget(vin.value)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        emit(VehicleStatusMapper.mapper(body))
    }
}
