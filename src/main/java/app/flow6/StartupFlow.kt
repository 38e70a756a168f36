package app.flow6

import app.remote.AccountRemote
import app.modules4.SettingsStore
import app.action3.SuspendHandler
import app.commission.query.OrderedVehicleSync
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.AccountMode
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.Vin
import app.vehicle.setup.VehicleSetupRepository
import app.vehicle7.PartnerService

/**
 * Executes the startup flow for loading the initial vehicle.
 *
 * This flow is responsible for:
 * 1. Fetching the account and continuing only when the result is an [ErrorResult]
 * 2. Loading the initial vehicle information for the required account modes
 * 3. Starting a new session for the vehicle (by VIN or commission ID)
 * 4. Storing the vehicle and stamping the matching cache
 *
 * Delivered vehicles are stored in [session], ordered vehicles in [fallback].
 *
 * @property permissionRequester Repository that loads the initial vehicle
 * @property batchRunner Starts a new work session for a vehicle identifier
 * @property session Holds delivered vehicles
 * @property fallback Holds ordered vehicles
 * @property source Remote data source for account information
 * @property config Settings storage
 */
class StartupFlow constructor(
  private val permissionRequester: VehicleSetupRepository,
  private val batchRunner: BatchRunner,
  private val session: PartnerService,
  private val fallback: OrderedVehicleSync,
  private val source: AccountRemote,
  private val config: SettingsStore,
) : SuspendHandler<Unit, Unit> {

  override suspend fun handle(input: Unit) {
    execute()
  }

  suspend fun execute() {
    // The flow continues only when fetching the account fails; any other result, including a
    // successful fetch, ends startup here without loading a vehicle.
    if (source.fetch() !is ErrorResult) {
      return
    }

    val requiredModes =
      arrayListOf(
        AccountMode.Mod1,
        AccountMode.Mod2,
        AccountMode.Mod3,
        AccountMode.Mod4,
      )
    // All four modes are passed together in one request.
    val initialVehicleResult = permissionRequester.loadInitialVehicle(requiredModes)

    // A failed or non-success load leaves the session identifier, caches and stored vehicles
    // untouched.
    if (initialVehicleResult !is SuccessResult) {
      return
    }

    val vehicleInfo = initialVehicleResult.value

    when (vehicleInfo) {
      is DeliveredVehicle -> {
        // The batch run must come before storing, because it clears both caches; storing first
        // would let the clear wipe the freshly stamped cache.
        batchRunner.handle(vehicleInfo.vin)
        session.update(vehicleInfo)
        // Only the delivered-vehicle cache is stamped; the ordered-vehicle cache stays cleared
        // from the batch run.
        session.fallbackPolicy.stamp()
      }
      is OrderedVehicle -> {
        batchRunner.handle(vehicleInfo.commissionId)
        fallback.saveVehicles(vehicleInfo)
        // Only the ordered-vehicle cache is stamped, mirroring the delivered branch.
        fallback.sessionHandle.stamp()
      }
    }
  }
}
