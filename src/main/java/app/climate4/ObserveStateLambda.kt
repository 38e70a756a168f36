package app.climate4

suspend fun SettingsViewModel.observeState() {
            // Suspends while vehicles are observed, forwarding every emitted list to the handler.
            vehicleStore.observeVehicles(false)
                .collect { vehicles ->
                    onVehiclesUpdate(vehicles)
                }
        }
