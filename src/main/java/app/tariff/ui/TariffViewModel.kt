package app.tariff.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.subscription.DocumentItem
import tordelin.connection.ActionTask

internal class TariffViewModel(
    val tariff: DocumentItem,
    val navigator: ActionTask,
    val analytics: LambdaDispatcher,
    val preferences: UrlLauncherLambda
) : ViewModel() {

    /**
     * UI state seeded once from the tariff with notes shown; later tariff changes are not
     * reflected here.
     */
    internal val scope =
        MutableStateFlow(
            value = tariff.toTariffUiModel(showNotes = true)
        )

}
