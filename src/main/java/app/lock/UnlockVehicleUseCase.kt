package app.lock

import app.action3.SuspendHandler
import app.action3.SuspendUseCase
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.spin2.SpinType
import app.ui10.handleVehicleOffline
import app.ui9.withLoading
import app.ui9.isRateLimited
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class UnlockVehicleUseCase(
  private val productRepository: CheckRightsUseCase,
  private val orderRepository: FetchProfileUseCase,
  private val vehicleRepository: UnlockProductsDataApi,
  private val userRepository: UpdateSelectedVehicleUseCase,
  private val consentRepository: HandleSideEffectsUseCase,
  private val unlockRepository: NonceRepository<SpinType>,
  private val rightsChecker: HandleErrorUseCase,
  private val errorReporter: EmitErrorOnRateLimitUseCase,
  private val analytics: AnalyticsSessionManager,
  private val logger: LoggerContract
) : SuspendUseCase<Unit, Result<Unit>>, SuspendHandler<Unit, Result<Unit>> {
  override suspend operator fun invoke(input: Unit): Result<Unit> = run()
  /** The unlock as its view model starts it, without input. */
  suspend operator fun invoke(): Result<Unit> = run()
  // The Unit input is ignored; every call runs the full flow, as LockVehicleUseCase.handle does.
  override suspend fun handle(input: Unit): Result<Unit> = run()
  suspend fun run(): Result<Unit> {
    // First check if the user has rights
    val allowed = productRepository.check()
    // Stops before any vehicle fetch when rights are missing.
    if (allowed is ErrorResult) return allowed.cast()
    // Second fetch the vehicle, passing errors to the error handler
    val validPurchased =
      handleVehicleOffline(orderRepository.fetchProfile()) {
        // Profile errors go to the handler before being returned.
        rightsChecker.invoke(it)
      }
    if (validPurchased is ErrorResult) return validPurchased.cast()
    // Safe only because the error case returned above.
    val vehicle = validPurchased.assertSuccess().value as DeliveredVehicle
    // Third let user confirm the operation
    val canUnlock = unlockRepository.handleInput(SpinType.UnlockVehicle)
    // Any non-success, not just ErrorResult, ends the flow here.
    if (canUnlock !is SuccessResult<*>) return canUnlock.cast()
    // The confirmed spin nonce is sent with the unlock command.
    val spinNonce = canUnlock.assertSuccess().value.value
    // Fourth commit vehicle unlock command
    val unlockOperation =
      vehicleRepository.unlockVehicle(vin = vehicle.vin, spin = spinNonce)
    // Only the first emitted result is taken; analytics and round logging see it before loading
    // ends.
    val result = unlockOperation
      .onEach { analytics.onUnlockResult(it) }
      .measureUnlockRound { logger.logUnlockRound(it) }
      .withLoading(userRepository, null)
      .first() as Result<Unit>
    // Errors are still returned after reporting, so callers see the failure.
    if (result is ErrorResult) {
      // Rate limited errors are reported separately from other errors
      if (result.isRateLimited())
        // Rate-limited failures go to this reporter instead of the side-effect handler.
        errorReporter.invoke(result)
      else consentRepository.invoke(result)
    }
    return result
  }
}
