/*
 * Fills the vehicle edit state from the repository's vehicle result and starts three child
 * coroutines for that vehicle. It reads the vehicle result and the unit preference first. On a
 * success, it turns the vehicle's specification into display strings and gearbox resource ids, and
 * writes them all with one setState. Only after that does it launch the unit-system observer, the
 * events observer and the vehicle load, each given the same vehicle. Any other result ends the
 * call with the state untouched and no observers started.
 */
package app.feature.report

import java.text.NumberFormat

import formatting.formatDisplacement
import formatting.symbol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import measure.EnergyUnit
import app.flow3.SuccessResult
import app.R

class BuildVehicleStateCoroutine(private val viewModel: VehicleEditViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val vehicleResult = viewModel.repositoryResult(Unit)
    val unitPreference = viewModel.getUnitPreference()

    if (vehicleResult is SuccessResult) {
      val vehicle = vehicleResult.value
      val specification = vehicle.details?.specification
      val state = viewModel.getState()
      val concreteManufacturer: String? = specification?.manufacturer
      val concreteModel: String? = specification?.model
      // A missing plate shows a resource text instead, so the state's license plate is never null.
      val concreteLicensePlate = vehicle.licensePlate ?: viewModel.resourceProvider.getString(R.string.vehicle_report_no_plate)
      // Null when there is no specification or no power. Otherwise the power is printed as a float
      // followed by the unit, trimmed. For example, power 110 with unit "kW" gives "110.0 kW", and
      // with no unit it gives "110.0".
      val vehicleEngineAndPower = specification?.let { specification ->
        specification.engine.power?.let { power ->
          "${power.toFloat()} ${specification.engine.powerUnit.orEmpty()}".trim()
        }
      }
      // NumberFormat.getInstance formats the kWh value with the default locale's separators.
      val vehicleBatteryCapacity = specification?.batteryCapacity?.let { energy ->
        "${NumberFormat.getInstance().format(energy.kWh)} ${EnergyUnit.KilowattHour.symbol()}"
      }
      // Uses the unit preference read at the start; the same value is later handed to
      // ObserveUnitSystemCoroutine.
      val vehicleEngineDisplacement = specification?.let { specification ->
        formatDisplacement(specification.engine.displacement, unitPreference)
      }
      // Resource ids chosen by the gearbox's ordinal.
      val vehicleGearboxResourceId = specification?.let { specification ->
        when (specification.gearbox.ordinal) {
          // Ordinals 8 and 9 share one id, and every other ordinal gets the second id.
          8, 9 -> 2131890109
          else -> 2131890127
        }
      }
      // Maps ordinals 0 to 15 to a text resource and resolves it to a string. The id from the
      // block above is stored separately as transmissionTypeRes.
      val vehicleGearbox = specification?.let { specification ->
        when (specification.gearbox.ordinal) {
          0 -> 2131890110
          1 -> 2131890111
          2 -> 2131890112
          3 -> 2131890113
          4 -> 2131890114
          5 -> 2131890115
          6 -> 2131890116
          7 -> 2131890117
          8 -> 2131890118
          9 -> 2131890120
          10 -> 2131890121
          11 -> 2131890122
          12 -> 2131890123
          13 -> 2131890124
          14 -> 2131890119
          // A gearbox ordinal above 15 throws here and ends this coroutine before any state is
          // written.
          15 -> 2131886431
          else -> throw NoWhenBranchMatchedException()
        }.let { resId -> viewModel.resourceProvider.getString(resId) }
      }

      viewModel.setState(
        state.copy(
          name = vehicle.name,
          manufacturer = concreteManufacturer,
          model = concreteModel,
          vin = vehicle.vin,
          licensePlate = concreteLicensePlate,
          engineAndPower = vehicleEngineAndPower,
          batteryCapacity = vehicleBatteryCapacity,
          displacement = vehicleEngineDisplacement,
          transmissionTypeRes = vehicleGearboxResourceId,
          transmissionType = vehicleGearbox,
          activationDate = vehicle.activationDate
        )
      )
      // Each block runs as a separate child of scope, so the three run concurrently and are
      // cancelled with the scope.
      scope.launch(block = ObserveUnitSystemCoroutine(viewModel, vehicle, unitPreference))
      scope.launch(block = ObserveEventsCoroutine(viewModel, vehicle))
      scope.launch(block = LoadVehicleCoroutine(viewModel, vehicle))
    }
  }
}
