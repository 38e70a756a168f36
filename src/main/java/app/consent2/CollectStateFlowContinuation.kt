package app.consent2

import app.data.asFlow
import app.qa.withMinimumLoading

internal suspend fun SettingsViewModel.collectState() {
    profileSource
        .asFlow()
        .withMinimumLoading()
        .collect(ScreenStateCollector(this, 0))
}
