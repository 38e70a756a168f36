/*
 * Turns the Access capability state from session.fetchName() into a Result: one of two shared
 * error exceptions, or SuccessResult(Unit) when neither check matches.
 */
package app.lock

import app.account2.UserNameFetcher
import app.action3.SuspendUseCase
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.ui10.hasAnyCapabilityFlag
import app.ui10.hasCapabilityWithFlag
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId

/**
 * Check if the user's access capability allows the operation.
 */
class CheckRightsUseCase(private val session: UserNameFetcher) : SuspendUseCase<Unit, Result<Unit>> {
  /**
   * Both exceptions are single instances reused by every failed check, not created per call.
   */
  companion object {
    val insufficientRightsError =
      Exception("User has insufficient rights!")
    val insufficientSpinError = Exception("User has insufficient spin!")
  }

  /**
   * The Unit input is ignored, so every call runs the same check.
   */
  override suspend operator fun invoke(input: Unit): Result<Unit> = check()

  suspend fun check(): Result<Unit> {
    val capabilities = session.fetchName()
    return when {
      // This branch is tested first, so a state matching both checks yields
      // insufficientRightsError, never the spin error.
      capabilities.hasAnyCapabilityFlag(
        CapabilityId.Access,
        listOf(
          CapabilityFlag.InsufficientRights,
          CapabilityFlag.InsufficientSecurityLevel
        )
      ) -> ErrorResult(insufficientRightsError)
      capabilities.hasCapabilityWithFlag(
        CapabilityId.Access,
        CapabilityFlag.InsufficientSpin
      ) -> ErrorResult(insufficientSpinError)
      else -> SuccessResult(Unit)
    }
  }

}
