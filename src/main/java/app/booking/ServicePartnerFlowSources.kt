package app.booking

import app.action3.produce
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow6.SourceLoadAction
import app.maintenance.EncodedUrlFetcher
import app.maintenance.ScreenDependencies
import app.market.texts.EncodedUrlRequest
import app.koin.KoinDefinitionLambda
import app.servicedetail.ServiceDataSource
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The booking flow's sources under the names the service partner booking (ServicePartnerFlow)
 * reads them by: the selected car, the preferred service partner, the car's mileage and the
 * partner's booking page.
 */
val BookingFlowFactory.vehicleSelection: SourceLoadAction get() = sourceLoadAction

val BookingFlowFactory.preferencesLoader: PreferredServicePartner
    get() = PreferredServicePartner(partnerRepository as ServiceDataSource)

internal val BookingFlowFactory.mileageProvider: MileageLookup get() = mileageLookup

val BookingFlowFactory.encodedUrlFetcher: ScreenDependencies get() = dependencies

/**
 * The selected car once it is settled: its success, or null when selecting it failed (no car, or
 * not a delivered car).
 */
@Suppress("UNCHECKED_CAST")
suspend fun SourceLoadAction.selectedVehicle(): SuccessResult<DeliveredVehicle>? {
    val result = produce().first { it !is Loading }
    return if (result is SuccessResult<*> && result.value is DeliveredVehicle) result as SuccessResult<DeliveredVehicle> else null
}

/** The user's preferred service partner's id (null without one), from the user's service data. */
class PreferredServicePartner(private val source: ServiceDataSource) {
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(input: Unit): Flow<String?> = source.loadFlow() as Flow<String?>
}

/** The car's mileage in kilometres, or null when the service data has none. */
internal suspend fun MileageLookup.mileage(): Int? = fetchMileage()

/** The service partner's booking page for [request] (its encoded address), as a flow of one result. */
fun ScreenDependencies.with(request: EncodedUrlRequest): Flow<Any?> =
    screen.callMapped(EncodedUrlFetcher(this, request)::invoke, KoinDefinitionLambda(13), null)
