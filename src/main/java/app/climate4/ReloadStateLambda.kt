package app.climate4

import app.streams.observeUpdates

suspend fun GarageViewModel.reloadStateLambda() {
                // The flag is read once per reload and stored before any collection starts.
                val isNotifySilentLoading = notifySilentLoadingUseCase.execute(Unit)
                setState(getState().copy(isNotifySilentLoading = isNotifySilentLoading))
                // silent loading updates are only observed while the flag is set
                if (isNotifySilentLoading) {
                    // Collection suspends here, so this function returns only when the update
                    // stream completes.
                    observeUpdates(silentLoadingUpdates).collect { update ->
                        onSilentLoadingUpdate(update)
                    }
                }
            }
