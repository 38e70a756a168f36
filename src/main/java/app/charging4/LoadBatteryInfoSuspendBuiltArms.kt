package app.charging4

import app.action3.FlowHelper
import app.format.formatCurrency
import app.state5.BaseViewModel
import app.zensania.LegalDocumentsAction
import charging.StartChargingParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The charging session screen's load, as its view model (CommandProcessor, the original's ScreenViewModel) launches it
 * at construction: loadBatteryInfoSuspend of LoadBatteryInfoSuspend.kt (left out of the build: written on the
 * ScreenViewModel name and an `actions.execute` form declared nowhere), the same steps on CommandProcessor. The
 * start-charging parameters that the station's screen chose (LegalDocumentsAction's store) fill the state's charge
 * point, connector and prices (two decimals); none chosen leaves the state as it is.
 */
class LoadBatteryInfoSuspend(
    private val legalDocumentsAction: LegalDocumentsAction,
    private val viewModel: CommandProcessor,
) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(legalDocumentsAction: LegalDocumentsAction, viewModel: CommandProcessor, completion: Continuation<*>?) :
        this(legalDocumentsAction, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val params = FlowHelper.currentValue(legalDocumentsAction) as StartChargingParams?
        if (params != null) {
            @Suppress("UNCHECKED_CAST")
            val model = viewModel as BaseViewModel<ChargerState>
            val current = model.getState()
            val details = params.details
            model.setState(
                current.copy(
                    evseId = params.evseId,
                    chargerDetail = details?.let { ChargerDetail(it.poiId, it.icon) },
                    pricePerKWh = details?.pricePerKWh?.let { formatCurrency(it, 2) },
                    pricePerMin = details?.pricePerMin?.let { formatCurrency(it, 2) },
                )
            )
        }
    }
}
