package app.climate4

suspend fun SettingsViewModel.observeState() {
            // Suspends while vehicles are observed, forwarding every emitted list to the handler.
            vehicleStore.observeVehicles(false)
                .collect { vehicles ->
                    onVehiclesUpdate(vehicles)
                }
        }

/** The climate status flow the seats are read from ([ClimateFlowProvider.loadClimateFlow]). */
@Suppress("UNCHECKED_CAST")
fun app.actions3.ClimateFlowProvider.observeVehicles(refresh: Boolean): kotlinx.coroutines.flow.Flow<Any?> =
    loadClimateFlow(refresh) as kotlinx.coroutines.flow.Flow<Any?>

/** Each climate status goes to the seat heating's step (climate.CommandProcessor 1: the car's seats shown, its settings kept as pending). */
suspend fun SettingsViewModel.onVehiclesUpdate(status: Any?) = climate.CommandProcessor(this, 1).emit(status)

/** [observeState] as a coroutine block, which Java starts with a trailing completion argument (not needed here). */
class ObserveStateLambda(private val viewModel: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.observeState()
    }
}
