package app.source

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import warning.WarningDataWithCallback

/**
 * The warnings waiting to be shown, in the order RequestHandler enqueued them; the screen that shows them collects
 * [flow], each warning once. The waiting callers run under [job]: cancelling it (a caller that stopped waiting, see
 * MappingLambda's kind 3) drops the warnings not yet taken, and the next caller waits under a fresh job.
 */
class WarningQueue {
    private val channel = Channel<WarningDataWithCallback>(Channel.UNLIMITED)

    /** The queued warnings, handed out one at a time. */
    val flow: Flow<WarningDataWithCallback> = channel.receiveAsFlow()

    @Volatile
    private var current: Job = newJob()

    /** The job the waiting callers run under (a fresh one after a cancel). */
    val job: Job get() = current

    fun enqueue(item: WarningDataWithCallback) {
        channel.trySend(item)
    }

    private fun newJob(): Job = Job().also { job ->
        job.invokeOnCompletion {
            // Drop what nobody waits for any more, then take new requests under a new job.
            while (channel.tryReceive().isSuccess) Unit
            current = newJob()
        }
    }
}
