package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.navigation2.ScreenActions
import app.wizard.currency.CurrencyContentState
import kola.pricing.ui.KolaWizardEnterPriceUiState

/**
 * The brand's [ScreenActions] (getKolaUi) for a screen's composable slots. ScreenActions is a Java
 * interface that takes the composer and the change mask: the slots here pass the current ones.
 * Where the Kotlin callers' slot name and the Java method's differ, the slot goes to the Java method
 * whose parameters match what the callers pass (the currency step's state, the enter-price state,
 * the one Function1-only slot not named alike).
 */
class ScreenActionsSlots(private val actions: ScreenActions) {
    @Composable
    fun <E> showBanner(onEvent: (E) -> Unit) = actions.showBanner(onEvent, currentComposer, 0)

    @Composable
    fun <E> showSnackbar(onEvent: (E) -> Unit) = actions.showSnackbar(onEvent, currentComposer, 0)

    @Composable
    fun <E> showTimeline(state: CurrencyContentState, onEvent: (E) -> Unit) =
        actions.showFooter(state, onEvent, currentComposer, 0)

    @Composable
    fun <E> showCards(uiState: KolaWizardEnterPriceUiState, onUiEvent: (E) -> Unit) =
        actions.navigateWithResult(uiState, onUiEvent, currentComposer, 0)

    @Composable
    fun <E> showFooter(onAction: (E) -> Unit) = actions.showTimeline(onAction, currentComposer, 0)
}

@Composable
fun rememberScreenActions(): ScreenActionsSlots {
    val actions = getKolaUi()
    return remember(actions) { ScreenActionsSlots(actions) }
}
