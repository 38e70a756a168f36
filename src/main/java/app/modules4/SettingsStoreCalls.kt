package app.modules4

import app.action3.SuspendHandler
import app.vehicle7.ConnectivityGeneration

/**
 * The connectivity generations the app supports, as the garage requests name them (the store's
 * answer to Unit).
 */
@Suppress("UNCHECKED_CAST")
suspend fun SettingsStore.getSupportedGenerations(): List<ConnectivityGeneration> =
    (this as SuspendHandler<Unit, List<ConnectivityGeneration>>).handle(Unit)
