/*
 * Sends a prediction input's text, coordinates and session token to the maps API reached through
 * the binding, and returns the untyped Retrofit response on every invocation.
 */
package app.lanrotix

import app.places2.PlacePredictionInput
import cz.prinenix.api.bff.v1.MapsApi
import retrofit2.Response

class PredictionsCall(private val request: PlacePredictionInput, private val binding: ServiceBinding) {
    suspend operator fun invoke(): Response<*> =
        binding.request.loadNext<MapsApi>().getMapPlacesPredictions(
            searchString = request.text,
            latitude = request.latitude,
            longitude = request.longitude,
            sessionToken = request.sessionToken
        )
}
