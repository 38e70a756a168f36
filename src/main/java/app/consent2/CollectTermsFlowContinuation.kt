package app.consent2

import app.action3.asFlow
import app.screens2.withMinimumLoading

internal suspend fun SessionViewModel.collectTerms() {
    sessionSource.asFlow()
        .withMinimumLoading()
        .collect(StateCollector(this, 0))
}
