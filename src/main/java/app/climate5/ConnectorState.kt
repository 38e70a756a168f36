package app.climate5

import app.places2.PlaceCategory
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * State of the place picker map that [ClimateViewModel] holds: the search text, whether the
 * picker shows, the chosen category, the route filter, an error and whether pay-to-park shows.
 */
data class ConnectorState(
    @JvmField val query: String,
    @JvmField val pickerVisible: Boolean,
    @JvmField val category: PlaceCategory?,
    @JvmField val showRouteFilter: Boolean,
    @JvmField val error: ErrorInfo?,
    @JvmField val showEvraNex: Boolean,
) : Listener
