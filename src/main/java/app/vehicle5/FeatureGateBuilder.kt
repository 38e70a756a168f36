package app.vehicle5

import app.action3.FlowHelper
import app.combine.CombineTransform
import app.feature.Feature
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.Continuation

/**
 * The feature gate of [VehicleStateLoader]: for each list of available features, emits the combined latest values
 * of the sources of those features. It is also the suspend lambda (collector, features) that VehicleStateLoader
 * (Java) hands to transformLatest.
 */
class FeatureGateBuilder(private val owner: VehicleStateLoader) : suspend (FlowCollector<*>, Any?) -> Unit {
    /** The compiled lambda's form that VehicleStateLoader (Java) builds: the continuation slot is left unused. */
    constructor(continuation: Continuation<*>?, owner: VehicleStateLoader) : this(owner)

    /** The transformLatest form: the upstream values are the feature lists of VehicleStateLoader's owner. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<*>, value: Any?) =
        invoke(collector as FlowCollector<Any>, value as List<Feature?>)

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        features: List<Feature?>
    ) {

        // Each source flow first emits an empty SuccessResult, so the combined flow can produce a
        // value before every real source has emitted.
        val solbeVoFlow = startWith(
            FlowHelper.asFlow(this.owner.vehicleRepository),
            {
                it.emit(SuccessResult(null))
            }
        )

        val climateControlFlow = startWith(
            this.owner.connectivityRepository.execute() as Flow<Any?>,
            {
                it.emit(SuccessResult(null))
            }
        )

        val belroZoFlow = startWith(
            FlowHelper.asFlow(this.owner.settingsRepository),
            {
                it.emit(SuccessResult(null))
            }
        )

        val chargingProfilesFlow = startWith(
            FlowHelper.asFlow(this.owner.featureFlags),
            {
                it.emit(SuccessResult(null))
            }
        )

        val batteryChargingFlow = startWith(
            FlowHelper.asFlow(this.owner.analyticsTracker),
            {
                it.emit(SuccessResult(null))
            }
        )

        val rangeIceFlow = startWith(
            FlowHelper.asFlow(this.owner.dispatcherProvider),
            {
                it.emit(SuccessResult(null))
            }
        )

        val vehicleStatusFlow = startWith(
            FlowHelper.asFlow(this.owner.appScope),
            {
                it.emit(SuccessResult(null))
            }
        )

        val fuelLevelFlow = startWith(
            FlowHelper.asFlow(this.owner.logger),
            {
                it.emit(SuccessResult(null))
            }
        )

        // Features that are not available are replaced by a placeholder flow
        val flows = arrayOf<Flow<Any?>>(
            if (features.contains(Feature.SolbeVo)) solbeVoFlow else flowOf(null),
            if (features.contains(Feature.ClimateControl)) climateControlFlow else flowOf(null),
            if (features.contains(Feature.BelroZo)) belroZoFlow else flowOf(null),
            if (features.contains(Feature.ChargingProfiles)) chargingProfilesFlow else flowOf(null),
            if (features.contains(Feature.BatteryCharging)) batteryChargingFlow else flowOf(null),
            if (features.contains(Feature.RangeIce)) rangeIceFlow else flowOf(null),
            if (features.contains(Feature.VehicleStatus)) vehicleStatusFlow else flowOf(null),
            if (features.contains(Feature.RangeIce)) fuelLevelFlow else flowOf(null)
        )

        emitAllInto(
            dropRepeats(
                CombineTransform(
                    flows,
                    1
                )
            ),
            collector
        )
    }
}
