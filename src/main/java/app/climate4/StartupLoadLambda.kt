package app.climate4

import app.streams.observeUpdates

suspend fun GarageViewModel.startupLoadLambda() {
            // Suspends for the lifetime of the update stream; nothing after this collect runs
            // until it completes.
            observeUpdates(stateUpdates)
                .collect { update ->
                    onStateUpdate(update)
                }
        }
