/*
 * Turns permission requests and checks into suspending calls. Each call emits an event on
 * requests, which collectors read through eventFlow. It then waits on results for the first reply
 * that names the same permission. A mutex lets only one request or check wait at a time. state
 * holds a list of results that is exposed through stateFlow.
 */
package permission

import app.parking.pay.MappingFlow
import audio.AudioPermission
import audio.PermissionResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.client.Processor

class PermissionManager : Processor {

    /**
     * With no replay, an event emitted while nothing collects eventFlow is dropped, and its caller
     * receives no reply; up to 5 events can buffer for slow collectors.
     */
    val requests = MutableSharedFlow<ProcessorBase>(
        extraBufferCapacity = 5,
    )
    val eventFlow = requests.asSharedFlow()
    /**
     * Replies must be emitted here, carrying the permission they answer, for a waiting call to
     * return.
     */
    val results = MutableSharedFlow<PermissionResult>(
        extraBufferCapacity = 5,
    )
    val state = MutableStateFlow<List<PermissionResult>>(emptyList())
    val stateFlow = MappingFlow(state, 5)
    private val events = MutableSharedFlow<PermissionRequestEvent>(
        extraBufferCapacity = 1,
    )
    private val eventsReadOnly = events.asSharedFlow()

    /**
     * Replies are matched by permission alone, so without this lock two calls for the same
     * permission could both take the same reply.
     */
    private val mutex = Mutex()

    override suspend fun requestPermission(permission: AudioPermission): PermissionResult {
        return mutex.withLock {
            // Emitting in onSubscription subscribes to results first, so a quick reply is not missed.
            results.onSubscription {
                EmitPermissionRequest(
                    this@PermissionManager, permission
                ).invoke()
            }
                .filter { it.permission == permission }
                .first()
        }
    }

    /**
     * Works like requestPermission, but it emits a ProcessorImpl instead, so collectors can tell a
     * check from a request by its type.
     */
    override suspend fun checkPermission(permission: AudioPermission): PermissionResult {
        return mutex.withLock {
            results.onSubscription {
                EmitPermissionCheck(
                    this@PermissionManager, permission
                ).invoke()
            }
                .filter { it.permission == permission }
                .first()
        }
    }
}
