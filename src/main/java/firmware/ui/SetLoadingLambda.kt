/*
 * Shows Loading, then sends the automatic-update setting through the owner. It always returns
 * true, so AwaitAndResetLambda restarts polling even after a failed send.
 */
package firmware.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

internal class SetLoadingLambda(
    private val owner: FirmwareViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        owner.state.update { LoadingContentState(value = ErrorUiStateContent.Loading) }
        owner.sendAndHandle(enabled)
        return true
    }
}
