/*
 * Copies each value the navigator flow emits into the state's loginComponent, suspending until
 * that flow completes.
 */
package app.errorstate

import app.action3.FlowHelper
import app.components.Component
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ErrorViewModel.loadStateCoroutine() {
    FlowHelper.asFlow(navigator).collectLatest { loginComponent ->
        updateState(
            currentState.copy(
                loginComponent = loginComponent as Component?,
            ),
        )
    }
}
