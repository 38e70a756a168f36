/*
 * Builds scoped objects for a dependency scope, picking the definition by variantCount: 0 creates
 * a ScreenViewModel, 1 a TripFlowCollector and 2 a LocationRepository, each taking its arguments
 * from the scope, some qualified by a tag derived from the FeatureModule name held in value. Any
 * other variantCount turns the instance into one fold step over a coroutine context, where scope
 * is the running count and params is one context element compared with the collector's recorded
 * context.
 */
package app.viewmodel8

import app.functions.Function2
import app.ui10.EventTrackers
import app.flow.transform.VehicleFlowCombiner as Commission
import app.location3.LocationRepository
import app.location3.LocationTripProvider
import app.location3.TripDataProvider
import app.location3.TripFlowCollector
import app.action.ReadBAction
import app.action.EmitUnitAction
import app.coroutine5.Job
import app.coroutine5.internal.ChildJob
import app.di5.FeatureModule
import app.fab.ScreenViewModel
import app.flowinternal.DefaultDispatchSettings
import app.selection.EventSourceChannel
import app.selection.PermissionChecker2
import app.selection.Policy
import app.standstill.StandStillStatus
import app.di.Scope
import kotlin.coroutines.CoroutineContext

/**
 * Scoped Koin definitions selected by [variantCount] (0 to 2); any other value runs the
 * flow collector's context check, with [value] holding the collector.
 */
private class ScopedFactories(val value: Any?, val variantCount: Int) : Function2<Any, Any?, Any?> {
    override fun invoke(scope: Any, params: Any?): Any? {
        return when (variantCount) {
            0 -> {
                val scope1 = scope as Scope
                // The tag qualifies only the TripFlowCollector and LocationRepository lookups; the
                // other four are resolved unqualified.
                val tag = EventTrackers.tagFor((this.value as FeatureModule).name)
                ScreenViewModel(
                    scope1.get(null, tag, TripFlowCollector::class),
                    scope1.get(null, null, PermissionChecker2::class),
                    scope1.get(null, null, EmitUnitAction::class),
                    scope1.get(null, null, Policy::class),
                    scope1.get(null, tag, LocationRepository::class),
                    scope1.get(null, null, EventSourceChannel::class)
                )
            }
            1 -> {
                val s = scope as Scope
                val tag = EventTrackers.tagFor((this.value as FeatureModule).name)
                TripFlowCollector(
                    s.get(null, tag, LocationTripProvider::class),
                    s.get(null, tag, TripDataProvider::class)
                )
            }
            2 -> {
                val s = scope as Scope
                LocationRepository(
                    s.get(null, null, ReadBAction::class),
                    s.get(null, null, Commission::class),
                    s.get(null, null, EmitUnitAction::class),
                    s.get(null, EventTrackers.tagFor((this.value as FeatureModule).name), StandStillStatus::class)
                )
            }
            else -> {
                // A non-Job element must be the very element the collector recorded for its key,
                // or the step yields Int.MIN_VALUE; for example, acc 2 with a matching element
                // gives 3.
                val acc = scope as Int
                val element = params as CoroutineContext.Element
                val key = element.key
                val expected = (this.value as DefaultDispatchSettings).collectContext[key]
                if (key != Job) {
                    if (element !== expected) Int.MIN_VALUE else acc + 1
                } else {
                    var job: Job? = element as Job
                    val parent = expected as Job?
                    while (job != null && job !== parent && job is ChildJob) job = job.parentHandle?.parent
                    if (job !== parent) throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + parent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    // A null expected job adds nothing to the count, because there was no job to
                    // match.
                    if (parent != null) acc + 1 else acc
                }
            }
        }
    }
}
