package app.consent2

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal suspend fun SettingsViewModel.collectState() {
    profileSource
        .asFlow()
        .withMinimumLoading()
        .collect(ScreenStateCollector(this, 0))
}
