package permission

import audio.PermissionResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.statusFlow
import permissiontypes.AppPermission

/**
 * A runtime permission asked of the app's permission manager (PermissionManager, its request and check events and
 * the status flow over it): the activity is handed a request (or only a check) for that permission, and the caller
 * is answered by that permission's result only, not by another's that arrives first; a permission's status is
 * checked when followed and follows the later answers for it.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionAskJobTest {

    @Test
    fun `a permission is requested or checked through the activity and answered by its own result`() = runBlocking {
        val manager = PermissionManager()
        val handed = mutableListOf<ProcessorBase>()
        // The activity's side: each request or check answered, a location answer arriving first.
        val activity = launch(start = CoroutineStart.UNDISPATCHED) {
            manager.eventFlow.collect { event ->
                handed += event
                manager.results.emit(PermissionResult(AudioPermission.Location, true))
                manager.results.emit(PermissionResult(event.permission, event is PermissionRequestEvent))
            }
        }

        withTimeout(5_000) {
            assertEquals(PermissionResult(AudioPermission.Camera, true), manager.requestPermission(AudioPermission.Camera))
            assertEquals(PermissionResult(AudioPermission.RecordAudio, false), manager.checkPermission(AudioPermission.RecordAudio))

            val seen = mutableListOf<Boolean>()
            val status = launch(start = CoroutineStart.UNDISPATCHED) {
                manager.statusFlow(AppPermission.Camera).take(2).collect { seen += it.isGranted }
            }
            while (seen.isEmpty()) yield()
            manager.results.emit(PermissionResult(AudioPermission.Camera, true))
            status.join()
            assertEquals(listOf(false, true), seen)
        }
        activity.cancel()

        assertEquals(listOf(PermissionRequestEvent::class, ProcessorImpl::class, ProcessorImpl::class), handed.map { it::class })
        assertEquals(listOf(AudioPermission.Camera, AudioPermission.RecordAudio, AudioPermission.Camera), handed.map { it.permission })
    }
}
