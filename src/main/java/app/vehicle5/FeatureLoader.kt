/*
 * Refreshes a chosen set of data sources in parallel and reports the outcome to a FlowCollector as
 * Loading, followed by either SuccessResult(Unit) or an ErrorResult. Each FeatureKind in commands
 * is mapped to a flow from VehicleDependenciesAction. Each flow is awaited for its last value
 * alongside the logger call, and the collected results decide the final emission.
 */
package app.vehicle5

import app.action3.FlowHelper
import app.actions3.ParamsData
import app.climate2.SilentLoadingParams
import app.departures.DepartureParams
import app.flow10.LoadParams
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.garage.VehicleLoadParams
import app.lock.NotifyParams
import app.vehicle5.model.FeatureKind
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.last

class FeatureLoader(
    private val features: VehicleDependenciesAction,
    private val commands: List<FeatureKind>,
)  {

    suspend operator fun invoke(collector: FlowCollector<Any?>): Unit {
        collector.emit(Loading)
        // The scope reuses the caller's context and Job, so every async below runs as a child of
        // the invoking coroutine and is cancelled with it.
        val scope = CoroutineScope(coroutineContext)
        val jobs = commands.mapNotNull { command ->
            val featureV2 = features
            val workflowCommands = when (command) {
                FeatureKind.FEATURE_FLAG -> featureV2
                    .featureFlags(SilentLoadingParams(true))

                FeatureKind.VEHICLE -> {
                    featureV2
                        .garageRepository(VehicleLoadParams(true))
                }

                FeatureKind.USER -> featureV2.userRepository(LoadParams(true))

                FeatureKind.HOME_FEATURES, FeatureKind.LOCK_STATUS -> featureV2
                    .accountRepository(ParamsData(true))

                FeatureKind.SETTINGS -> featureV2
                    .settingsRepository
                    .from<Any?>()

                FeatureKind.DEPARTURE -> featureV2.connectivityRepository(DepartureParams(true))

                FeatureKind.DISPATCHER -> featureV2
                    .dispatcherProvider
                    .from<Any?>()

                FeatureKind.NOTIFICATION -> featureV2.analyticsTracker
                    .from<Any?>()

                FeatureKind.MAP_STYLE, FeatureKind.TRIP -> null
                FeatureKind.VEHICLE_CAPABILITIES -> featureV2
                    .vehicleRepository(NotifyParams(true))
            }
            workflowCommands?.let { flow -> scope.async { flow.last() } }
        }

        // For example, commands [USER, TRIP] yield one flow job, because TRIP maps to null, plus
        // the logger job, so two results are inspected. If any deferred throws, awaitAll rethrows
        // and no final result is emitted.
        val results = awaitAll(*jobs.toTypedArray(), scope.async { features.logger(Unit) })
        // Only the first ErrorResult in job order, with the logger's result last, becomes the
        // parent of the emitted error; any later ones are dropped.
        val error = results.firstOrNull { result ->
            result is ErrorResult
        }
        if (error != null) {
            collector.emit(
                ErrorResult(cause = IllegalStateException("Unable to refresh home features."), parent = error as ErrorResult)
            )
        } else {
            collector.emit(SuccessResult(Unit))
        }
    }
}
