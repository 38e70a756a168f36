/*
 * Runs enrollment for the device platform held in the annotation repository. Mbb, MbbOdp, Wcar and
 * Ordered go through the platform router; if it succeeds, notifyListener is called and a
 * SuccessResult is returned. Unknown or null throws inside resolvePlatformFlow, and
 * startEnrollment turns that into an ErrorResult. handle only delegates to startEnrollment.
 */
package app.enrollment

import app.action3.ListenerInvoker
import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.DevicePlatform
import logging.logError
import presenter.DetailPresenter
import app.annotation.AnnotationRepository

class EnrollmentUseCase(
    private val enrollmentContext: AnnotationRepository,
    private val platformRouter: ParkingManeuver,
    private val errorReporter: ListenerInvoker,
    private val resultSink: DetailPresenter
) : SuspendHandler<Unit, Result<Unit>> {
    override suspend fun handle(input: Unit): Result<Unit> {
        return startEnrollment()
    }

    suspend fun startEnrollment(): Result<Unit> {
        // A failure is only logged; the result sink receives completed results.
        val result=try {
            resolvePlatformFlow()
        } catch (e: IllegalStateException) {
            // Returning from the catch skips resultSink. An ErrorResult that the router returned
            // normally still reaches the sink.
            return ErrorResult(e).also { failure ->
                logError { failure.toString() }
            }
        }
        resultSink(result)
        return result
    }

    suspend fun resolvePlatformFlow(): Result<Unit> {
        val devicePlatform = enrollmentContext.devicePlatform
        return when (devicePlatform) {
            DevicePlatform.Mbb, DevicePlatform.MbbOdp, DevicePlatform.Wcar, DevicePlatform.Ordered -> {
                val result = platformRouter(Unit)
                // A router failure is returned unchanged, so notifyListener is not called.
                if (result is ErrorResult) {
                    return result
                }
                errorReporter.notifyListener()
                SuccessResult(Unit)
            }
            // Both cases throw, for example with the message "DevicePlatform is null".
            DevicePlatform.Unknown, null -> {
                throw IllegalStateException("DevicePlatform is $devicePlatform")
            }
        }
    }
}
