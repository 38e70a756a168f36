/*
 * Starts an enrollment check with a one-time key for the selected vin and the loaded user. handle
 * forwards its string to enrollWithKey, which reads both values. A missing value is reported as a
 * logged flow holding a single ErrorResult. Otherwise it returns the flow that the client call
 * gives back for a CheckOneTimeKeyCall.
 */
package app.activation

import app.action3.SuspendHandler
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.annotation.AnnotationRepository
import app.ui9.StateUpdater
import app.userprofile.LoadProfileAction
import app.vehicle.enrollment.CheckOneTimeKeyCall
import app.vehicle.enrollment.EnrollmentServices
import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class OneTimeKeyEnrollment(
    private val repository: EnrollmentServices,
    private val selection: AnnotationRepository,
    private val userIdSource: LoadProfileAction,
) : SuspendHandler<String, Flow<Any?>> {

    override suspend fun handle(refreshCode: String): Flow<Any?> {
        return enrollWithKey(refreshCode)
    }

    suspend fun enrollWithKey(oneTimeKey: String): Flow<Any?> {
        val vin = selection.selectedVin
        // The user is loaded even when no vin is selected, and when both are missing the vin
        // message is the one reported.
        val userId = userIdSource.store.loadUser()?.userId

        if (vin == null) return errorResult("No vin was selected for enrollment")
        if (userId == null) return errorResult("User id is not available")

        return repository.client.call(
            CheckOneTimeKeyCall(
                repository,
                userId,
                vin,
                oneTimeKey,
            )::invoke
        )
    }

    fun errorResult(message: String): Flow<Any?> {
        // Logs the message under this object's tag before wrapping it into the error flow.
        FileLogger.log("*MS:" + StateUpdater.tagOf(this), 4, MessageFormatter.format(message))
        return flowOf(ErrorResult(Exception(message)))
    }
}
