/*
 * Forwards each OpenAction from the handler's openActions flow to CustomTabsLauncher.launch in the
 * held activity; startCollecting suspends for as long as that flow is collected.
 */
package app.browser

import app.deeplink2.OpenAction
import app.deeplink2.openActions
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.FlowCollector

class LaunchCollector(
    private val launchConfig: CustomTabsLauncher,
    private val activityRef: ComponentActivity,
) : FlowCollector<OpenAction> {

    suspend fun startCollecting() {
        launchConfig.launchConfig.openActions.collect(this)
    }

    override suspend fun emit(value: OpenAction) {
        launchConfig.launch(activityRef, value)
    }
}
