/*
 * Collects notificationSource's flow for ConsentState's consent flag, via withMinimumLoading, into
 * ScreenStateCollector 1.
 */
package app.consent2

import app.screens2.withMinimumLoading

internal suspend fun SettingsViewModel.collectLoading() {
    val consented = (state as ConsentState).isConsented
    notificationSource.flow(consented)
        .withMinimumLoading()
        .collect(ScreenStateCollector(this, 1))
}
