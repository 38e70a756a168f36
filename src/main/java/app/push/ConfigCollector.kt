/*
 * Runs SdkInitHandler on each settings channel value, cancelling stale runs.
 */
package app.push

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDeviceInfoUpdates(controller: PushController) {
    controller.settings.channel.collectLatest(SdkInitHandler(controller, null) as suspend (Any?) -> Unit)
}
