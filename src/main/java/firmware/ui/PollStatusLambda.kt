/*
 * Polls the firmware config every five seconds, with the owner's maxRetries as the limit, and
 * feeds each result into the owner's state.
 */
package firmware.ui

import firmware.mapping.toUiState
import firmware.models.ChargingStationFirmwareResponse
import kotlinx.coroutines.CoroutineScope
import app.compose3.PollingConfig
import util.repeatWithDelay
import kotlin.time.Duration.Companion.seconds

internal class PollStatusLambda(
    private val owner: FirmwareViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // shouldStop is answered with isSuccess. A failure shows the error state and yields false.
        // A success stores the config, even a null one, shows it only when non-null, and yields
        // true.
        repeatWithDelay(
            config = PollingConfig(
                maxRetries = owner.maxRetries,
                delayInterval = 5.seconds,
            ),
            loadBlock = owner.loadConfig,
            shouldStop = { result: Result<ChargingStationFirmwareResponse?> ->
                result.onFailure { throwable -> owner.handleError(throwable) }.onSuccess { owner.config = it; if (it != null) owner.state.value = ui.loadingcontent.LoadingContentState(it.toUiState()) }.isSuccess
            },
        )
    }
}
