package app.climate2

import app.data.remote.ApiRequester
import belrozo.SetBelroZoTimersAction
import kotlinx.coroutines.flow.Flow

// The save of the auxiliary heating's timers (ApplyTimersHandler) as its steps name it.

/** Sends [action] (the timers with the S-PIN) once per collection, as a flow of its one settled result. */
internal fun ApiRequester.execute(action: SetBelroZoTimersAction): Flow<Any?> = request { action.execute() }
