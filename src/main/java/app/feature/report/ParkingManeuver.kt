package app.feature.report

import app.action3.FlowHelper
import app.flow3.SuccessResult
import app.measure.DistanceAccuracy
import app.measure.EnergyUnit
import app.screens2.formatDistance
import app.screens2.unitLabel
import app.vehicle.delivery.OrderedVehicle
import formatting.formatElectricConsumption
import formatting.formatFuelConsumption
import formatting.formatGasConsumption
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The report screen's first step (started before ClearSelectionAction): reads the user's unit
 * preference once, then follows the chosen ordered car through combinedFlowFactory and writes its
 * specification into the state, each measured value formatted in those units (battery in kWh,
 * power in kW, WLTP range as a distance, WLTP consumption as its fuel / electric / gas parts
 * joined by " / "), together with the car's renders.
 *
 * Assumption (no original survives): the flow emits the OrderedVehicle, bare or as a
 * SuccessResult; other values (loading, errors) leave the state as it is. The completion argument
 * of the Java caller is not needed.
 */
class ParkingManeuver(
    private val viewModel: TripListViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val units = viewModel.unitPreference.getUnitOrDefault()
        FlowHelper.produce(viewModel.combinedFlowFactory).collect { value ->
            val vehicle = (if (value is SuccessResult<*>) value.value else value) as? OrderedVehicle
                ?: return@collect
            val spec = vehicle.specification
            val state = viewModel.state
            viewModel.setState(
                state.copy(
                    model = spec?.model,
                    trimLevel = spec?.trimLevel,
                    engine = spec?.engine,
                    exteriorColor = spec?.exteriorColor,
                    interiorColor = spec?.interiorColor,
                    batteryCapacity = spec?.batteryCapacity?.let {
                        "${NumberFormat.getInstance().format(it.kWh)} ${unitLabel(EnergyUnit.KilowattHour)}"
                    },
                    maxPerformance = spec?.maxPerformance?.let {
                        "${NumberFormat.getInstance().format(it.kilowatts)} ${unitLabel(EnergyUnit.Kilowatt)}"
                    },
                    wltpRange = spec?.wltpRange?.let {
                        val (number, unit) = formatDistance(it.meters, units, DistanceAccuracy.Low, RoundingMode.HALF_UP)
                        "$number $unit"
                    },
                    wltpConsumption = spec?.wltpConsumption?.let { consumption ->
                        listOfNotNull(
                            consumption.fuelConsumption?.let { formatFuelConsumption(it.litPer100km, units) },
                            consumption.electricConsumption?.let { formatElectricConsumption(it.kWhPer100km, units) },
                            consumption.gasConsumption?.let { formatGasConsumption(it.kgPer100km) },
                        ).joinToString(" / ").ifEmpty { null }
                    },
                    renders = vehicle.renders,
                    isLoading = false,
                )
            )
        }
    }
}
