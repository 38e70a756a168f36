package app.viewmodel

import app.addressform.Address
import app.addressform.Country
import app.compose.LambdaDispatcher
import app.registry.ServiceLocator
import carddelivery.CardDeliveryViewModel
import carddelivery.ZendaVoDeliveryOption

/**
 * The card delivery address screen's view model creator: the view model for the screen's inputs (the result
 * callback [dispatcher], the chosen [deliveryOption] and [address], the user's legal country and the countries the
 * card can go to); the service locator it is handed is not needed.
 */
class CardDeliveryEventListener(
    private val dispatcher: LambdaDispatcher,
    private val deliveryOption: ZendaVoDeliveryOption,
    private val address: Address,
    private val userLegalCountry: Country,
    private val availableShippingCountries: List<Country>,
) : (ServiceLocator) -> CardDeliveryViewModel {
    override fun invoke(locator: ServiceLocator): CardDeliveryViewModel =
        CardDeliveryViewModel(dispatcher, deliveryOption, address, userLegalCountry, availableShippingCountries)
}
