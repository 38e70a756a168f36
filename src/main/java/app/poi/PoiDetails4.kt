/*
 * Holds a POI id and its charging points; toString labels it PoiDetails.
 */
package app.poi

data class PoiDetails4(val poiId: String, val chargingPoints: List<ChargingPoint3>) {
    override fun toString(): String = "PoiDetails(poiId=$poiId, chargingPoints=$chargingPoints)"
}
