package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mlb.dispatch.CheckoutEvent
import app.mlb.dispatch.OnTariffSelected
import app.mlb.dispatch.TariffSelectionUiState
import app.screens2.SelectionContent
import carddelivery.CardDeliveryAddressUiState
import carddelivery.CardDeliveryEvent

/**
 * The subscription screens' content: a screen route builds its view model, collects its state and asks the
 * renderer to draw it, handing on the view model's event handler. One entry a screen part.
 */
object SubscriptionScreenRenderer {

    /** The tariff selection: a progress indicator while the tariffs load ([viewState] null), then the list. */
    @Composable
    fun renderSheet(viewState: TariffSelectionUiState?, onUiEvent: (CheckoutEvent) -> Unit) {
        if (viewState == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            SelectionContent(viewState) { tariff -> onUiEvent(OnTariffSelected(tariff)) }
        }
    }

    /** The card delivery address step of the checkout. */
    @Composable
    fun renderSheet(state: CardDeliveryAddressUiState, onUiEvent: (CardDeliveryEvent) -> Unit) =
        CardDeliveryAddressContent(state, onUiEvent)

    /** The upgrade or follow-up tariff selection: the same list as [renderSheet]. */
    @Composable
    fun renderBody(viewState: TariffSelectionUiState?, onUiEvent: (CheckoutEvent) -> Unit) = renderSheet(viewState, onUiEvent)
}

/** The renderer of the subscription screens (one for the app). */
@Composable
fun rememberScreenRenderer(): SubscriptionScreenRenderer = SubscriptionScreenRenderer

/** The same renderer, under the name some screens use. */
@Composable
fun currentScreenRenderer(): SubscriptionScreenRenderer = SubscriptionScreenRenderer
