/*
 * Shows tariff details by building a TariffViewModel through its assisted factory and passing the
 * collected state to a presenter. It also holds two checks on window heating state.
 */
package app.ui10

import tordelin.connection.ActionTask
import androidx.compose.runtime.Composable
import app.climate6.WindowHeatingState
import app.climate6.WindowHeatingState2
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.subscription.DocumentItem
import app.tariff.ui.TariffViewModel

@Composable
fun TariffDetailUi(
    tariff: DocumentItem,
    onBack: ActionTask,
    onOpenPdf: LambdaDispatcher,
    onOpenTermsPdf: UrlLauncherLambda,
) {
    val viewModel = assistedViewModel<TariffViewModel, TariffViewModel.Factory> { factory ->
        factory.create(tariff, onBack, onOpenPdf, onOpenTermsPdf)
    }
    val presenter = rememberTariffContentPresenter()
    val state = collectUiState(viewModel.state).value
    // The presenter gets the current state snapshot and sends UI events back to the view model's
    // onUiEvent.
    presenter.render(state, viewModel::onUiEvent)
}

/**
 * This is true when one side is Off and the other is not On. For example, front Off with rear Off
 * gives true, but front Off with rear On gives false.
 */
fun WindowHeatingState.isEitherOff(): Boolean = (front == WindowHeatingState2.Off && rear != WindowHeatingState2.On) || (rear == WindowHeatingState2.Off && front != WindowHeatingState2.On)
fun WindowHeatingState.isEitherOn(): Boolean = front == WindowHeatingState2.On || rear == WindowHeatingState2.On
