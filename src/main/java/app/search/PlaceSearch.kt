/*
 * Produces streams of UI events. The parameterless call emits nothing, while search submits the
 * input remotely for each account emission and refreshes local users whenever a submission
 * succeeds.
 */
package app.search

import app.account2.AccountFetcher
import app.action3.Producer
import app.action3.callFlow
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class PlaceSearch(private val dataSource: AccountFetcher, private val remote: ParkingManeuverDirectionSideStatus, private val local: CarStatusRepository) : Producer<Flow<UiEvent<Unit>>> {
    // The parameterless entry point has no user id, so it removes nothing.
    override fun invoke(): Flow<UiEvent<Unit>> = emptyFlow()
    /**
     * flatMapLatest cancels a submit still in flight when callFlow emits again. onEach runs
     * refreshUsers before the success event reaches the collector.
     */
    fun search(input: String): Flow<UiEvent<Unit>> = dataSource.callFlow.flatMapLatest { remote.submit(input) }.onEach { if (it is SuccessResult) local.refreshUsers() }
}
