/*
 * Feeds StateHolder the plan state only when it changes, since savingState just retriggers
 * combining, and collectLatest cancels outdated handling.
 */
package app.climate4

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ClimateScreenViewModel.collectStatusCoroutine() {
    combine(planState, savingState) { state, _ -> state }
        .distinctUntilChanged()
        .collectLatest(StateHolder(this))
}
