/*
 * Records audio only after the record-audio permission check passes. Otherwise it returns an
 * ErrorResult naming the missing permission and never calls the recorder. handle only forwards to
 * recordAudio.
 */
package audio

import app.action3.SuspendHandler
import app.permission.PermissionChecker2
import app.flow3.ErrorResult

class RecordAudioUseCase(
    private val permissions: PermissionChecker2,
    private val recorder: RecordAudioAction
) : SuspendHandler<Unit, Any> {

    override suspend fun handle(input: Unit): Any = recordAudio()

    suspend fun recordAudio(): Any {
        val result = permissions.check(AudioPermission.RecordAudio)
        if (!result.granted)
            return ErrorResult(Exception("Missing ${result.permission} permissions"))
        return recorder.record()
    }
}
