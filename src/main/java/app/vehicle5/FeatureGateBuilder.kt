package app.vehicle5

import app.action3.FlowHelper
import app.combine.CombineTransform
import app.feature.Feature
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureGateBuilder(private val owner: VehicleStateLoader) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        features: List<Feature?>
    ) {

        // Each source flow first emits an empty SuccessResult, so the combined flow can produce a
        // value before every real source has emitted.
        val solbeVoFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.vehicleRepository),
            {
                it.emit(SuccessResult(null))
            }
        )

        val climateControlFlow = Eu.K_2(
            this.owner.connectivityRepository.execute() as Flow<Any?>,
            {
                it.emit(SuccessResult(null))
            }
        )

        val belroZoFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.settingsRepository),
            {
                it.emit(SuccessResult(null))
            }
        )

        val chargingProfilesFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.featureFlags),
            {
                it.emit(SuccessResult(null))
            }
        )

        val batteryChargingFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.analyticsTracker),
            {
                it.emit(SuccessResult(null))
            }
        )

        val rangeIceFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.dispatcherProvider),
            {
                it.emit(SuccessResult(null))
            }
        )

        val vehicleStatusFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.appScope),
            {
                it.emit(SuccessResult(null))
            }
        )

        val fuelLevelFlow = Eu.K_2(
            FlowHelper.asFlow(this.owner.logger),
            {
                it.emit(SuccessResult(null))
            }
        )

        // Features that are not available are replaced by a placeholder flow
        val flows = arrayOf<Flow<Any?>>(
            if (features.contains(Feature.SolbeVo)) solbeVoFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.ClimateControl)) climateControlFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.BelroZo)) belroZoFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.ChargingProfiles)) chargingProfilesFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.BatteryCharging)) batteryChargingFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.RangeIce)) rangeIceFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.VehicleStatus)) vehicleStatusFlow else Eu.l_2(null, 2),
            if (features.contains(Feature.RangeIce)) fuelLevelFlow else Eu.l_2(null, 2)
        )

        Eu.F_2.p(
            Eu.F_2.o(
                CombineTransform(
                    flows,
                    1
                )
            ),
            collector
        )
    }
}
