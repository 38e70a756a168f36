package app.poi

import androidx.lifecycle.viewModelScope
import app.features.FeatureFlagProvider
import app.format.UrlHelpers
import app.format.ValueHelpers
import app.genx.mapping.GetUnitPreference
import map.poi.NavigationEvents
import map.poi.StateProvider
import app.places2.FuelStation
import app.places2.Venue
import app.places2.VenueDetails
import app.places2.VenueBasics
import app.places2.Contact
import app.places2.Photo
import travel.TravelData
import app.route.importer.ListUseCase
import app.route2.Waypoint
import app.ui9.ContactMapping
import app.ui9.DistanceFormatting
import app.ui9.FuelPriceMapping
import app.ui9.OpeningHoursMapping
import app.resources.StringResource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.genx.mapping.invoke

class PoiDetailsMapper(
    val listUseCase: ListUseCase,
    stateProvider: StateProvider,
    val stringResource: StringResource,
    val getUnitPreference: GetUnitPreference,
    val navigation: NavigationEvents,
    val featureFlags: FeatureFlagProvider,
) : PoiBaseViewModel<Venue>(stateProvider, Venue::class), NavigationEvents {
    // Maps redesign flag, requested once when the view model is created.
    val flagDeferred: Deferred<Any?> = viewModelScope.async(block = MapsRedesignFlagJob(this))

    override fun openWebsite(web: String) {
        navigation.openWebsite(web)
    }

    override fun callPhone(phoneNumber: String) {
        navigation.callPhone(phoneNumber)
    }

    override fun getEvents() = navigation.getEvents()

    /** The support screen's phone link (app.ui9 SupportScreens' SupportScreen): the number called. */
    fun onOpenPhoneLink(phoneNumber: String) = callPhone(phoneNumber)

    /** The support screen's web link: the page opened. */
    fun onOpenWeb(web: String) = openWebsite(web)

    override suspend fun onEvent(venue: Venue): PoiDetails {
        return buildDetails(venue as Venue)
    }

    /**
     * Builds the UI model for the given venue.
     */
    suspend fun buildDetails(venue: Venue): PoiDetails {
        // Waits for the flag fetched at construction; throws if the provider returns anything
        // other than a Boolean.
        val hasMapsRedesign = flagDeferred.await() as Boolean
        // The distance is left out when the use case reports true.
        val location = venue.getLocation().takeUnless { listUseCase.invoke() }
        // A null distance means the field is hidden, either because the venue has no location or
        // the use case suppressed it.
        val distance: String? =
            if (location == null) {
                null
            } else {
                DistanceFormatting.formatDistance(location, stringResource, getUnitPreference.invoke(), false)
            }
        // A missing name becomes an empty title instead of null.
        val name: String = venue.getName() ?: ""
        val address: String = venue.getAddress()

        val fuelStation: FuelStation? = venue as? FuelStation
        // Only fuel stations carry a price, formatted to two decimals per litre, e.g. 1.5 gives
        // "1.50 / l".
        val price: String? = fuelStation?.price?.let { "${ValueHelpers.formatDecimal(it, 2)} / l" }
        val contact: PoiContact? = venue.getContact()?.let { ContactMapping.toPoiContact(it) }
        val images = venue.getImages().map { url -> UrlHelpers.toImage(url) }
        // An empty map is turned into null, so an empty or missing schedule both hide the opening
        // hours.
        val openingHours = buildMap {
            val hours = venue.getOpeningHours()
            if (hours != null) {
                putAll(OpeningHoursMapping.toOpeningHours(stringResource, hours))
            }
        }.takeIf { it.isNotEmpty() }

        // Arguments are positional, so their order must follow the PoiDetails constructor.
        return PoiDetails(
            /* title=      */ name,
            /* address=    */ address,
            /* price=      */ price,
            /* distance=   */ distance,
            /* contact=    */ contact,
            /* isOpen=     */ venue.isOpen(),
            /* images=     */ images,
            /* isImageGal= */ !venue.getImages().isEmpty(),
            /* openingHours= */ openingHours,
            /* fuelPrices= */ (venue as? FuelStation)?.let { FuelPriceMapping.toFuelPrices(it) },
            /* hasMapsRe= */ hasMapsRedesign
        )
    }

    override fun setListener(waypoint: Waypoint) {
        navigation.setListener(waypoint)
    }

    override fun showError(message: String) {
        navigation.showError(message)
    }

    override fun showMessage(message: String) {
        navigation.showMessage(message)
    }

    // The venue's fields under the getter names the details are built with: the distance comes from
    // the travel data (from the user's position), the address line is the formatted address.
    private fun VenueBasics.getLocation(): TravelData? = travelData

    private fun VenueBasics.getName(): String? = name

    private fun VenueBasics.getAddress(): String = formattedAddress

    private fun VenueDetails.getContact(): Contact? = contact

    private fun VenueDetails.getImages(): List<Photo> = photos

    private fun VenueDetails.getOpeningHours(): List<Any?>? = openingHours

    private fun VenueDetails.isOpen(): Boolean? = isOpenNow

    /** A fuel station's lowest fuel price (its amount), per litre. */
    private val FuelStation.price: Double? get() = lowestPrice?.amount?.toDouble()
}
