/*
 * Starts an enrollment session for the selected vin and the loaded user, and maps the session
 * response to its transaction id. A missing vin or user id ends early with a single ErrorResult
 * flow, without the logging that the one-time key path does.
 */
package app.activation

import app.action3.SuspendHandler
import cz.prinenix.api.vas.SessionResponseDto
import app.annotation.AnnotationRepository
import app.userprofile.LoadProfileAction
import app.vehicle.enrollment.CreateSessionCall
import app.vehicle.enrollment.EnrollmentServices
import app.flow3.ErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class VinEnrollment(
    private val repository: EnrollmentServices,
    private val selection: AnnotationRepository,
    private val userIdSource: LoadProfileAction,
) : SuspendHandler<Unit, Flow<Any?>> {

    override suspend fun handle(refreshCode: Unit): Flow<Any?> {
        return enroll()
    }

    suspend fun enroll(): Flow<Any?> {
        val vin = selection.selectedVin
        val userId = userIdSource.store.loadUser()?.userId

        if (vin == null) return errorFlow("No vin was selected for enrollment")
        if (userId == null) return errorFlow("User id is not available")

        // The mapper casts each payload to SessionResponseDto, so the call must yield that type
        // for the transaction id to be read.
        return repository.client.callMapped(
            CreateSessionCall(
                repository,
                userId,
                vin,
            )::invoke,
            { (it as SessionResponseDto).transactionId },
            null
        )
    }

    private fun errorFlow(message: String): Flow<Any?> =
        flowOf(ErrorResult(Exception(message)))
}
