package app.climate4

import app.actions3.ClimateFlowProvider
import app.actions3.ProgressSource
import app.climate6.AirConditioningStatus
import app.climate6.CommissionSpec
import app.emitter.OperationRequest
import app.flow3.Result
import kotlinx.coroutines.flow.Flow

/** The selected vehicle's air conditioning status as BatteryMonitor reads it (ClimateFlowProvider.loadClimateFlow). */
@Suppress("UNCHECKED_CAST")
internal fun ClimateFlowProvider.observe(flag: Boolean): Flow<Result<AirConditioningStatus>> =
    loadClimateFlow(flag) as Flow<Result<AirConditioningStatus>>

/** The pending requests of one climate operation as BatteryMonitor reads them (ProgressSource.buildFlow). */
@Suppress("UNCHECKED_CAST")
internal fun ProgressSource.observe(spec: CommissionSpec): Flow<OperationRequest?> =
    buildFlow(spec) as Flow<OperationRequest?>
