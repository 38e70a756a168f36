package app.poi

import android.net.Uri
import app.places2.PriceLevel

// The restaurant detail drawer's state under the names its view model (DetailStateMapper) builds it with: the
// drawer's [DetailState].

/** The restaurant detail drawer's state: [DetailState]. */
typealias RestaurantDetailState = DetailState

/**
 * The drawer's state for a restaurant: [openNowStatus] is the open/closed label (DetailState.openingHours),
 * [openingHours] the week's schedule, [photos] the gallery ([isPhotosVisible] whether it shows).
 */
fun RestaurantDetailState(
    title: String,
    averageRating: String?,
    openNowStatus: String?,
    distance: String?,
    photos: List<Uri>,
    isPhotosVisible: Boolean,
    openingHours: OpeningHoursSection?,
    priceLevel: PriceLevel?,
    contact: ContactState?,
    isMapsRedesign2: Boolean,
): DetailState = DetailState(
    title = title,
    averageRating = averageRating,
    openingHours = openNowStatus,
    openingHoursSection = openingHours,
    priceLevel = priceLevel,
    distance = distance,
    images = photos,
    isImageGalleryVisible = isPhotosVisible,
    contact = contact,
    isMapsRedesign2FeatureFlagEnabled = isMapsRedesign2,
)

/** The opening hours section of a detail drawer from the week's schedule (day range to hours). */
fun OpeningHoursSection(weeklySchedule: Map<String, String>): OpeningHoursSection = OpeningHoursSection(openingHours = weeklySchedule)

/** The detail drawers' navigation (links, errors, messages) as the restaurant view model names it: [map.poi.NavigationEvents]. */
typealias DetailPollingManager = map.poi.NavigationEvents
