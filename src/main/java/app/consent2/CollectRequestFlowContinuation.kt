package app.consent2

import app.action3.asFlow

internal suspend fun ConsentViewModel.collectRequest() {
    // Every emission replaces the whole state, so no earlier field survives.
    session.asFlow().collect { wrapped ->
        setState(
            wrapped.toState()
        )
    }
}
