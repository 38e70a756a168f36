/*
 * Pairs a place with a flag that forces a reload even when it is already selected.
 */
package map.poi

import app.places2.VenueDetails

data class PoiRefreshParams(
    val poi: VenueDetails,
    val shouldRefresh: Boolean,
)
