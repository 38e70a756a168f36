/*
 * Lets the lock use case pass an ErrorResult to its errorHandler.
 */
package app.lock

import app.flow3.ErrorResult

suspend fun LockVehicleUseCase.fetchUsageError(error: ErrorResult): Unit =
  errorHandler.handle(error)
