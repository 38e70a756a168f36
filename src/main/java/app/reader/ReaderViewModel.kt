package app.reader

import app.flow.transform.VehicleSourceProvider
import app.parking.pay.ActionCommandHandler
import app.parking.pay.ClearSessionAction
import app.parking.pay.FlashCommandExecutor
import app.parking.pay.HonkAction
import app.parking.pay.HonkFlashFactory
import app.parking.pay.SessionFlowFactory
import app.parking.pay.SessionLoader
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The parked car's view model: where the car stands (or why that cannot be shown) and the parking
 * actions of its module (honk and flash, the parking session).
 */
class ReaderViewModel(
    val positionSource: VehicleSourceProvider,
    val flashCommandExecutor: FlashCommandExecutor,
    val sessionLoader: SessionLoader,
    val actionCommandHandler: ActionCommandHandler,
    val honkFlashFactory: HonkFlashFactory,
    val sessionFlowFactory: SessionFlowFactory,
    val clearSessionAction: ClearSessionAction,
    val honkAction: HonkAction,
) : BaseViewModel<ReaderState>(ReaderState()) {

    /** Reads the car's position again; the scenario is cleared while it loads. */
    suspend fun refreshPosition() {
        updateState(state.copy(scenario = null))
        (positionSource.invoke() as Flow<*>).first()
    }
}
