package app.consent2

import app.data.asFlow
import app.screens2.withMinimumLoading

internal suspend fun LinkAccountViewModel.collectStatus() {
    linkRepository
        .asFlow()
        .withMinimumLoading()
        .collect { wrapped -> setState(wrapped.toState()) }
}
