/*
 * Produces the service detail for the detail screen as a flow of UI events, choosing the source
 * from the current selection. A selection that already holds a detail yields it at once as one
 * success. A selection that holds only an id starts a fetch through the screen dependencies, and
 * the fetched result is also written to the view model.
 */
package app.booking

import teldatro.ServiceDetailViewModel
import app.action3.produce
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.booking.model.ObstacleArea
import app.booking.model.ServiceDetail
import app.booking.model.ServiceDetailSelection
import app.booking.model.ServiceIdSelection
import app.maintenance.EncodedUrlFetcher
import app.flow3.SettledResult
import app.koin.KoinDefinitionLambda
import app.maintenance.ScreenDependencies
import app.maintenance.ServicePartnerFetcher
import app.screens2.withCompletion
import app.servicedetail.ServiceDetailIdSource
import app.servicedetail.ProfileStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ServiceDetailLoadAction(
    private val serviceDetailIdSource: ServiceDetailIdSource,
    @JvmField val serviceDetailRepository: ProfileStore,
    private val serviceDetailStore: ScreenDependencies
) : (Unit) -> Flow<UiEvent<ServiceDetail>> {

    override fun invoke(input: Unit): Flow<UiEvent<ServiceDetail>> {
        // The id source's value is cast to ObstacleArea? so that the when below covers both
        // selection kinds and null.
        val selection = serviceDetailIdSource.invoke() as ObstacleArea?

        return when (selection) {
            is ServiceDetailSelection -> flowOf(SuccessResult(selection.serviceDetail))
            is ServiceIdSelection -> {
                // The fetch runs by id, and the callback given to withCompletion stores its result
                // in the view model as a SuccessResult.
                serviceDetailStore.with(selection.serviceId)
                    .withCompletion { result ->
                        (serviceDetailRepository as ServiceDetailViewModel).setServiceDetail(SuccessResult(result))
                    }
            }

            // With neither a detail nor an id, one error is emitted and nothing is fetched.
            null -> flowOf(ErrorResult(IllegalStateException("Service detail is not available and service detail id is not set.")))
        }
    }
}

/**
 * The service partner [serviceId] fetched from the maintenance API and mapped to its detail
 * (KoinDefinitionLambda kind 14), as a flow of one result.
 */
@Suppress("UNCHECKED_CAST")
private fun ScreenDependencies.with(serviceId: String): Flow<SettledResult<ServiceDetail>> =
    screen.callMapped(ServicePartnerFetcher(this, serviceId)::invoke, KoinDefinitionLambda(14), null) as Flow<SettledResult<ServiceDetail>>
