/*
 * Emits one combined load state for the subscription and care services that the user's
 * capabilities allow. invoke reads capabilities from the FlowBuilder's userNameFetcher and picks
 * subscriptionSource, careSource, both or neither. It then emits Loading and refreshes the chosen
 * sources concurrently. Afterwards it emits a single ErrorResult if any refresh failed, or
 * SuccessResult(Unit) otherwise.
 */
package app.subscriptions.flow

import app.flow3.ErrorResult
import app.flow3.LoadResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionServicesFlowCollector<T : LoadResult<*>>(
    private val source: FlowBuilder<T>
) {

    suspend operator fun invoke(collector: FlowCollector<LoadResult<*>>) {
        val capabilities = source.userNameFetcher.getName()
        // A null capabilities value gives false through the == true comparison, so that service is
        // not selected.
        val hasSubscriptionWithoutFlags =
            capabilities?.let {
                capabilities.hasCapability(
                    capabilityId = CapabilityId.Subscriptions
                )
            } == true
        val hasCareWithoutFlags =
            capabilities?.let {
                capabilities.hasCapability(
                    capabilityId = CapabilityId.CareAndInsurance
                )
            } == true

        val availableServices = buildList {
            if (hasSubscriptionWithoutFlags) {
                add(source.subscriptionSource)
            }
            if (hasCareWithoutFlags) {
                add(source.careSource)
            }
        }

        collector.emit(Loading)

        // The async children run in a scope built on the caller's context, so awaitAll waits for
        // every refresh. An empty list returns at once and leads to SuccessResult.
        val results = CoroutineScope(currentCoroutineContext())
            .let { scope ->
                availableServices.map { service ->
                    scope.async {
                        SubscriptionRefreshCoroutine(
                            subscriptionSource = service
                        ).invoke()
                    }
                }
            }.awaitAll()

        // Only the first ErrorResult is kept, and it is wrapped as errorRes of the emitted error.
        val errorResult = results.firstOrNull { result ->
            result is ErrorResult
        }

        if (errorResult != null) {
            collector.emit(
                ErrorResult(
                    exception = IllegalStateException("Unable to refresh Subscriptions."),
                    errorRes = errorResult as ErrorResult
                )
            )
        } else {
            collector.emit(SuccessResult(Unit))
        }
    }
}
