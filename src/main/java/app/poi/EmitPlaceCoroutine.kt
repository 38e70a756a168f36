/*
 * Turns a PaidPlace into a ParkingPlace and routes it through the view model's priceFormatter.
 * This happens only when the place has both a terms URL and a provider name; otherwise nothing is
 * emitted.
 */
package app.poi

import app.fuel.ParkingPlace
import app.places2.PaidPlace
import kotlinx.coroutines.CoroutineScope

public class EmitPlaceCoroutine(
    public val place: PaidPlace,
    public val viewModel: PoiDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val termsUrl = this.place.termsUrl
        if (termsUrl != null) {
            val providerName = this.place.providerName
            if (providerName != null) {
                // A missing place name becomes an empty string, and the last argument is always
                // false.
                this.viewModel.priceFormatter.routeEvent(ParkingPlace(this.place.id, this.place.name ?: "", this.place.formattedAddress, providerName, termsUrl, this.place.providerInfo, false))
            }
        }
    }
}
