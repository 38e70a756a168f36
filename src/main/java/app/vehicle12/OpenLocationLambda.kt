/*
 * Opens a known vehicle position in the way the user picked. It formats the latitude and longitude
 * into a web URL or geo URI, then either passes it to the view model's place-URL opener or asks
 * the map-intent launcher to open it in a named app. Each link type has exactly one branch.
 */
package app.vehicle12

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

import map.overlay.GeoLocation
import openapp.AppInfo

class OpenLocationLambda(
    private val linkType: ShareLocationLinkType,
    private val viewModel: VehicleControlViewModel,
    private val location: GeoLocation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (linkType) {
            ShareLocationLinkType.GoogleMapsLink -> {
                // Locale.ENGLISH keeps a dot as the decimal separator. For example, 50.0875,
                // 14.4213 becomes place/50.087500,14.421300, whereas a comma-decimal locale would
                // give 50,087500 and break the comma-separated pair.
                val url = String.format(
                    Locale.ENGLISH,
                    "https://www.google.com/maps/place/%f,%f",
                    location.latitude,
                    location.longitude
                )
                viewModel.placeUrlOpener.handle(url)
            }
            // Formats the coordinates as a maps query URL instead of a place URL, and launches it
            // in the Google Maps app through the intent launcher instead of the URL opener.
            ShareLocationLinkType.GoogleMaps -> {
                val url = String.format(
                    Locale.ENGLISH,
                    "https://www.google.com/maps?q=%f,%f",
                    location.latitude,
                    location.longitude
                )
                viewModel.mapIntentLauncher.process(
                    OpenAppInput(
                        info = AppInfo.GoogleMaps,
                        uri = url
                    )
                )
            }
            // The MapyCz branch gets a geo: URI rather than a web URL, for example
            // geo:50.087500,14.421300.
            ShareLocationLinkType.MapyCz -> {
                val url = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f",
                    location.latitude,
                    location.longitude
                )
                viewModel.mapIntentLauncher.process(
                    OpenAppInput(
                        info = AppInfo.MapyCz,
                        uri = url
                    )
                )
            }
        }
    }
}
