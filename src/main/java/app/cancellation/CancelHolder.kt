package app.cancellation

import kotlinx.coroutines.Job

/**
 * Something that runs its work under a [job]: MappingLambda's cancel handler (kind 3, which RequestHandler hands to
 * the continuation it suspends on) cancels that job when the waiting caller is cancelled.
 */
interface CancelHolder {
    val job: Job
}
