package app.collect

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

/**
 * A read-only view of a shared flow (what kotlinx's `asSharedFlow` builds: the flow itself, no job of its own), under
 * the name its Java caller builds it by (app.session5.SessionProvider: `new StandStillStatus(eventFlow, null)`, the
 * trip events handed on as ReadOnlyFlowWrapper's source).
 */
class StandStillStatus<T>(flow: SharedFlow<T>, @Suppress("UNUSED_PARAMETER") job: Job?) : SharedFlow<T> by flow
