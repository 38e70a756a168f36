package app.fuelstation

import app.flow3.UiEvent
import app.fuel.GasStationSummary
import app.meldenor.flow.CardSessionFlow
import app.meldenor.flow.SessionFetcher
import app.ui9.FuelingMappers
import app.velmetro.prefs.LatestFuelingSessionLoader
import app.velmetro.prefs.Settings2
import cz.prinenix.api.bff_fueling.v2.FuelingSessionDto
import kotlinx.coroutines.flow.Flow
import parking.api.FlagState

/**
 * The fuelling screen's step after its first load (the session flow ended): the loaded session stays on screen.
 * settingsSource (RefreshScreen) is the screen's back step (app.fueling.ActionFunctionLambda kind 6, its navigateBack;
 * onClose), taken only on the close button, not once the session has loaded.
 */
class RefreshStationCoroutine(private val viewModel: FuelViewModel) {
    suspend operator fun invoke() {
    }
}

/** The flag that a fuelling session was opened from its notice: cleared once its session id is read. */
var FlagState.inProgress: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** The store the latest-session flow reads (the latest fuelling session of the user). */
val CardSessionFlow.repository: Settings2 get() = sessionHolder

/**
 * The user's latest fuelling session as a flow of one settled result (loading, error or the
 * session), as the session-by-id flow (SessionFetcher) but without an id.
 */
@Suppress("UNCHECKED_CAST")
fun Settings2.dataFlow(): Flow<UiEvent<*>> =
    repository.callMapped(
        { LatestFuelingSessionLoader(this).invoke() },
        { FuelingMappers.toFuelingSession(it as FuelingSessionDto) },
        null,
    ) as Flow<UiEvent<*>>

/** The session by id as the screen asks for it; the caller has checked that the id is not blank. */
suspend fun SessionFetcher.fetchSession(sessionId: String?) = fetchSession(sessionId!!)

/** The station's name (the decompiler's name of GasStationSummary.name). */
val GasStationSummary.field: String get() = name
