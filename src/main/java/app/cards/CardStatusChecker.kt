/*
 * Decides from the fetched business type whether pay-to services count as supported in the user's
 * country.
 */
package app.cards

import app.ui10.isPayToFuelOrPark
import app.account2.UserNameFetcher as BusinessStateSource
import app.dormeza.SupportedCountriesForPayToServices

class CardStatusChecker(private val statusUseCase: BusinessStateSource) {
  suspend operator fun invoke(capability: SupportedCountriesForPayToServices): Boolean {
    val businessType = statusUseCase.fetchName()

    // When isPayToFuelOrPark holds, either payToFuel or evraNex support suffices; otherwise only
    // evraNex counts.
    return if (businessType.isPayToFuelOrPark()) capability.payToFuel.supportedInUserCountry || capability.evraNex.supportedInUserCountry
    else capability.evraNex.supportedInUserCountry
  }
}
