/*
 * Wraps a source and a position so that invoking it suspends on refreshContract for that position.
 */
package app.charging.navigation

import androidx.compose.foundation.pager.PagerState as ContractSource

class ContractRefreshAction(
    private val repository: ContractSource,
    private val position: Int,
) {
    suspend operator fun invoke() {
        repository.refreshContract(position)
    }
}
