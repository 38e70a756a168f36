package app.data.pipeline

import app.data.remote.ApiRequester
import app.flow3.Result
import kotlinx.coroutines.flow.Flow

/** The requester that runs the pipeline's API calls (the contact channel's name for [PipelineConfig.session]). */
val PipelineConfig.requestRunner: ApiRequester get() = session

/** The contact channel's update run as a request: a flow of its one settled result. */
@Suppress("UNCHECKED_CAST")
fun ApiRequester.offer(update: ContactChannelUpdater): Flow<Result<Unit>> =
    request { update() } as Flow<Result<Unit>>
