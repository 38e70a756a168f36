package app.poi

import app.action3.FlowHelper
import app.fuel.FuelingSessionStartSessionParams
import app.fuel.VelmetroAddress
import kotlinx.coroutines.CoroutineScope

public class UpdateParamsCoroutine(
    private val viewModel: PoiDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = this.viewModel.startParamsHolder
        val providerId = this.viewModel.poi.address
        // A POI without a name gets an empty string so the VelmetroAddress can still be built.
        val validateWin = this.viewModel.poi.name ?: ""
        val velmetroAddress = VelmetroAddress(validateWin, this.viewModel.poi.description)
        // The params must be stored before the event is sent, so whoever handles the start-session
        // event reads the new values.
        holder.store.params = FuelingSessionStartSessionParams(velmetroAddress, providerId)
        FlowHelper.sendEvent(this.viewModel.startSessionEvent)
    }
}
