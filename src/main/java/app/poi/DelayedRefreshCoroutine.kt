/*
 * Waits one refresh delay, restarts the station countdown, then launches a
 * StationRefreshCoroutine.
 */
package app.poi

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class DelayedRefreshCoroutine(
    public val stationViewModel: StationDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(StationDetailViewModel.refreshDelay)
        // The countdown length is countdownDuration plus refreshDelay; for example, 30 plus 5
        // passes 35.
        this.stationViewModel.runCountdown(this.stationViewModel.countdownDuration + StationDetailViewModel.refreshDelay)
        launchRefresh(this.stationViewModel)
    }

    private fun launchRefresh(stationViewModel: StationDetailViewModel): Job {
        // Launched in viewModelScope rather than the passed scope, so the refresh lives as long as
        // the view model.
        return stationViewModel.viewModelScope.launch(block = StationRefreshCoroutine(stationViewModel))
    }
}
