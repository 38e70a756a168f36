/*
 * Reports a cancellation to the status forwarder as an error result.
 */
package app.climate3

import app.flow3.ErrorResult
import java.util.concurrent.CancellationException

internal suspend fun ClimatePlanViewModel.cancelTimerAction() = statusForwarder.emitStatus(ErrorResult(CancellationException()))
