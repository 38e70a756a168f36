/*
 * Forwards the tapped FabItem to the store navigator's handleStatus.
 */
package app.fab

import app.fabitems.FabItem

private suspend fun PermissionRequestSuspend(
    store: ScreenViewModel,
    action: FabItem,
) {
    store.navigator.handleStatus(action)
}
