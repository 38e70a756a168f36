/*
 * Builds the card delivery sheet: a listener made from the inputs goes into a view model factory,
 * and the view model's collected UI state and event handler go to the current renderer. The
 * EdgeEffect helpers use distance-aware calls from API 31 and fall back below it.
 */
package app.ui10

import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.addressform.Address as Address2
import app.addressform.Country
import app.compat.EdgeEffectApi21
import app.compat.EdgeEffectApi31
import app.compose.LambdaDispatcher
import app.compose3.AppLocalization
import app.factory.ControllerFactory
import app.viewmodel.CardDeliveryEventListener
import carddelivery.CardDeliveryViewModel
import carddelivery.onUiEvent
import carddelivery.ZendaVoDeliveryOption

@Composable
fun CardDeliveryAddressScreen(
    userLegalCountry: Country,
    dispatcher: LambdaDispatcher,
    address: Address2,
    deliveryOption: ZendaVoDeliveryOption,
    availableShippingCountries: List<Country>
) {
    // Keyed on every parameter, so a new listener is built only when one of them changes.
    val initializer = remember(userLegalCountry, dispatcher, address, deliveryOption, availableShippingCountries) {
        CardDeliveryEventListener(dispatcher, deliveryOption, address, userLegalCountry, availableShippingCountries)
    }

    val serviceLocator = AppLocalization.lokatorLocal.current
    // viewModel() reuses the instance the current owner already holds, so the factory only matters
    // when the view model is first created.
    val viewModel: CardDeliveryViewModel = viewModel(
        factory = ControllerFactory(initializer, serviceLocator, 12)
    )

    val renderer = currentScreenRenderer()
    val state = collectUiState(viewModel.uiState).value
    renderer.renderSheet(
        state,
        viewModel::onUiEvent
    )
}

fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
    return if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(edgeEffect) else 0f
}

fun onEdgePull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
    } else {
        EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement)
        // Below API 31 the full delta is reported back as the result.
        deltaDistance
    }
}
